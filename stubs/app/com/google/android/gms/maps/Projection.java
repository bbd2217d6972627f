// Stand-in for com.google.android.gms.maps.Projection (play-services-maps), which needs the Play
// services app: only the members the app calls.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

/**
 * Maps positions to pixels of the map view: a plain linear mapping around the camera target,
 * 256 dp per 360 degrees at zoom 0, doubling with each zoom level, north up.
 */
public final class Projection {
    private final LatLng target;
    private final float zoom;
    private final int width;
    private final int height;
    private final float density;

    Projection(LatLng target, float zoom, int width, int height, float density) {
        this.target = target;
        this.zoom = zoom;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    double pixelsPerDegree() {
        return 256.0 * density * Math.pow(2.0, zoom) / 360.0;
    }

    public Point toScreenLocation(LatLng location) {
        double scale = pixelsPerDegree();
        double dLng = location.longitude - target.longitude;
        if (dLng > 180.0) dLng -= 360.0;
        if (dLng < -180.0) dLng += 360.0;
        int x = (int) Math.round(width / 2.0 + dLng * scale);
        int y = (int) Math.round(height / 2.0 - (location.latitude - target.latitude) * scale);
        return new Point(x, y);
    }

    LatLng fromScreenLocation(float x, float y) {
        double scale = pixelsPerDegree();
        return new LatLng(target.latitude - (y - height / 2.0) / scale,
                target.longitude + (x - width / 2.0) / scale);
    }
}
