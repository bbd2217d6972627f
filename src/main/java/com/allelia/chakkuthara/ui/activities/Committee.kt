/*
 * Shows committees as a pull-to-refresh, expandable list of member categories fed by
 * CommitteeViewModel. onCreate injects the factory, sets up the RecyclerView and swipe listener,
 * observes the view model's committeeitem LiveData, then calls loaddata. loaddata picks a load
 * with or without a RequestData by comparing two stored committee values. Each SUCCESS with data
 * rebuilds categories through getArrayList and installs a new adapter, while SUCCESS without data
 * or ERROR shows the no_committee layout instead. Both paths stop the refresh spinner that
 * loaddata starts, and onRefresh simply repeats loaddata.
 */
package com.allelia.chakkuthara.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.Status
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.committee.CommiteeItem
import com.allelia.chakkuthara.ui.expandrecyclerview.CommitteeCategory
import com.allelia.chakkuthara.ui.expandrecyclerview.CommitteeCategoryAdapter
import com.allelia.chakkuthara.ui.expandrecyclerview.CommitteeMemberData
import com.allelia.chakkuthara.ui.viewmodel.CommitteeViewModel
import com.allelia.chakkuthara.ui.viewmodelfactory.CommitteeViewModelFactory
import com.allelia.chakkuthara.utils.CommonUtil
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.marthoma.base.BaseActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.committee_members.*
import javax.inject.Inject

class Committee : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var committeeViewModelFactory: CommitteeViewModelFactory
    private lateinit var committeeViewModel: CommitteeViewModel
    private var mAdapter: CommitteeCategoryAdapter? = null
    private var categories: ArrayList<CommitteeCategory>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the view model is created below, since reading the unset
        // lateinit factory throws.
        AndroidInjection.inject(this)
        setToolBar("Committee Members")
        initializeRecycler()
        committeeViewModel =
            ViewModelProviders.of(this, committeeViewModelFactory)
                .get(CommitteeViewModel::class.java)

        // Only SUCCESS and ERROR are handled; any other status leaves the views and the spinner as
        // they are.
        committeeViewModel.committeeitem
            .observe(this, Observer<Resource<List<CommiteeItem>>> {
                if (it.status == Status.SUCCESS) {
                    val category_list = it.data
                    val swipeRefreshLayout=
                        findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
                    swipeRefreshLayout.isRefreshing = false
                    if (it.data != null) {
                        findViewById<LinearLayout>(R.id.no_committee).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.rview_committee).visibility = View.VISIBLE
                        // category_list is it.data, which is tested for null just above.
                        categories = getArrayList(category_list!!)
                        // Each success rebuilds categories and a fresh adapter, so any earlier
                        // expand state is dropped and only the first category opens again.
                        refreshAdapter()
                    }
                    else
                    {
                        val no_committee= findViewById<LinearLayout>(R.id.no_committee)
                        no_committee.visibility=View.VISIBLE
                        val rview= findViewById<RecyclerView>(R.id.rview_committee)
                        rview.visibility=View.GONE
                    }
                } else if (it.status == Status.ERROR) {
                    val swipeRefreshLayout=
                        findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
                    swipeRefreshLayout.isRefreshing = false
                    val no_committee= findViewById<LinearLayout>(R.id.no_committee)
                    no_committee.visibility=View.VISIBLE
                    val rview= findViewById<RecyclerView>(R.id.rview_committee)
                    rview.visibility=View.GONE
                    // it.message comes from the Resource; the empty view stays until a later load
                    // succeeds.
                    Toast.makeText(getContext(), it.message, Toast.LENGTH_LONG).show()
                }
            })
        loaddata()

    }

    override fun onRefresh() {
        loaddata()
    }

    /**
     * Needs categories to be set, as the !! throws otherwise; it is only called right after
     * getArrayList assigns them. A new adapter replaces the old one on every call rather than
     * updating it.
     */
    fun refreshAdapter() {

        mAdapter = CommitteeCategoryAdapter(getContext(), categories!!)
        mAdapter!!.setExpandCollapseListener(object :
            ExpandableRecyclerAdapter.ExpandCollapseListener {
            override fun onParentCollapsed(parentPosition: Int) {
            }

            override fun onParentExpanded(parentPosition: Int) {
            }
        })
        rview_committee!!.adapter = mAdapter
    }

    /**
     * Flattens each committee into one category whose children are every member of every position,
     * each tagged with its position name. Example: Secretary with two members and Treasurer with a
     * null member list give one category of two children, both labelled Secretary. A person listed
     * under two positions appears twice, and empty items give an empty list.
     */
    private fun getArrayList(items: List<CommiteeItem>): ArrayList<CommitteeCategory> {
        var initialCategories = ArrayList<CommitteeCategory>()
        for (committee in items) {
            val arrayList = ArrayList<CommitteeMemberData>()
            // A committee whose positions is null throws here.
            for (position in committee.positions!!) {
                if (position.member != null) {
                    for (member in position.member!!) {
                        val committeeMemberData = CommitteeMemberData(
                            member.name,
                            member.mobile,
                            member.secondary,
                            member.email,
                            position.name,
                            member.id,
                            member.family_id,
                            member.image
                        )
                        arrayList.add(committeeMemberData)

                    }
                }
            }
            // only the first category starts expanded
            if (initialCategories.size == 0) {
                initialCategories!!.add(
                    CommitteeCategory(
                        committee.name,
                        arrayList,
                        true
                    )
                )
            } else {
                initialCategories!!.add(
                    CommitteeCategory(
                        committee.name,
                        arrayList,
                        false
                    )
                )
            }
        }
        return initialCategories
    }

    fun loaddata() {
        // The same stored date is read again below for the request body.
        val committeelocal = SharedPrefsUtils.get_Committee_date(getContext())
        val committeeserver = SharedPrefsUtils.get_Committee_server(getContext())
        // committeeserver must be set, or the !! throws before any load. When the stored committee
        // date equals the server value, the load is made without a request.
        if (committeelocal.equals(committeeserver!!)) {
            committeeViewModel.Load(false, null)
        } else {
            // device_id!! and date!! throw when either is missing, so this branch needs both
            // stored.
            val device_id = CommonUtil.getDeviceId(getContext())
            val date = SharedPrefsUtils.get_Committee_date(getContext())
            val key = CommonUtil.generateKey(getContext())
            val request = RequestData(
                "android",
                device_id!!,
                date!!,
                key
            )
            // The request carries the platform string, the device id, the local committee date and
            // a generated key.
            committeeViewModel.Load(true, request)
        }
        val swipeRefreshLayout=
            findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        // The spinner is switched on after Load; the observer switches it off on SUCCESS and
        // ERROR.
        swipeRefreshLayout.isRefreshing = true
    }

    override fun getLayoutResource(): Int {
        return R.layout.committee_members
    }

    private fun initializeRecycler() {
        // Tells RecyclerView that item changes do not resize the list view itself.
        rview_committee.setHasFixedSize(true)
        rview_committee.layoutManager = LinearLayoutManager(rview_committee.context)

        val swipeRefreshLayout=
            findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        // The activity is the listener, so a pull gesture reaches onRefresh and reruns loaddata.
        swipeRefreshLayout.setOnRefreshListener(this)

    }

}
