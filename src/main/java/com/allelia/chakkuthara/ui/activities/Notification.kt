/*
 * Shows the announcement list. onCreate sets up the recycler and swipe-to-refresh, builds the view
 * model from the injected factory, observes its latestNews resource and then starts the first
 * load. loaddata handles both the first load and every pull-to-refresh: it chooses between the two
 * Load calls by comparing the stored news date with the stored server date. The observer switches
 * between the list and the empty message, and it clears the refresh spinner on success or error.
 */
package com.allelia.chakkuthara.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.Status
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.ui.adapter.AnnouncementAdapter
import com.allelia.chakkuthara.ui.viewmodel.AnnouncementViewModel
import com.allelia.chakkuthara.ui.viewmodelfactory.AnnouncementViewModelFactory
import com.allelia.chakkuthara.utils.CommonUtil
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.marthoma.base.BaseActivity
import com.squareup.picasso.Picasso

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.announcement.*

class Notification : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var announcementViewModelFactory: AnnouncementViewModelFactory

    private lateinit var announcementViewModel: AnnouncementViewModel
    private lateinit var announcementAdapter: AnnouncementAdapter

    override fun getLayoutResource(): Int = R.layout.announcement

    // A refresh goes through the same date comparison as the first load, so it picks between the
    // two Load calls in the same way.
    override fun onRefresh() {
        loaddata()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the lateinit factory is read a few lines below. Reading it
        // before injection throws.
        AndroidInjection.inject(this)
        setToolBar("Notification")
        initializeRecycler()
        // The adapter starts empty and is attached to the recycler only when a non-empty success
        // arrives.
        announcementAdapter = AnnouncementAdapter(ArrayList(), context)
        announcementViewModel =
            ViewModelProviders.of(this, announcementViewModelFactory).get(AnnouncementViewModel::class.java)
        // LOADING is ignored here because loaddata already turns the spinner on.
        announcementViewModel.latestNews.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    swiperefresh.isRefreshing = false
                    // A null list and an empty list both show the empty message. Each non-empty
                    // result replaces the whole adapter contents through addnews.
                    if (it.data == null || it.data.size <= 0) {
                        no_announcement.visibility = View.VISIBLE
                        rview_news_events.visibility = View.GONE
                    } else {
                        no_announcement.visibility = View.GONE
                        rview_news_events.visibility = View.VISIBLE
                        announcementAdapter.addnews(it.data)
                        rview_news_events.adapter = announcementAdapter
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    swiperefresh.isRefreshing = false
                    // On error the list is hidden, even if it was showing data from an earlier
                    // success.
                    no_announcement.visibility = View.VISIBLE
                    rview_news_events.visibility = View.GONE
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
            }
        })
        loaddata()
    }

    fun loaddata() {
        // The server date is force-unwrapped, so a null value there throws. A null local date
        // compares unequal, and the force-unwrap of modifiedDate below then throws.
        if (SharedPrefsUtils.get_news_event_date(context) != SharedPrefsUtils.get_news_event_server(context)!!) {
            val requestData = RequestData(os = "android", androidId = CommonUtil.getDeviceId(context)!!,
                modifiedDate = SharedPrefsUtils.get_news_event_date(context)!!, key = CommonUtil.generateKey(context))
            announcementViewModel.Load(true, requestData)
        } else {
            announcementViewModel.Load(false, null)
        }
        // The spinner is turned on after Load is called, and it stays on until the observer sees
        // SUCCESS or ERROR.
        swiperefresh.isRefreshing = true
    }

    private fun initializeRecycler() {
        rview_news_events.setHasFixedSize(true)
        rview_news_events.layoutManager = LinearLayoutManager(rview_news_events.context)
        // This activity is the refresh listener, so a pull gesture calls onRefresh and then
        // loaddata.
        swiperefresh.setOnRefreshListener(this)
    }

}
