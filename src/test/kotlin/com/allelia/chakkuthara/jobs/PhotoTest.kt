/*
 * Runs the family-photo upload from end to end: login, the family page's upload button, the Dexter
 * permission prompt, and then GalleryDialog with either the camera or the gallery. The camera path
 * starts CameraActivity, takes a real JPEG and hands its file path back through the activity
 * result. The gallery path hands back a file URI to a PNG that the test wrote. Both paths end in
 * uploaded(), which waits for the server's family record to point at a new image, checks the
 * success dialog and returns the stored bytes.
 */
package com.allelia.chakkuthara.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.ui.activities.FamilyDetails
import com.allelia.chakkuthara.utils.CameraActivity
import com.allelia.chakkuthara.utils.GalleryDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowActivity.IntentForResult
import java.io.File

/** A photo taken with CameraActivity, or one picked in the gallery, becomes the family photo. */
class PhotoTest : Steps() {
    /**
     * uploadDialog sets this, and started() and the result hand-back read it, so uploadDialog must
     * run first in each test.
     */
    private lateinit var page: FamilyDetails

    /** The head's own family page, its upload button pressed and the camera/storage prompt allowed. */
    private fun uploadDialog(): GalleryDialog {
        val login = login()
        waitFor("login to finish") { login.isFinishing }
        page = start(FamilyDetails::class.java, Intent(app, FamilyDetails::class.java).putExtra("family_id", "CHK001"))
        page.findViewById<View>(R.id.upload_family_bt).performClick()
        // The camera and storage permissions must be asked for together, because allowInDexter
        // fails if the requested set differs.
        allowInDexter(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Once the permissions are granted, the upload button's GalleryDialog is expected to be
        // the latest dialog.
        return ShadowDialog.getLatestDialog() as GalleryDialog
    }

    /**
     * Takes the next activity that the family page started for a result, and fails with a clear
     * message when there is none.
     */
    private fun started(): IntentForResult = shadowOf(page).nextStartedActivityForResult ?: throw AssertionError("nothing started")

    /** Waits for the server to hold the family's new photo; returns its bytes. */
    private fun uploaded(): ByteArray {
        // The first upload of a run also loads (and instruments) Ion and AndroidAsync: allow for it.
        waitFor("upload", 30000) { server.item("families", "CHK001")!!["family_photo"].asString != "images/default.png" }
        // The success dialog comes after the server has stored the image, so this wait comes
        // second.
        waitFor("upload answer") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Image uploaded successfully", done.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The record holds a path under images/, and the prefix is removed to fetch the file from
        // the test server.
        return server.image(server.item("families", "CHK001")!!["family_photo"].asString.removePrefix("images/"))!!
    }

    @Test
    fun photoTakenWithTheCameraIsHandedBackAndUploaded() {
        uploadDialog().findViewById<View>(R.id.camera_bt).performClick()
        val asked = started()
        assertEquals(CameraActivity::class.java.name, asked.intent.component?.className)
        // Starting with the exact intent the page asked for makes the hand-back below match that
        // request.
        val camera = start(CameraActivity::class.java, asked.intent) // set up visible: the preview has a size
        idle()
        camera.findViewById<View>(R.id.capture_bt).performClick()
        waitFor("photo") { camera.isFinishing }

        // CameraActivity returns the path of the saved shot in the image_path extra, not the image
        // itself.
        val shot = File(shadowOf(camera).resultIntent.getStringExtra("image_path")!!)
        val jpeg = shot.readBytes()
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        // The first two bytes are the JPEG start-of-image marker.
        assertTrue("a JPEG file", jpeg.size > 2 && jpeg[0] == 0xFF.toByte() && jpeg[1] == 0xD8.toByte())
        assertTrue("a decodable photo", BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size).width > 0)

        // Feeding the camera's result back to the family page is what starts the upload.
        shadowOf(page).receiveResult(asked.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        // The server must hold exactly the bytes that the camera wrote.
        assertArrayEquals(jpeg, uploaded())
    }

    @Test
    fun photoPickedInTheGalleryIsUploaded() {
        uploadDialog().findViewById<View>(R.id.gallery_bt).performClick()
        val asked = started()
        // Picking from the gallery asks for any image type through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", asked.intent.action to asked.intent.type)

        // The user picks a red 800x600 picture from the device.
        val picked = File(app.filesDir, "picked.png")
        picked.outputStream().use {
            // With a solid red fill, any pixel should stay red whatever resizing or re-encoding
            // the upload applies.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        val bytes = uploaded()
        val photo = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Only the centre pixel is sampled, with loose bounds (red above 200, green and blue below
        // 60), so the uploaded bytes need not match the PNG.
        val centre = photo.getPixel(photo.width / 2, photo.height / 2)
        assertTrue("the picked red picture", Color.red(centre) > 200 && Color.green(centre) < 60 && Color.blue(centre) < 60)
    }
}
