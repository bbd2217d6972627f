/*
 * Shows the family's about document in a WebView once its URL arrives from AboutFamilyViewModel.
 * onCreate injects the factory, observes the aboutFamily LiveData and then calls loaddata, which
 * uses two stored dates to decide what Load receives. A successful resource hides the progress bar
 * and passes its about_family URL to LoadPdf, which opens it through the Google Docs embedded
 * viewer. An error hides the bar and shows the message. A busy dialog stays up while the WebView
 * loads and is cleared when the page finishes or fails.
 */
package com.allelia.chakkuthara.ui.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.Status
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.message.AboutFamily
import com.allelia.chakkuthara.ui.viewmodel.AboutFamilyViewModel
import com.allelia.chakkuthara.ui.viewmodelfactory.AboutFamilyViewModelFactory
import com.allelia.chakkuthara.utils.CommonUtil
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.marthoma.base.BaseActivity

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.about_family.*

class Aboutfamily : BaseActivity() {

    @Inject
    lateinit var aboutFamilyViewModelFactory: AboutFamilyViewModelFactory

    private lateinit var aboutFamilyViewModel: AboutFamilyViewModel

    override fun getLayoutResource(): Int {
        return R.layout.about_family
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before aboutFamilyViewModelFactory is read, otherwise the lateinit
        // access throws.
        AndroidInjection.inject(this)
        setToolBar("About Family")

        aboutFamilyViewModel = ViewModelProviders.of(this,aboutFamilyViewModelFactory).get(AboutFamilyViewModel::class.java)
        aboutFamilyViewModel.aboutFamily.observe(this, object : Observer<Resource<AboutFamily>> {
            override fun onChanged(resource: Resource<AboutFamily>?) {
                // resource is forced non-null, so a null emission throws here. LOADING leaves the
                // progress bar untouched.
                when (resource!!.status) {
                    Status.SUCCESS -> {
                        val progress_bar = findViewById<ContentLoadingProgressBar>(R.id.progress)
                        progress_bar!!.visibility = View.INVISIBLE
                        // A success without data only hides the progress bar and loads nothing.
                        if(resource.data!=null) {
                            LoadPdf(resource.data.about_family)
                        }
                    }

                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                        val progress_bar = findViewById<ContentLoadingProgressBar>(R.id.progress)
                        progress_bar!!.visibility = View.INVISIBLE
                        Toast.makeText(context, resource.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })

        loaddata()
    }

    private fun LoadPdf(url: String) {
        try {
            webview.getSettings().setDomStorageEnabled(true);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setBuiltInZoomControls(true);
            // The document URL is appended unencoded as the url query parameter of the Google Docs
            // viewer, which renders it with the JavaScript and DOM storage enabled above.
            webview.loadUrl("https://docs.google.com/gview?embedded=true&url=$url")
            // Both onPageFinished and onReceivedError close the busy dialog that is opened at the
            // end of the try block.
            webview.setWebViewClient(object : WebViewClient() {

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    return super.shouldOverrideUrlLoading(view, url)
                }


                override fun onPageFinished(view: WebView, url: String) {
                    ShowDialog(false)
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    Log.e("error", error.toString())
                    super.onReceivedError(view, request, error)
                    ShowDialog(false)
                }
            })

            // The dialog is shown last, so a failure while setting up the WebView goes to the
            // catch without leaving it open.
            ShowDialog(true)
        } catch (e: Exception) {
            ShowDialog(false)
        }

    }

    // Compares the cached about-family date with the date recorded from the server. If they
    // differ, Load gets true and a request carrying the stored date. If they are equal, Load gets
    // false and null. The server date is forced non-null, so a missing value throws.
    fun loaddata(){
        val aboutfamily_date = SharedPrefsUtils.getaboutfamily_date(context)
        val aboutfamily_server_date = SharedPrefsUtils.getaboutfamily_date_server(context)!!
        if(aboutfamily_date!=aboutfamily_server_date) {
            // The request carries the platform name, the device id, the locally stored date and a
            // generated key.
            val request_data = RequestData("android",CommonUtil.getDeviceId(context)!!,
                SharedPrefsUtils.getaboutfamily_date(context)!!,CommonUtil.generateKey(context))
            aboutFamilyViewModel.Load(true,request_data)
        }
        else{
            aboutFamilyViewModel.Load(false,null)
        }

    }


}
