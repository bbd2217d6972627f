package com.allelia.chakkuthara.jobs

import android.content.pm.PackageManager
import android.os.Looper
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * Steps the photo and location tests share: the first-use permission prompt (the logged-in Dashboard is ScreenTest.home). Real
 * graphics, as on a phone: bitmaps really encode and decode, and shown windows count as visible.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class Steps : ScreenTest() {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Dexter's own activity, started by the app's permission check, asks the system; the user
     * allows [permissions] in the system prompt.
     */
    fun allowInDexter(vararg permissions: String) {
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no permission prompt")
        val dexter = start(DexterActivity::class.java, intent)
        val asked = shadowOf(dexter).lastRequestedPermission ?: throw AssertionError("no permission asked")
        assertEquals(permissions.toSet(), asked.requestedPermissions.toSet())
        shadowOf(app).grantPermissions(*permissions)
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
    }
}
