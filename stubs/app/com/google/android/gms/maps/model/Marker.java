// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps), which needs the Play
// services app: only the members the app calls.
package com.google.android.gms.maps.model;

/** A marker on a GoogleMap. Markers are compared by identity, so they can key a map. */
public final class Marker {

    /** Stand-in plumbing: the map that owns the marker and draws its info window. */
    public interface Owner {
        boolean hasMarker(Marker marker);

        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        boolean isInfoWindowShown(Marker marker);
    }

    private final Owner owner;
    private final LatLng position;
    private final String title;

    public Marker(Owner owner, LatLng position, String title) {
        this.owner = owner;
        this.position = position;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /** Shows (or redraws) this marker's info window; a marker no longer on the map is ignored. */
    public void showInfoWindow() {
        if (owner.hasMarker(this)) {
            owner.showInfoWindow(this);
        }
    }

    public void hideInfoWindow() {
        owner.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return owner.isInfoWindowShown(this);
    }
}
