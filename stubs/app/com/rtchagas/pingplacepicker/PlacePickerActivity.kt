// Stand-in for PingPlacePicker's picker screen (com.rtchagas:pingplacepicker), which shows a Google
// map: a plain screen built in code where a place is given by its latitude and longitude, filled
// in with the device's last known location when there is one.
package com.rtchagas.pingplacepicker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Shows two number fields, prefilled from the newest last-known fix among the enabled providers
 * when a location permission is granted, and on a valid entry finishes with RESULT_OK and plain
 * latitude and longitude extras; unlike the real picker, it never reads the API key extras.
 */
class PlacePickerActivity : Activity() {

    private lateinit var latitudeField: EditText
    private lateinit var longitudeField: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Choose a place"
        val padding = (16 * resources.displayMetrics.density).toInt()
        val numberInput = InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED

        latitudeField = EditText(this).apply { hint = "Latitude"; inputType = numberInput }
        longitudeField = EditText(this).apply { hint = "Longitude"; inputType = numberInput }
        lastKnownLocation()?.let {
            latitudeField.setText(it.latitude.toString())
            longitudeField.setText(it.longitude.toString())
        }
        val select = Button(this).apply {
            text = "Select this location"
            setOnClickListener { selectPlace() }
        }

        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(this@PlacePickerActivity).apply { text = "Latitude" })
            addView(latitudeField)
            addView(TextView(this@PlacePickerActivity).apply { text = "Longitude" })
            addView(longitudeField)
            addView(select)
        })
    }

    /** Returns the place to the caller, or marks the field that is not a valid coordinate. */
    private fun selectPlace() {
        val latitude = latitudeField.text.toString().trim().toDoubleOrNull()
        val longitude = longitudeField.text.toString().trim().toDoubleOrNull()
        if (latitude == null || latitude < -90 || latitude > 90) {
            latitudeField.error = "Enter a latitude between -90 and 90"
            return
        }
        if (longitude == null || longitude < -180 || longitude > 180) {
            longitudeField.error = "Enter a longitude between -180 and 180"
            return
        }
        setResult(RESULT_OK, Intent()
            .putExtra(PingPlacePicker.EXTRA_LATITUDE, latitude)
            .putExtra(PingPlacePicker.EXTRA_LONGITUDE, longitude))
        finish()
    }

    private fun lastKnownLocation(): Location? {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) return null
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return null
        return manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }
}
