// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps), which needs
// the Play services app: only the members the app calls.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** A marker image, decoded when the marker is added to the map. */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Decodes the raster resource; fails, as the real renderer does, when it is not a bitmap.
     * Stand-in plumbing for GoogleMap.addMarker, not part of the real API.
     */
    public Bitmap decode(Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        if (bitmap == null) {
            throw new IllegalArgumentException(
                    "Failed to decode image. The provided image must be a Bitmap.");
        }
        return bitmap;
    }
}
