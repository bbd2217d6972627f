/*
 * Shows a titleless dialog with camera, gallery and close buttons. Each button reports to the
 * optional GalleryDialogListener and then dismisses the dialog. The constructor flag controls both
 * back-button cancelling and touch-outside cancelling.
 */
package com.allelia.chakkuthara.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.allelia.chakkuthara.R

/**
 * context!! throws for a null context. With a null listener, the buttons only dismiss the dialog.
 */
class GalleryDialog (context: Context?, private val mOnCancelable:Boolean, private val mListener: Interfaces.GalleryDialogListener?) : Dialog(context!!) {
    private val mOnTouchOutside = mOnCancelable

    override fun onCreate(savedInstanceState: Bundle?) {

        // A null saved state is replaced by an empty Bundle.
        super.onCreate(savedInstanceState ?: Bundle())
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.gallerydialog)
        if (!mOnTouchOutside) {
            setCanceledOnTouchOutside(false)
        }
        if (!mOnCancelable) {
            setCancelable(false)
        }
        initListener()
    }
    private fun initListener(){
            findViewById<LinearLayout>(R.id.camera_bt).setOnClickListener{

                mListener?.onCameraClick()
                dismiss()
            }
        findViewById<LinearLayout>(R.id.gallery_bt).setOnClickListener {
            mListener?.onGalleryClick()
            dismiss()
        }

        findViewById<AppCompatImageView>(R.id.close_bt).setOnClickListener {
                mListener?.onCancel()
                dismiss()
        }


    }
}
