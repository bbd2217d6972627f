// Stand-in for dhaval2404 ImagePicker (com.github.dhaval2404:imagepicker), which no registry here
// serves: only the members the app calls. start() opens the system's image picker for a result;
// getFile() turns the picked image into a local JPEG within the asked size. The options given to
// start() are kept here until getFile() reads the result.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File

object ImagePicker {

    /** The request code start() uses with startActivityForResult. */
    const val REQUEST_CODE = 2404

    /** The result code of a failed pick; the message is read with getError. */
    const val RESULT_ERROR = 64

    const val EXTRA_ERROR = "extra.error"

    @JvmStatic
    fun with(activity: Activity): Builder = Builder(activity)

    class Builder(private val activity: Activity) {
        private var maxWidth = 0
        private var maxHeight = 0
        private var maxSizeKb = 0L

        /** The stand-in only picks from the gallery (no camera), so this is the one source. */
        fun galleryOnly(): Builder = this

        /**
         * The stand-in has no crop screen: the picked image is kept whole (then scaled and
         * compressed as asked).
         */
        fun crop(): Builder = this

        /** The largest size of the final file, in KB. */
        fun compress(maxSize: Int): Builder {
            maxSizeKb = maxSize.toLong()
            return this
        }

        /** The largest width and height of the final image, in pixels. */
        fun maxResultSize(width: Int, height: Int): Builder {
            maxWidth = width
            maxHeight = height
            return this
        }

        fun start() {
            pending = Request(activity.applicationContext, maxWidth, maxHeight, maxSizeKb)
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private class Request(val context: Context, val maxWidth: Int, val maxHeight: Int, val maxSizeKb: Long)

    @Volatile
    private var pending: Request? = null

    /**
     * The picked image as a JPEG file in the app's cache, scaled down to fit the maximum size and
     * compressed to the maximum file size given to start(); null if nothing usable was picked.
     */
    @JvmStatic
    fun getFile(data: Intent?): File? {
        val uri: Uri = data?.data ?: return null
        val request = pending ?: return null
        val resolver = request.context.contentResolver

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        (resolver.openInputStream(uri) ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

        // Decode at a power-of-two reduction first, then scale exactly into the bounds.
        var sample = 1
        if (request.maxWidth > 0 && request.maxHeight > 0) {
            while (bounds.outWidth / (sample * 2) >= request.maxWidth &&
                bounds.outHeight / (sample * 2) >= request.maxHeight) {
                sample *= 2
            }
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        var bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: return null
        if (request.maxWidth > 0 && request.maxHeight > 0 &&
            (bitmap.width > request.maxWidth || bitmap.height > request.maxHeight)) {
            val ratio = minOf(request.maxWidth.toFloat() / bitmap.width, request.maxHeight.toFloat() / bitmap.height)
            bitmap = Bitmap.createScaledBitmap(bitmap,
                maxOf(1, (bitmap.width * ratio).toInt()), maxOf(1, (bitmap.height * ratio).toInt()), true)
        }

        // Lower the JPEG quality until the file fits the size limit (or the quality floor is met).
        var quality = 90
        var bytes: ByteArray
        while (true) {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            if (request.maxSizeKb <= 0 || bytes.size <= request.maxSizeKb * 1024 || quality <= 10) break
            quality -= 10
        }

        val dir = File(request.context.cacheDir, "image_picker")
        dir.mkdirs()
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        file.writeBytes(bytes)
        return file
    }

    /** The message of a failed pick. */
    @JvmStatic
    fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
}
