package com.allelia.chakkuthara.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import java.text.DateFormatSymbols

/**
 * Helpers bound to the Application context (one instance, provided by AppModule). Intents started
 * from that context open in a new task.
 */
class Utils(private val app: Application) {

    fun isConnectedToInternet(): Boolean {
        return CommonUtil.isNetworkAvailable(app)
    }

    /**
     * Hides the keyboard of the view that has the focus; does nothing when no view has it.
     */
    fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Opens the map app with a pin at the given coordinates (text, as stored), labelled when a
     * label is given.
     */
    fun openMap(latitude: String, longitude: String, label: String) {
        var query = "$latitude,$longitude"
        if (label.isNotEmpty()) {
            query += "(" + label + ")"
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=" + Uri.encode(query)))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        app.startActivity(intent)
    }

    /**
     * Opens the dialer with the number filled in; the user places the call, so no permission is
     * needed.
     */
    fun callIntent(context: Context, mobile: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile))
        context.startActivity(intent)
    }

    fun emailIntent(context: Context, email: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
        context.startActivity(intent)
    }

    fun getPixelsFromDp(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Full name of a month numbered 1 to 12 in the default locale, e.g. 3 gives "March"; null
     * outside that range.
     */
    fun getMonth(month: Int): String? {
        if (month !in 1..12) {
            return null
        }
        return DateFormatSymbols().months[month - 1]
    }
}
