// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK), the type
// PingPlacePicker hands back: only the members the app calls.
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

/** A chosen place. */
public final class Place {
    @Nullable
    private final LatLng latLng;

    public Place(@Nullable LatLng latLng) {
        this.latLng = latLng;
    }

    @Nullable
    public LatLng getLatLng() {
        return latLng;
    }
}
