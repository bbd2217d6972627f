/*
 * Carries the values of a password change request in private immutable fields.
 */
package com.allelia.chakkuthara.data.model

class ChangePassRequest(
    private val os: String,
    private val android_id: String,
    private val key: String,
    private val password: String,
    private val userid: String
)
