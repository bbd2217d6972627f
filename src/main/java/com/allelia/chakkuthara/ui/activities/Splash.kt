/*
 * The launcher sends a version-check request with the platform name, the device id and a generated
 * key, and it passes itself as the callback. The JSON "version" field is compared with the
 * installed versionCode. Every path other than a newer version goes to openNext, which routes by
 * login state and finishes the splash.
 */
package com.allelia.chakkuthara.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.google.gson.JsonObject
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.model.ModifiedDateRequest
import com.allelia.chakkuthara.rest.RestManager
import com.allelia.chakkuthara.utils.CommonUtil
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.marthoma.base.BaseActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Empty extension; does nothing with the callback.
private fun Any.enqueue(callback: Callback<JsonObject>) {}

/**
 * Launcher: asks the server for the current version; a newer one than the installed build asks
 * the user to update, otherwise (and when the check fails) Dashboard or Login opens.
 */
class Splash : BaseActivity(), Callback<JsonObject> {
    override fun getLayoutResource(): Int {
        return R.layout.splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RestManager.checkversion(
            context,
            ModifiedDateRequest("android", CommonUtil.getDeviceId(context)!!, CommonUtil.generateKey(context))
        ).enqueue(this)
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        openNext()
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // A missing body or a missing field gives null here, which leads to openNext.
        val version = response.body()?.get("version")
        @Suppress("DEPRECATION")
        val installed = packageManager.getPackageInfo(packageName, 0).versionCode
        // For example, a server version of 12 against installed 11 shows the dialog. A server
        // version of 11 or lower continues normally.
        if (version != null && !version.isJsonNull && version.asInt > installed) {
            // The dialog cannot be cancelled, so back does not dismiss it. Update is the only way
            // out, and it opens the store listing for this package.
            AlertDialog.Builder(this)
                .setTitle("Update available")
                .setMessage("A new version of the app is available. Please update to continue.")
                .setCancelable(false)
                .setPositiveButton("Update") { _, _ ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    finish()
                }
                .show()
        } else {
            openNext()
        }
    }

    private fun openNext() {
        // The stored login flag decides between Dashboard and Login.
        val next = if (SharedPrefsUtils.isLogin(context)) Dashboard::class.java else Login::class.java
        startActivity(Intent(this, next))
        // Finishing here keeps back navigation from returning to the splash.
        finish()
    }
}
