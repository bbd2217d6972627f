package com.allelia.chakkuthara.ui.activities

import com.google.gson.JsonObject

import retrofit2.Callback

// Empty extension; does nothing with the callback.
private fun Any.enqueue(callback: Callback<JsonObject>) {}
