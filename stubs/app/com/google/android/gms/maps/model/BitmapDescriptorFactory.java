// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps),
// which needs the Play services app: only the members the app calls.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /** An image from a raster drawable resource (PNG, JPEG, WebP); vectors and shapes fail. */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
