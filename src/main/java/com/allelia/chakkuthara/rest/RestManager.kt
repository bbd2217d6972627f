/*
 * Builds Retrofit calls for the app's login, logout, version check, last-modified date, contact,
 * profile image upload, password change, location update and committee member endpoints. Every
 * public method builds a new Retrofit instance through getRetrofit, creates an ApiInterface proxy
 * from it and returns the Call without running it, so the caller decides whether to enqueue or
 * execute it. Nothing is cached between calls: each request gets its own client, Gson and proxy,
 * and the object keeps no state.
 */
package com.allelia.chakkuthara.rest

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.allelia.chakkuthara.data.model.ChangePassRequest
import com.allelia.chakkuthara.data.model.CommonRes
import com.allelia.chakkuthara.data.model.ContactRequest
import com.allelia.chakkuthara.data.model.ImageUploadReq
import com.allelia.chakkuthara.data.model.LocationData
import com.allelia.chakkuthara.data.model.ModifiedData
import com.allelia.chakkuthara.data.model.ModifiedDateRequest
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.committee.CommitteeRes
import com.allelia.chakkuthara.data.model.login.LoginRequestData
import com.allelia.chakkuthara.data.model.login.LoginRes
import com.allelia.chakkuthara.data.remote.ApiInterface
import com.allelia.chakkuthara.utils.Constants

import java.util.concurrent.TimeUnit

import okhttp3.MultipartBody
import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body

object RestManager {

    /**
     * Each call gets its own OkHttpClient, so connection pools are not shared between requests,
     * and a connect or read that takes longer than 10 seconds fails the Call.
     */
    private fun getRetrofit(): Retrofit {
        // Lenient Gson lets slightly malformed JSON from the server, such as unquoted names,
        // convert instead of throwing.
        val gson = GsonBuilder()
            .setLenient()
            .create()
        val client = OkHttpClient.Builder()
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS).build()
        // Retrofit rejects a base URL whose path does not end in a slash, so whatever
        // Constants.baseUrl returns must keep the trailing slash.
        var BASE_URL = Constants.baseUrl("https://app.example/api/")
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }


    fun Loginrequest( context: Context?, @Body param: LoginRequestData): Call<LoginRes> {

        // The login request is logged with the password field removed. toJsonTree builds a
        // separate tree, so param still carries the password to the server.
        Log.e("login", Gson().toJsonTree(param).asJsonObject.apply { remove("password") }.toString())
        return getRetrofit().create(ApiInterface::class.java).Loginrequest(param)
    }

    fun logout( context: Context?, @Body param: ModifiedDateRequest): Call<JsonObject> {

        return getRetrofit().create(ApiInterface::class.java).logout(param)
    }

    fun checkversion( context: Context, @Body param: ModifiedDateRequest): Call<JsonObject> {

        // Unlike the login log, this writes the whole version-check request as JSON, at error
        // level.
        Log.e("version", Gson().toJson(param))
        return getRetrofit().create(ApiInterface::class.java).checkversion(param)
    }

    fun LastModified(context: Context, @Body param: ModifiedDateRequest): Call<ModifiedData> {
        val service = getRetrofit().create(ApiInterface::class.java)
        return service.ModifiedDate(param)
    }

    fun Contact(context: Context, @Body param: ContactRequest): Call<JsonObject> {
        val service = getRetrofit().create(ApiInterface::class.java)
        return service.Contact(param)
    }

    /**
     * The multipart file part is passed through unchanged next to its ImageUploadReq.
     */
    fun profileUpload(context: Context, param: ImageUploadReq, body: MultipartBody.Part): Call<CommonRes> {
        val service = getRetrofit().create(ApiInterface::class.java)
        return service.profileUpload(param, body)
    }

    fun ChangePass(context: Context, @Body param: ChangePassRequest): Call<JsonObject> {
        val service = getRetrofit().create(ApiInterface::class.java)
        return service.ChangePass(param)
    }

    fun UpdateLocation(context: Context, @Body param: LocationData): Call<JsonObject> {
        val service = getRetrofit().create(ApiInterface::class.java)
        return service.UpdateLocation(param)
    }

    fun Committee_members( context: Context, @Body param: RequestData?): Call<CommitteeRes> {

        val service = getRetrofit().create(ApiInterface::class.java)
        return service.Committee_members(param)
    }


}
