/*
 * Gives subclass activities shared setup and helpers. onCreate inflates the layout named by
 * getLayoutResource, then sets context, which the toolbar, dialog and toast helpers read, so those
 * run only after onCreate. The toolbar and progress dialog sit in fields so later calls act on
 * what an earlier call made. copyDataBase streams a named asset into the app's database path.
 */
package com.allelia.marthoma.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.allelia.chakkuthara.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

abstract class BaseActivity : AppCompatActivity() {
    /**
     * The JVM getter is renamed so it does not clash with the explicit getContext() below; being
     * lateinit, reading it before onCreate throws.
     */
    @get:JvmName("context") lateinit var context: Context

    fun getContext(): Context = context

    protected var toolbar: Toolbar? = null
    private var progressDialog: ProgressDialog? = null

    protected abstract fun getLayoutResource(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResource())
        context = this
    }


    // Copies the bundled database from assets to this app's database path
    @Throws(IOException::class)
    fun copyDataBase(context: Context, dbName: String) {

        try {
            // use closes both streams however the copy ends.
            context.assets.open(dbName).use { myInput ->
                val databasePath = getDatabasePath(dbName)
                val outFileName = databasePath.absolutePath
                Log.e("database", outFileName)
                // FileOutputStream truncates an existing file, so any earlier copy is replaced.
                FileOutputStream(File(outFileName)).use { myOutput ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at end of stream, ending the loop; each pass writes only the
                    // bytes read, so a last chunk of, say, 300 of 1024 is not padded.
                    while ((myInput.read(buffer)).also { length = it } > 0) {

                        myOutput.write(buffer, 0, length)
                    }
                    myOutput.flush()
                }
            }
        } catch (e: Exception) {
            // Handed on, as declared, so the caller does not go on with a missing or partial copy.
            e.printStackTrace()
            throw e
        }
    }

    protected fun setToolBar(title: String) {
        toolbar = findViewById(R.id.toolbar)

        // If the layout has no view with id toolbar, nothing here runs.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            toolbar!!.setNavigationIcon(R.drawable.ic_arrow_back)
            toolbar!!.title = title
            toolbar!!.setTitleTextColor(ContextCompat.getColor(context, R.color.white))

            setSupportActionBar(toolbar)

            // Back navigation closes the activity and then plays the slide animation.
            toolbar!!.setNavigationOnClickListener {

                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
        }
    }

    protected fun setToolBarTitle(title: String) {
        // Has no effect until setToolBar has found a toolbar.
        if (toolbar != null)
            toolbar!!.title = title
    }

    protected fun ShowDialog(flag: Boolean) {

        try {
            if (flag) {
                // Each true call shows a new dialog and replaces the field, so a false call
                // dismisses only the latest one.
                progressDialog = ProgressDialog.show(context, "", "Loading...", true)
            } else {
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setToast(str: String) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
    }

    protected fun hideKeyboard(activity: Activity): Unit {

        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // With nothing focused, a new View not attached to any window stands in.
        val view = activity.currentFocus ?: View(activity)

        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
