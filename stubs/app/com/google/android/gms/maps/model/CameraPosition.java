// Stand-in for com.google.android.gms.maps.model.CameraPosition (play-services-maps), which needs
// the Play services app: only the members the app and its tests read.
package com.google.android.gms.maps.model;

/** Where the map's camera looks: the point at the centre of the map view, and the zoom level. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
