package com.allelia.chakkuthara.utils

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.maps.model.Marker

/**
 * Touch listener for a button inside a map info window (touches reach it through
 * MapWrapperLayout). A press shows the button's pressed background; a release inside the button
 * confirms the click a moment later, so the pressed state is seen on screen first. The info window
 * is redrawn after each change, since the map shows it as a picture.
 */
abstract class OnInfoWindowElemTouchListener(private val view: View) : View.OnTouchListener {

    private val handler = Handler(Looper.getMainLooper())
    private var marker: Marker? = null
    private var pressed = false

    private val confirmClickRunnable = Runnable {
        if (endPress()) {
            marker?.let { onClickConfirmed(view, it) }
        }
    }

    fun setMarker(marker: Marker) {
        this.marker = marker
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (0 <= event.x && event.x <= view.width && 0 <= event.y && event.y <= view.height) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> startPress()
                MotionEvent.ACTION_UP -> handler.postDelayed(confirmClickRunnable, 150)
                MotionEvent.ACTION_CANCEL -> endPress()
            }
        } else {
            // The finger left the button: release the press without a click.
            endPress()
        }
        return false
    }

    private fun startPress() {
        if (!pressed) {
            pressed = true
            handler.removeCallbacks(confirmClickRunnable)
            view.isPressed = true
            marker?.showInfoWindow()
        }
    }

    private fun endPress(): Boolean {
        if (pressed) {
            pressed = false
            handler.removeCallbacks(confirmClickRunnable)
            view.isPressed = false
            marker?.showInfoWindow()
            return true
        }
        return false
    }

    /** Called on the main thread after a confirmed click on the view. */
    abstract fun onClickConfirmed(v: View, marker: Marker)
}
