package com.allelia.chakkuthara.utils.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * Wraps the map. The map draws an info window as a picture, so its buttons never get touches;
 * this layout hands every touch that falls on the shown info window to the info window view,
 * moved into that view's own coordinates.
 */
class MapWrapperLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private var map: GoogleMap? = null

    /** Distance from the marker's position up to the bottom edge of its info window. */
    private var bottomOffsetPixels = 0

    private var marker: Marker? = null
    private var infoWindow: View? = null

    fun init(map: GoogleMap, bottomOffsetPixels: Int) {
        this.map = map
        this.bottomOffsetPixels = bottomOffsetPixels
    }

    fun setMarkerWithInfoWindow(marker: Marker?, infoWindow: View?) {
        this.marker = marker
        this.infoWindow = infoWindow
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var handled = false
        val marker = marker
        val infoWindow = infoWindow
        val map = map
        if (marker != null && marker.isInfoWindowShown && map != null && infoWindow != null) {
            // The info window sits centred above the marker, its bottom bottomOffsetPixels
            // above the marker's point.
            val point = map.projection.toScreenLocation(marker.position)
            val copy = MotionEvent.obtain(ev)
            copy.offsetLocation(
                (-point.x + infoWindow.width / 2).toFloat(),
                (-point.y + infoWindow.height + bottomOffsetPixels).toFloat()
            )
            handled = infoWindow.dispatchTouchEvent(copy)
            copy.recycle()
        }
        return handled || super.dispatchTouchEvent(ev)
    }
}
