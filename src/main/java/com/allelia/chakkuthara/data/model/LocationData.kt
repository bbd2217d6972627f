/*
 * Holds a user's latitude and longitude as strings, with os and key.
 */
package com.allelia.chakkuthara.data.model

class LocationData(
    private val os: String,
    private val key: String,
    private val lat: String,
    private val lon: String,
    private val userid: String
)
