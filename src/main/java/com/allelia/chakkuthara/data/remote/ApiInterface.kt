/*
 * Declares the server endpoints as a Retrofit interface, where each method becomes a call that
 * posts to a path relative to the base URL set in NetModule. Every method is a POST and returns a
 * Call that has not run yet; a NetworkResource subclass returns it from createCall, and
 * NetworkResource then enqueues it. The Gson converter writes request objects as JSON. Replies are
 * read either into typed models or, for status-style endpoints, into a raw JsonObject that the
 * caller must pick apart.
 */
package com.allelia.chakkuthara.data.remote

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
import com.allelia.chakkuthara.data.model.directory.DirectoryData
import com.allelia.chakkuthara.data.model.flashnews.FlashnewsRes
import com.allelia.chakkuthara.data.model.login.LoginRequestData
import com.allelia.chakkuthara.data.model.login.LoginRes
import com.allelia.chakkuthara.data.model.message.AboutFamily
import com.allelia.chakkuthara.data.model.message.HistoryRes
import com.allelia.chakkuthara.data.model.notification.AnnouncementRes
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiInterface {

    @POST("login.php")
    fun Loginrequest(@Body user: LoginRequestData): Call<LoginRes>

    @POST("directory.php")
    fun directory(@Body request: RequestData?): Call<DirectoryData>

    @POST("committee.php")
    fun Committee_members(@Body user: RequestData?): Call<CommitteeRes>

    @POST("logout.php")
    fun logout(@Body request: ModifiedDateRequest): Call<JsonObject>

    @POST("modified_date.php")
    fun ModifiedDate(@Body user: ModifiedDateRequest): Call<ModifiedData>

    @POST("notification.php")
    fun announcement(@Body request: RequestData?): Call<AnnouncementRes>

    @POST("flashnews.php")
    fun flashnews(@Body request: RequestData?): Call<FlashnewsRes>

    /**
     * Sent as multipart form data: the Gson converter turns the param part into JSON, and the
     * image part carries the file with its own name and content type.
     */
    @Multipart
    @POST("imageupload.php")
    fun profileUpload(
            @Part("param") param: ImageUploadReq,
            @Part image: MultipartBody.Part
    ): Call<CommonRes>

    @POST("about_family.php")
    fun AboutFamily(@Body request:RequestData?): Call<AboutFamily>

    @POST("message.php")
    fun History(@Body request:RequestData?): Call<HistoryRes>

    @POST("version.php")
    fun checkversion(@Body request:ModifiedDateRequest): Call<JsonObject>

    @POST("location_update.php")
    fun UpdateLocation(@Body user: LocationData): Call<JsonObject>

    @POST("change_pass.php")
    fun ChangePass(@Body user: ChangePassRequest): Call<JsonObject>

    @POST("contact.php")
    fun Contact(@Body user: ContactRequest): Call<JsonObject>

}
