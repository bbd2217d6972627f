// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location),
// which needs the Play services app: the app only receives it.
package com.google.android.gms.location;

/** The answer of a successful location settings check. */
public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
