// Stand-in for PingPlacePicker (com.rtchagas:pingplacepicker), which no registry here serves and
// which needs Google Maps and Places: only the members the app calls. The picker is the plain
// PlacePickerActivity beside this file.
package com.rtchagas.pingplacepicker

import android.app.Activity
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place

class PingPlacePicker private constructor() {

    class IntentBuilder {
        private var androidApiKey: String? = null
        private var mapsApiKey: String? = null

        fun setAndroidApiKey(androidApiKey: String): IntentBuilder {
            this.androidApiKey = androidApiKey
            return this
        }

        fun setMapsApiKey(mapsApiKey: String): IntentBuilder {
            this.mapsApiKey = mapsApiKey
            return this
        }

        /** The intent to start, for a result, the activity where a place is chosen. */
        fun build(activity: Activity): Intent {
            return Intent(activity, PlacePickerActivity::class.java)
                .putExtra(EXTRA_ANDROID_API_KEY, androidApiKey)
                .putExtra(EXTRA_MAPS_API_KEY, mapsApiKey)
        }
    }

    companion object {
        const val EXTRA_ANDROID_API_KEY = "extra_android_api_key"
        const val EXTRA_MAPS_API_KEY = "extra_maps_api_key"
        const val EXTRA_LATITUDE = "extra_place_latitude"
        const val EXTRA_LONGITUDE = "extra_place_longitude"

        /** The place chosen in the picker, from its result intent; null if there is none. */
        @JvmStatic
        fun getPlace(intent: Intent): Place? {
            if (!intent.hasExtra(EXTRA_LATITUDE) || !intent.hasExtra(EXTRA_LONGITUDE)) return null
            return Place(
                LatLng(
                    intent.getDoubleExtra(EXTRA_LATITUDE, 0.0),
                    intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0)
                )
            )
        }
    }
}
