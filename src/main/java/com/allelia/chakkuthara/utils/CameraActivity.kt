/*
 * Lets the user take one photo with the CameraView from activity_camera and hands its path back to
 * the caller. onCreate injects dependencies and wires the listeners, while onResume and onPause
 * open and close the camera. A tap on capture_bt takes a snapshot. onPictureTaken writes it to the
 * file chosen at setup, and onFileReady puts that path in the result Intent under "image_path"
 * with RESULT_OK, then finishes.
 */
package com.allelia.chakkuthara.utils

import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.os.Environment
import com.allelia.chakkuthara.R
import com.allelia.marthoma.base.BaseActivity
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.FileCallback
import com.otaliastudios.cameraview.PictureResult
import com.squareup.picasso.Picasso
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_camera.*
import java.io.File
import java.util.Date
import javax.inject.Inject

class CameraActivity:BaseActivity() {
    private lateinit var file:File
    @Inject
    lateinit var picasso:Picasso
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        camera.setLifecycleOwner(this)

        listners()
    }

    override fun onResume() {
        super.onResume()
        camera.open()
    }

    override fun onPause() {
        super.onPause()
        camera.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        camera.destroy()
    }
    private fun listners(){


        capture_bt.setOnClickListener {
            camera.takePictureSnapshot()
        }
        // The name comes once from the current time in milliseconds, so every capture within one
        // launch writes to the same file.
        file = File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${Date().time}.jpg")
        camera.addCameraListener(object : CameraListener() {
            override fun onCameraError(error: CameraException) {}
            override fun onCameraOpened(options: CameraOptions) {
                // Starts focusing on a rectangle that covers the whole preview.
                camera.startAutoFocus(RectF(0f, 0f, camera.width.toFloat(),camera.height.toFloat()))
            }
            override fun onPictureTaken(result: PictureResult) {
                result.toFile(file, object: FileCallback {
                    override fun onFileReady(file: File?) {
                        val intent = Intent()
                            // Reads the activity's own file field, not the callback's file
                            // argument.
                            intent.putExtra("image_path",this@CameraActivity.file.absolutePath)

                        setResult(Activity.RESULT_OK,intent)
                        finish()
                    }
                })
            }
        })

    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_camera
    }
}
