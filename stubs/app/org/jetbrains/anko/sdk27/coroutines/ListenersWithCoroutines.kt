// Stand-in for Anko's onClick (org.jetbrains.anko:anko-sdk27-coroutines), which no registry here
// serves. Anko launches the handler as a coroutine on Dispatchers.Main; without kotlinx-coroutines
// the handler is a plain function, posted to the main thread the same way.
package org.jetbrains.anko.sdk27.coroutines

import android.os.Handler
import android.os.Looper
import android.view.View

/** Runs handler on the main thread after each click on this view. */
fun View.onClick(handler: (v: View?) -> Unit) {
    val mainHandler = Handler(Looper.getMainLooper())
    setOnClickListener { v -> mainHandler.post { handler(v) } }
}
