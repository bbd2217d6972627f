/*
 * Declares a file-private extension on Retrofit's Call whose body is empty.
 */
package com.allelia.chakkuthara.ui.activities

import com.allelia.chakkuthara.data.model.login.LoginRes

import retrofit2.Call
import retrofit2.Callback

private fun <T> Call<T>.enqueue(callback: Callback<LoginRes>) {

}
