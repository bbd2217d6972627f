package com.allelia.chakkuthara

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.allelia.chakkuthara.ui.activities.Login
import org.junit.BeforeClass
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.squareup.picasso.PicassoProvider
import stubserver.StubServer

/**
 * Runs the app as Android would under Robolectric, against the stub server: one server for the run,
 * set back to its seed before each test; the base URL setting points the app at it before any App
 * is created.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server: StubServer get() = running!!
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun resetServer() {
        server.reset()
        // The host's part: a device always has an id and a signed package; Robolectric starts
        // without either.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("3082010a0282010100c3"))
        // Robolectric leaves the manifest's content providers uninstalled: Picasso's gives
        // Picasso.get() its context.
        Robolectric.setupContentProvider(PicassoProvider::class.java, app.packageName + ".com.squareup.picasso")
    }

    /** Lets the main looper run posted work (Retrofit callbacks, LiveData) until [done] holds. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Builds the activity that [from] started last, as Android would. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("no activity started")
        if (next.component?.className != cls.name) throw AssertionError("started ${next.component?.className}")
        return start(cls, next)
    }

    /** Logs in through the Login screen and returns it once the server has answered. */
    fun login(mobile: String = MOBILE, password: String = PASSWORD): Login {
        val login = start(Login::class.java)
        login.findViewById<EditText>(R.id.login_mobile).setText(mobile)
        login.findViewById<EditText>(R.id.login_pass).setText(password)
        login.findViewById<View>(R.id.login_bt).performClick()
        waitFor("login answer") { login.isFinishing || ShadowToast.getLatestToast() != null || latestDialogShown() }
        return login
    }

    private fun latestDialogShown() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Runs [block] with the app's server setting at [url] (e.g. a path the server doesn't serve), or unset for null, then
     * sets it back.
     */
    fun <T> withBaseUrl(url: String?, block: () -> T): T {
        if (url == null) System.clearProperty(BASE_URL_PROPERTY) else System.setProperty(BASE_URL_PROPERTY, url)
        try { return block() } finally { System.setProperty(BASE_URL_PROPERTY, server.baseUrl) }
    }

    /** The visible text of a view tree, one string per TextView. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private var running: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Android's VM name: Retrofit then delivers callbacks on the main looper, as on a phone.
            System.setProperty("java.vm.name", "Dalvik")
            // Each Robolectric sandbox (the graphics-mode one too) loads its own companion and server: the JVM-wide
            // setting points at this class's one before any of its tests creates the App.
            if (running == null) running = StubServer().also { it.start() }
            System.setProperty(BASE_URL_PROPERTY, running!!.baseUrl)
        }

        const val BASE_URL_PROPERTY = "chakkuthara.baseUrl"
        const val MOBILE = "9876543210"
        const val PASSWORD = "secret1"
    }
}
