// Stand-in for com.google.android.gms.location.LocationSettingsStatusCodes (play-services-location),
// which needs the Play services app.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    private LocationSettingsStatusCodes() {
    }
}
