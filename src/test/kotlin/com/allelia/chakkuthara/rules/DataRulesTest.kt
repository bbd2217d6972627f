/*
 * Tests the data layer directly, without screens. It uses repositories and NetworkResource over a
 * Retrofit client aimed at the test server, at a path it does not serve or at a closed port, and
 * Room DAOs on an in-memory database. Failed loads must end in Resource.error that carries the
 * status text, or an empty text when nothing answers, while keeping the cached rows. Stored lists
 * come back sorted by id, and a forced refresh on HistoryViewModel fetches even after a load that
 * did not. The Login and CommonUtil helpers are checked for their error and parameter rules.
 */
package com.allelia.chakkuthara.rules

import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.allelia.chakkuthara.AppTest
import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.Status
import com.allelia.chakkuthara.data.model.ModifiedData
import com.allelia.chakkuthara.data.model.ModifiedDateRequest
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.committee.CommiteeItem
import com.allelia.chakkuthara.data.model.flashnews.FlashnewsItem
import com.allelia.chakkuthara.data.model.message.History
import com.allelia.chakkuthara.data.model.notification.AnnouncementEvent
import com.allelia.chakkuthara.data.remote.ApiInterface
import com.allelia.chakkuthara.data.remote.NetworkResource
import com.allelia.chakkuthara.persistance.local.AppDatabase
import com.allelia.chakkuthara.persistance.repository.CommitteeRepository
import com.allelia.chakkuthara.persistance.repository.FlashnewsRepository
import com.allelia.chakkuthara.persistance.repository.HistoryRepository
import com.allelia.chakkuthara.ui.activities.Login
import com.allelia.chakkuthara.ui.viewmodel.HistoryViewModel
import com.allelia.chakkuthara.utils.CommonUtil
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.chakkuthara.utils.Utils
import java.io.IOException
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The rules the synced sections and the photo uploads rest on. */
class DataRulesTest : AppTest() {
    /**
     * allowMainThreadQueries lets the DAO calls run on the test thread, and each test closes its
     * own database.
     */
    private fun memoryDb() = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    /**
     * A plain Retrofit client over the app's ApiInterface with Gson, so each case can swap the
     * base URL and the OkHttp client.
     */
    private fun serverApi(baseUrl: String, client: OkHttpClient = OkHttpClient()): ApiInterface =
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiInterface::class.java)

    @Test
    fun networkBoundResourceKeepsTheDatabaseRowsWhenOfflineOrWhenTheFetchFails() {
        val db = memoryDb()
        // This row is the cache that every failed load must hand back as its data.
        val cached = FlashnewsItem("Cached news", "0", "7")
        db.FlashnewsDao().insertflash_news(cached)
        // Starts a forced flash-news load and returns the observed Resource once it carries a
        // message, which here is the error.
        fun load(baseUrl: String): Resource<List<FlashnewsItem>>? {
            val api = serverApi(baseUrl)
            var last: Resource<List<FlashnewsItem>>? = null
            FlashnewsRepository(app, api, db.FlashnewsDao(), Utils(app))
                .loadFlashnews(true, RequestData("android", "a1b2c3d4e5f60708", "31516200", "k")).observeForever { last = it }
            waitFor("an error") { last?.message != null }
            return last
        }

        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // Removing the active network makes the connectivity check fail, and the network is
        // restored for the later cases.
        connectivity.setActiveNetworkInfo(null)
        assertEquals(Resource.error("Please check the internet connection.", listOf(cached)), load(server.baseUrl))
        connectivity.setActiveNetworkInfo(network)

        assertEquals("an HTTP error carries its status text", Resource.error("Not Found", listOf(cached)), load(server.baseUrl + "nowhere/"))
        // An empty message marks a call that got no answer; load waits for a non-null message, so
        // the empty string still ends the wait.
        assertEquals("no answer at all", Resource.error("", listOf(cached)), load("http://127.0.0.1:1/"))
        // No failed load writes a new flash-news date.
        assertEquals("nothing was saved", "31516200", SharedPrefsUtils.get_flashnews_date(app))
        db.close()
    }

    @Test
    fun networkResourceEndsInAnErrorWhenTheCallFailsOrTheServerRefuses() {
        // Runs NetworkResource with one ModifiedDate call and returns the first Resource that is
        // no longer LOADING.
        fun load(baseUrl: String): Resource<ModifiedData>? {
            val api = serverApi(baseUrl)
            var last: Resource<ModifiedData>? = null
            object : NetworkResource<ModifiedData>(Utils(app)) {
                override fun createCall() = api.ModifiedDate(ModifiedDateRequest("android", "a1b2c3d4e5f60708", "k"))
            }.getAsLiveData().observeForever { last = it }
            waitFor("an answer") { last != null && last!!.status != Status.LOADING }
            return last
        }
        // The real server answers with success, so the failures below come from the base URL
        // alone.
        assertEquals(Status.SUCCESS, load(server.baseUrl)!!.status)
        assertEquals("an HTTP error carries its status text", Resource.error<ModifiedData>("Not Found"), load(server.baseUrl + "nowhere/"))
        assertEquals("no answer at all", Resource.error<ModifiedData>(""), load("http://127.0.0.1:1/"))
    }

    @Test
    fun storedListsComeInIdOrderAndACommitteeAnswerWithoutAListKeepsTheStoredOne() {
        val db = memoryDb()
        // Rows are inserted as 2 and then 1, so reading back 1 and 2 shows ordering by id and not
        // by insertion.
        listOf("2", "1").forEach {
            db.AnnouncementDao().insertAnnouncement(AnnouncementEvent("01/01/2024", "0", it, "News $it", "5", ""))
            db.CommitteeDao().insertCommittee(CommiteeItem("Committee $it", emptyList(), it, it))
        }
        // Observes the LiveData until it delivers a value and returns that value.
        fun <T> first(data: LiveData<T>): T {
            var value: T? = null
            data.observeForever { value = it }
            waitFor("rows") { value != null }
            return value!!
        }
        assertEquals(listOf("1", "2"), first(db.AnnouncementDao().queryAnnouncement()).map { it.id })
        assertEquals(listOf("1", "2"), first(db.CommitteeDao().queryCommittee()).map { it.id })

        // This interceptor answers every call with status 1 and a modified date but no list,
        // without reaching the server.
        val noList = OkHttpClient.Builder().addInterceptor { chain ->
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), """{"status":1,"modified_date":"99"}""")).build()
        }.build()
        val api = serverApi(server.baseUrl, noList)
        var last: Resource<List<CommiteeItem>>? = null
        CommitteeRepository(app, api, db.CommitteeDao(), Utils(app))
            .loadCommittee(true, RequestData("android", "a1b2c3d4e5f60708", "31516200", "k")).observeForever { last = it }
        // An answer without a list still ends in SUCCESS.
        waitFor("the answer saved") { last?.status == Status.SUCCESS }
        // The stored committee rows survive the answer without a list.
        assertEquals(listOf("1", "2"), last!!.data!!.map { it.id })
        // The stored committee date is the one the request carried, not the 99 from the answer.
        assertEquals("31516200", SharedPrefsUtils.get_Committee_date(app))
        db.close()
    }

    @Test
    fun aForcedRefreshFetchesEvenWhenTheLoadSaidNot() {
        val db = memoryDb()
        val api = serverApi(server.baseUrl)
        // The view model wraps a repository over an empty in-memory database.
        val model = HistoryViewModel(HistoryRepository(app, api, db.HistoryDao(), Utils(app)))
        var last: Resource<History>? = null
        model.history.observeForever { last = it }
        // Load(false, …) does not ask for a fetch, and refresh(true) must fetch anyway, so the
        // server's message text reaches the history.
        model.Load(false, RequestData("android", "a1b2c3d4e5f60708", "31516200", "k"))
        model.refresh(true)
        waitFor("the fetched message") { last?.data?.historyText?.contains("welcome to our family association") == true }
        db.close()
    }

    @Test
    fun copyDataBaseHandsOnAMissingAsset() {
        // copyDataBase is a member of the Login activity, so a started Login is needed to call it.
        val screen = start(Login::class.java)
        try {
            // A missing asset must raise IOException to the caller.
            screen.copyDataBase(app, "missing.db")
            fail("no error for a missing asset")
        } catch (e: IOException) {
        }
    }

    @Test
    fun createJsonParameterAddsKeyAndDeviceIdToTheCallersPairs() {
        // After app and the second argument, the remaining arguments pair up as names and values,
        // and a key and the device's android_id are added.
        val upload = JSONObject(CommonUtil.CreateJsonParameter(app, "upload", "os", "android", "image_type", "family", "memberid", "CHK001"))
        assertEquals(setOf("key", "android_id", "os", "image_type", "memberid"), upload.keys().asSequence().toSet())
        assertTrue(upload.getString("key").isNotEmpty())
        // The key is the one CommonUtil.generateKey gives for this app.
        assertEquals(CommonUtil.generateKey(app), upload.getString("key"))
        // The caller's values pass through unchanged next to the device id.
        assertEquals(listOf("a1b2c3d4e5f60708", "android", "family", "CHK001"),
            listOf("android_id", "os", "image_type", "memberid").map { upload.getString(it) })

        // A caller's own "key" wins; a trailing name without a value is left out.
        val odd = JSONObject(CommonUtil.CreateJsonParameter(app, null, "key", "mine", "memberid"))
        // A key supplied by the caller is kept instead of the generated one, here with null as the
        // second argument.
        assertEquals("mine", odd.getString("key"))
        // An odd count leaves the last name without a value, so it is dropped.
        assertFalse(odd.has("memberid"))
    }
}
