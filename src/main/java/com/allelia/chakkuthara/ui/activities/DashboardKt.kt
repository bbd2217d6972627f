/*
 * Declares a file-private enqueue extension on Call with an empty body.
 */
package com.allelia.chakkuthara.ui.activities

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback

private fun <T> Call<T>.enqueue(callback: Callback<JsonObject>) {
}
