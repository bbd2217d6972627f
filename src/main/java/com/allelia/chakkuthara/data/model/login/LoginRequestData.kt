/*
 * Holds the login request fields as private properties with no getters, so only field-level
 * serialization can read them.
 */
package com.allelia.chakkuthara.data.model.login

class LoginRequestData (private val os:String,private val imei:String,private val key:String,private val mobile:String,
                        private val fcm_id:String,private val password:String)
