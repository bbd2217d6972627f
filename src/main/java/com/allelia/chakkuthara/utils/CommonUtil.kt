/*
 * Builds JSON request bodies stamped with the device's ANDROID_ID and a key derived from the app's
 * signing certificate. It also holds input validators and helpers for connectivity, location and
 * progress dialogs. CreateJsonParameter calls generateKey, which URL-encodes what SecurityKey
 * returns, and then getDeviceId. The JSON and key builders catch their exceptions and return
 * whatever they had built up to that point.
 */
package com.allelia.chakkuthara.utils

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.view.WindowManager
import com.allelia.chakkuthara.R
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.regex.Pattern
import org.json.JSONObject

object CommonUtil {
    private val PERMISSION_CODE =102
    private val CONTACT_PERMISSION_CODE =108

    /**
     * Expects a Context first and key/value pairs from index 2 on, so (ctx, x, "id", 5) yields
     * key, android_id and id. With an odd count, the last params[i + 1] throws out of bounds, the
     * catch swallows it and the JSON built so far is returned. A first argument that is not a
     * Context throws before the try.
     */
    fun CreateJsonParameter(vararg params: Any?): String {
        val jsonObject = JSONObject()
        val context: Context = params[0] as Context
        val len = params.size
        params[1].toString()


        try {

            var i = 2

            jsonObject.put("key", generateKey(context))
            jsonObject.put("android_id",CommonUtil.getDeviceId(context))

            while (i < len) {
                jsonObject.put(params[i] as String, params[i + 1])
                i += 2
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return jsonObject.toString()
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivity = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = connectivity!!.activeNetworkInfo
        return info != null && info.isConnected
    }
    public fun generateKey(context: Context): String {
        var hash_key = ""
        try {
            hash_key = URLEncoder.encode(SecurityKey(context), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return hash_key
    }
    public fun getDeviceId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver,
                Settings.Secure.ANDROID_ID)
    }
    private fun CreateJsonExtra(vararg parameters: Any?): String {
        val jsonObject = JSONObject()

        var i = 0
        val len = parameters.size
        try {
            while (i < len) {
                jsonObject.put(parameters[i] as String, parameters[i + 1])
                i += 2
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return jsonObject.toString()
    }

    // Base64 SHA digest of the app's signing certificate
    public fun SecurityKey(context: Context): String {
        var key = ""
        try {
            @SuppressLint("PackageManagerGetSignatures") val info = context.packageManager
                .getPackageInfo("com.allelia.chakkuthara", PackageManager.GET_SIGNATURES)
            // When several signatures exist, each one overwrites key, so the last one's digest is
            // returned.
            for (signature in info.signatures!!) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Base64.DEFAULT ends the output with a newline; generateKey URL-encodes it
                // along with the rest.
                key = String(Base64.encode(md.digest(), Base64.DEFAULT))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return key
    }
    fun isLocationEnabled(context: Context): Boolean {

        // KitKat and later read the single location-mode setting. Older versions count location as
        // enabled when the list of allowed providers is non-empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            var locationMode = Settings.Secure.LOCATION_MODE_OFF
            try {
                // If the setting is missing, locationMode stays LOCATION_MODE_OFF, so this reports
                // disabled.
                locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)

            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF

        } else {
            val locationProviders = Settings.Secure.getString(context.contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
            return !TextUtils.isEmpty(locationProviders)
        }


    }
    fun isValidEmail(email: String?): Boolean {
        val pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }
    fun isValidPhone(phone: String?): Boolean {
        // Exactly ten digits, with the first from 2 to 9: 9876543210 passes, while 1234567890 and
        // 98765 fail.
        val pattern = Pattern.compile("^[2-9]{1}[0-9]{9}$")
        val matcher = pattern.matcher(phone)
        return matcher.matches()
    }
    fun isvalidName(txt: String?): Boolean {
        // Allows letters and spaces only, and the * lets an empty string pass.
        val pattern = Pattern.compile("^[a-zA-Z ]*$")
        val matcher = pattern.matcher(txt)
        return matcher.matches()
    }
    fun createProgressDialog(mContext: Context?): ProgressDialog {
        val dialog = ProgressDialog(mContext)
        try {
            // A BadTokenException, thrown when the context cannot host a window, is ignored, and
            // the dialog is still configured and returned.
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {

        }

        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Set after show so that it replaces the layout ProgressDialog installs when it is first
        // shown.
        dialog.setContentView(R.layout.progressdialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

}
