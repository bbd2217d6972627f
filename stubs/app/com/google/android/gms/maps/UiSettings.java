// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps), which needs the Play
// services app: only the members the app calls.
package com.google.android.gms.maps;

/** Which gestures the map answers. The stand-in map's only gesture is dragging (scrolling). */
public final class UiSettings {
    boolean scrollGesturesEnabled = true;
    boolean zoomGesturesEnabled = true;
    boolean tiltGesturesEnabled = true;
    boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
        zoomGesturesEnabled = enabled;
        tiltGesturesEnabled = enabled;
        rotateGesturesEnabled = enabled;
    }

    public boolean isAllGesturesEnabled() {
        return scrollGesturesEnabled && zoomGesturesEnabled && tiltGesturesEnabled
                && rotateGesturesEnabled;
    }
}
