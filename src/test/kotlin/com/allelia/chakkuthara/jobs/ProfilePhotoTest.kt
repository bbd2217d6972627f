/*
 * Uploads a logged-in member's own profile photo through the gallery path: the member page's
 * upload button, the Dexter prompt, GalleryDialog, and then a picked PNG handed back as the
 * activity result. The test then waits for the server's member record to point away from the
 * default image, checks that the new image exists on the server, and checks that the success
 * dialog is showing.
 */
package com.allelia.chakkuthara.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.ui.activities.FamilyMemberDetails
import com.allelia.chakkuthara.utils.GalleryDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A member uploads his own profile photo from the gallery; the server points his image at it. */
class ProfilePhotoTest : Steps() {
    @Test
    fun ownProfilePhotoPickedInTheGalleryIsUploaded() {
        val login = login()
        waitFor("login to finish") { login.isFinishing }
        // Member id 1 is the member who has just logged in, so this is his own page.
        val page = start(FamilyMemberDetails::class.java, Intent(app, FamilyMemberDetails::class.java).putExtra("id", "1"))
        // The click waits until the upload button is VISIBLE, because a click made earlier could
        // miss it.
        waitFor("the member") { page.findViewById<View>(R.id.upload_profile).visibility == View.VISIBLE }
        page.findViewById<View>(R.id.upload_profile).performClick()
        allowInDexter(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        (ShadowDialog.getLatestDialog() as GalleryDialog).findViewById<View>(R.id.gallery_bt).performClick()
        // The gallery click starts a picker for a result, and its intent is needed to return the
        // picked file to the page.
        val asked = shadowOf(page).nextStartedActivityForResult

        val picked = File(app.filesDir, "me.png")
        picked.outputStream().use {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // The 30-second limit allows for the slow first upload of a run, as PhotoTest notes.
        waitFor("upload", 30000) { server.item("members", "1")!!["image"].asString != "images/default.png" }
        assertNotNull(server.image(server.item("members", "1")!!["image"].asString.removePrefix("images/")))
        // The success dialog appears only after the server change, so it is checked second.
        waitFor("upload answer") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals("Image uploaded successfully", (ShadowDialog.getLatestDialog() as AlertDialog)
            .findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }
}
