package com.allelia.chakkuthara.rules

import android.net.ConnectivityManager
import androidx.room.Room
import com.allelia.chakkuthara.AppTest
import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.flashnews.FlashnewsItem
import com.allelia.chakkuthara.data.remote.ApiInterface
import com.allelia.chakkuthara.persistance.local.AppDatabase
import com.allelia.chakkuthara.persistance.repository.FlashnewsRepository
import com.allelia.chakkuthara.utils.CommonUtil
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.chakkuthara.utils.Utils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The rules the synced sections and the photo uploads rest on. */
class DataRulesTest : AppTest() {
    @Test
    fun networkBoundResourceKeepsTheDatabaseRowsWhenOfflineOrWhenTheFetchFails() {
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val cached = FlashnewsItem("Cached news", "0", "7")
        db.FlashnewsDao().insertflash_news(cached)
        fun load(baseUrl: String): Resource<List<FlashnewsItem>>? {
            val api = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiInterface::class.java)
            var last: Resource<List<FlashnewsItem>>? = null
            FlashnewsRepository(app, api, db.FlashnewsDao(), Utils(app))
                .loadFlashnews(true, RequestData("android", "a1b2c3d4e5f60708", "31516200", "k")).observeForever { last = it }
            waitFor("an error") { last?.message != null }
            return last
        }

        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        assertEquals(Resource.error("Please check the internet connection.", listOf(cached)), load(server.baseUrl))
        connectivity.setActiveNetworkInfo(network)

        assertEquals("an HTTP error carries its status text", Resource.error("Not Found", listOf(cached)), load(server.baseUrl + "nowhere/"))
        assertEquals("no answer at all", Resource.error("", listOf(cached)), load("http://127.0.0.1:1/"))
        assertEquals("nothing was saved", "31516200", SharedPrefsUtils.get_flashnews_date(app))
        db.close()
    }

    @Test
    fun createJsonParameterAddsKeyAndDeviceIdToTheCallersPairs() {
        val upload = JSONObject(CommonUtil.CreateJsonParameter(app, "upload", "os", "android", "image_type", "family", "memberid", "CHK001"))
        assertEquals(setOf("key", "android_id", "os", "image_type", "memberid"), upload.keys().asSequence().toSet())
        assertTrue(upload.getString("key").isNotEmpty())
        assertEquals(CommonUtil.generateKey(app), upload.getString("key"))
        assertEquals(listOf("a1b2c3d4e5f60708", "android", "family", "CHK001"),
            listOf("android_id", "os", "image_type", "memberid").map { upload.getString(it) })

        // A caller's own "key" wins; a trailing name without a value is left out.
        val odd = JSONObject(CommonUtil.CreateJsonParameter(app, null, "key", "mine", "memberid"))
        assertEquals("mine", odd.getString("key"))
        assertFalse(odd.has("memberid"))
    }
}
