// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps), which needs the Play
// services app.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A camera move, applied by GoogleMap.moveCamera / animateCamera. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
