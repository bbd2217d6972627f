/*
 * Shows a searchable list of directory members with a fast-scroll letter index, plus a side drawer
 * of branches that narrows the list. onCreate wires the views, the listeners and two LiveData
 * observers, then loaddata asks the view model for members. When members arrive they are kept in
 * mdataset, and only then are branches requested. Branch toggles and search text each build a
 * subset of mdataset and pass it to refreshIndex, which rebuilds the letter-to-position map shared
 * with DirectoryAdapter. Because mdataset is lateinit, every filter path first checks that member
 * data has loaded.
 */
package com.allelia.chakkuthara.ui.activities

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationView
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.Status
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.directory.DirectoryList
import com.allelia.chakkuthara.ui.Interface.DirectoryInterface
import com.allelia.chakkuthara.ui.adapter.DirectoryAdapter
import com.allelia.chakkuthara.ui.adapter.FilterAdapter
import com.allelia.chakkuthara.ui.viewmodel.DirectoryViewModel
import com.allelia.chakkuthara.ui.viewmodelfactory.DirectoryViewModelFactory
import com.allelia.chakkuthara.utils.CommonUtil
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.chakkuthara.utils.Utils
import com.allelia.chakkuthara.utils.index_scroll.FastScrollRecyclerView
import com.allelia.chakkuthara.utils.index_scroll.FastScrollRecyclerViewItemDecoration
import com.allelia.marthoma.base.BaseActivity
import com.squareup.picasso.Picasso

import dagger.android.AndroidInjection

import javax.inject.Inject

class Directory : BaseActivity() {


    @Inject
    lateinit var directoryViewModelFactory: DirectoryViewModelFactory
    private lateinit var directoryViewModel: DirectoryViewModel
    private lateinit var directoryAdapter: DirectoryAdapter
    /**
     * Maps each letter A to Z to the list position the index jumps to. The same map object is
     * given to DirectoryAdapter when it is created, and refreshIndex refills it in place.
     */
    lateinit var mapIndexes: HashMap<String, Int>
    /**
     * The 26 index letters. calculateIndexesForName returns exactly one position per entry in this
     * order, and refreshIndex pairs them back up by position.
     */
    private val Alpha = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")
    /**
     * Full member list from the last successful load. The filters in this class read it and build
     * new lists rather than changing it.
     */
    private lateinit var mdataset: ArrayList<DirectoryList>
    /**
     * Branch ids currently ticked in the drawer, in click order. An empty list means no branch
     * filter is active.
     */
    private lateinit var filterbranch: ArrayList<String>
    private lateinit var filterAdapter: FilterAdapter
    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var utils: Utils

    override fun getLayoutResource(): Int {
        return R.layout.directory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields, which the adapter and view model setup below read, so it has
        // to stay ahead of them.
        AndroidInjection.inject(this)
        setToolBar("Directory")
        filterbranch = ArrayList<String>()
        mapIndexes = HashMap<String, Int>()
        initializeRecycler()
        initListener()
        // The loading dialog stays up until the member observer sees either success with data or
        // an error.
        ShowDialog(true)
        // Created empty before the observers so refreshIndex always has an adapter to update. It
        // is attached to the list only once member data arrives.
        directoryAdapter = DirectoryAdapter(
            context,
            ArrayList<DirectoryList>(),
            mapIndexes,
            picasso
        )

        directoryViewModel = ViewModelProviders.of(this, directoryViewModelFactory).get(
            DirectoryViewModel::class.java
        )
        // A SUCCESS with null data, or any other status, leaves the dialog showing and changes
        // nothing.
        directoryViewModel.familyItem.observe(this, Observer { if (it!!.data != null && it!!.status === Status.SUCCESS) {
            ShowDialog(false)
            mdataset = it.data as ArrayList<DirectoryList>
            if (it.data!!.isNotEmpty()){
                // Only ever made visible here, so an empty result leaves the list with whatever
                // visibility the layout gives it.
                findViewById<FastScrollRecyclerView>(R.id.rview_members).visibility = View.VISIBLE
            }
            refreshIndex(mdataset)
            findViewById<FastScrollRecyclerView>(R.id.rview_members).adapter = directoryAdapter
            // Branches are requested only after members have loaded, so the filter drawer stays
            // empty until then.
            directoryViewModel.getBranches(true)

        } else if (it!!.status === Status.ERROR) {

            ShowDialog(false)
            Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
        }
        })
        // Each non-empty branch list installs a new drawer adapter. A null or empty list keeps the
        // previous one.
        directoryViewModel.branches.observe(this, Observer { bmodel ->
            if (bmodel != null && bmodel!!.isNotEmpty()) {

                filterAdapter = FilterAdapter(
                    context,
                    bmodel!!,
                    object : DirectoryInterface {
                        // A tick adds the branch id, and an untick removes one occurrence of it.
                        // The shown list is then rebuilt from scratch, and any search text is not
                        // reapplied.
                        override fun onBranchClick(flag: Boolean, branch: String) {
                            if (flag) {
                                filterbranch.add(branch)
                            } else {
                                filterbranch.remove(branch)
                            }

                            // Selected branches combine as a union, sorted by name again for the
                            // letter index. If the selection matches nobody, the list currently
                            // shown is left unchanged.
                            if (this@Directory::mdataset.isInitialized && filterbranch!!.size > 0) {
                                val filterlists = ArrayList<DirectoryList>()
                                for (i in filterbranch!!.indices) {

                                    for (list in mdataset!!) {
                                        if (list.branchId == filterbranch!!.get(i)) {
                                            filterlists.add(list)
                                        }
                                    }
                                }
                                filterlists.sortBy { it.name }
                                if (filterlists != null && filterlists!!.isNotEmpty()) {
                                    refreshIndex(filterlists)
                                }
                            } else if (this@Directory::mdataset.isInitialized && filterbranch!!.isEmpty()) {
                                // Unticking the last branch restores the whole loaded list, even
                                // if text is still in the search box.
                                refreshIndex(mdataset)
                            }
                        }


                    }

                )
                // Must be called before the adapter is attached, because RecyclerView rejects a
                // stable-id change once the adapter has observers.
                filterAdapter.setHasStableIds(true)
                findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
                    .findViewById<RecyclerView>(R.id.rview_group).adapter = filterAdapter
            }


        })
        // Runs only after directoryViewModel is assigned and both observers are registered, since
        // it calls straight into the view model.
        loaddata()

    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.directory_menu, menu)
        val size = menu!!.size()
        for (i in 0 until size) {
            val menuItem = menu.getItem(i)
            val drawable = menuItem.icon
            // Gives this icon its own drawable state, so the white tint does not spread to other
            // users of the same drawable resource.
            drawable.mutate()
            drawable.setColorFilter(ContextCompat.getColor(context,R.color.white), PorterDuff.Mode.SRC_IN)
        }
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filter -> {
                val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout1)
                // The branch drawer slides in from the end edge, so this item toggles it open or
                // closed.
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END)
                } else {
                    drawerLayout.openDrawer(Gravity.END)
                }
                return true
            }
        }
        // Any other item falls through to the superclass handling.
        return super.onOptionsItemSelected(item)

    }



    /**
     * Example: with sorted names Anna, Ben and Dan, A maps to 0, B to 1, C to 2, and every letter
     * from D to Z maps to 2. The list and the refilled map are then handed to the adapter
     * together.
     */
    fun refreshIndex(tempdataset: ArrayList<DirectoryList>) {

        val indexlist = calculateIndexesForName(tempdataset)
        // indexlist always has 26 entries, so every letter key is overwritten on each call and no
        // stale position survives.
        for (i in indexlist.indices) {
            mapIndexes!!.put(Alpha[i], indexlist[i])
        }
        directoryAdapter.setFilter(tempdataset, mapIndexes!!)
    }

    private fun initListener() {

        // The header's back arrow uses the same toggle as the toolbar filter item. Since the
        // drawer is open when the arrow is visible, it closes the drawer.
        findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
            .findViewById<AppCompatImageView>(R.id.filter_back).setOnClickListener {
            val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout1)
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END)
            } else {
                drawerLayout.openDrawer(Gravity.END)
            }
        }
        findViewById<AppCompatEditText>(R.id.search_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Searches on every keystroke, so the list updates as the user types.
                if (s.length > 0) {
                    searchData(s.toString())
                } else {
                    // before > 0 means characters were just deleted. Clearing the box therefore
                    // restores the full list, while an empty change that removed nothing does
                    // nothing.
                    if (before > 0 && this@Directory::mdataset.isInitialized) {
                        refreshIndex(mdataset)
                    }
                }

            }

        })
        findViewById<AppCompatEditText>(R.id.search_name).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // && binds tighter than ||, so either an Enter key event or the IME Done action
                // hides the keyboard.
                if (event != null && event!!.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    utils!!.hideSoftKeyboard(this@Directory)
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false
            }
        })
    }

    /**
     * Runs a case-insensitive substring match over fourteen text fields of each member. A member
     * is kept if any one of those fields contains the search text. When branches are ticked, only
     * members of those branches are searched.
     */
    fun searchData(search: String) {

        val filterlists = ArrayList<DirectoryList>()
        if (this::mdataset.isInitialized && filterbranch.size > 0) {
            for (i in filterbranch!!.indices) {
                for (list in mdataset!!) {
                    if (list.branchId == filterbranch!!.get(i) && (list.name!!.toLowerCase()
                            .contains(search.toLowerCase()) || list.nickname!!.toLowerCase()
                            .contains(search.toLowerCase()) || list.secondary?.toLowerCase()!!
                            .contains(search.toLowerCase()) || list.address!!.toLowerCase()
                            .contains(search.toLowerCase()) || list.blood_group!!.toLowerCase()
                            .contains(search.toLowerCase()) || list.city!!.toLowerCase()
                            .contains(search.toLowerCase()) || list.designation!!.toLowerCase()
                            .contains(search.toLowerCase()) || list.email!!.toLowerCase()
                            .contains(search.toLowerCase()) || list.familyId!!.toLowerCase()
                            .contains(search.toLowerCase()) || list.mobile!!.toLowerCase()
                            .contains(search.toLowerCase()) || list.occupation!!.toLowerCase()
                            .contains(search.toLowerCase()) || list.postoffice!!.toLowerCase()
                            .contains(search.toLowerCase()) || list.state!!.toLowerCase()
                            .contains(search.toLowerCase()) || list.zip!!.toLowerCase()
                            .contains(search.toLowerCase()))
                    ) {
                        filterlists.add(list)
                    }
                }
            }
            // Sorted by name again for the letter index. With a branch filter active and no match,
            // the list shown stays as it was.
            filterlists.sortBy { it.name }
            if (filterlists != null && filterlists!!.isNotEmpty()) {
                refreshIndex(filterlists)
            }
        } else if (this::mdataset.isInitialized && filterbranch.isEmpty()) {
            // Without a branch filter the result is shown even when empty, unlike the branch path
            // above. It also keeps mdataset's order instead of being re-sorted.
            for (list in mdataset!!) {
                if (list.name!!.toLowerCase().contains(search.toLowerCase())
                    || list.nickname!!.toLowerCase().contains(search.toLowerCase())
                    || list.secondary?.toLowerCase()!!.contains(search.toLowerCase())
                    || list.address!!.toLowerCase().contains(search.toLowerCase())
                    || list.blood_group!!.toLowerCase().contains(search.toLowerCase())
                    || list.city!!.toLowerCase().contains(search.toLowerCase())
                    || list.designation!!.toLowerCase().contains(search.toLowerCase())
                    || list.email!!.toLowerCase().contains(search.toLowerCase())
                    || list.familyId!!.toLowerCase().contains(search.toLowerCase())
                    || list.mobile!!.toLowerCase().contains(search.toLowerCase())
                    || list.occupation!!.toLowerCase().contains(search.toLowerCase())
                    || list.postoffice!!.toLowerCase().contains(search.toLowerCase())
                    || list.state!!.toLowerCase().contains(search.toLowerCase())
                    || list.zip!!.toLowerCase().contains(search.toLowerCase())
                ) {
                    filterlists.add(list)

                }
            }
            refreshIndex(filterlists)


        }
    }


    /**
     * Produces one start position per letter A to Z. The positions line up with the letters only
     * when items are ordered by initial, which is why the filter paths sort by name first.
     * Example: Cara and Dan give first positions [0, 1]. A and B come before any present letter
     * and get 0, C gets 0, D gets 1, and E to Z stay on 1.
     */
    private fun calculateIndexesForName(items: List<DirectoryList>): ArrayList<Int> {
        val indexes = ArrayList<Int>()
        val index1 = ArrayList<String>()
        val finalindexes = ArrayList<String>()
        val finalindex = ArrayList<Int>()


        val mapIndex = LinkedHashMap<String, Int>()
        val mapfinalindex = LinkedHashMap<String, Int>()


        // Records the position of the first item for each new uppercase initial, in the order the
        // initials appear.
        for (i in items.indices) {
            val name = items[i].name;
            var index = name!!.substring(0,1)
            index = index.toUpperCase()
            if (!mapIndex.containsKey(index)) {
                mapIndex[index] = i
                index1.add(index)
                indexes.add(i)
            }

        }
        // flag turns true once the walk reaches the first letter that has items. npos points at
        // the next unused first-position entry.
        var flag=false;
        var npos=0;
        for (i in Alpha.indices){

            // A present letter takes its first position, and npos then advances. npos is clamped
            // at the last entry so later letters can still read it.
            if (index1.contains(Alpha[i])){
                finalindexes.add(Alpha[i])
                finalindex.add(indexes.get(npos))
                npos++
                if (npos>= indexes!!.size){
                    npos=indexes!!.size-1
                }
                flag = true;
            }else if (!flag){
                finalindexes.add(Alpha[i])
                finalindex.add(0)
            }else{
                // An absent letter after that jumps to the next present letter's start, or to the
                // last present letter's start once none remain.
                finalindexes.add(Alpha[i])
                finalindex.add(indexes.get(npos))

            }

        }

        for (i in finalindexes.indices){
            mapfinalindex[finalindexes.get(i)]=finalindex.get(i)
        }
        return finalindex

    }


    /**
     * Compares the two directory values stored in SharedPrefsUtils. When they differ, it calls
     * Load(true) with a request built from "android", the device id, the stored directory value
     * and a generated key. When they match, it calls Load(false) with no request.
     */
    fun loaddata() {
        val directory = SharedPrefsUtils.getDirectory(context)
        var serverversion= SharedPrefsUtils.getDirectoryServer(context)
        if (directory!=serverversion!!) {
            val deviceId = CommonUtil.getDeviceId(context)!!
            val versionId = SharedPrefsUtils.getDirectory(context)
            val key = CommonUtil.generateKey(context)
            val type = "android"
            directoryViewModel.Load(true, RequestData(type, deviceId, versionId!!, key))
        }else {
            directoryViewModel.Load(false,null)
        }
    }

    /**
     * Sets up the member list with the fast-scroll letter decoration, and the branch list inside
     * the drawer header. Both get linear layouts and fixed sizes; their adapters are attached
     * later by the observers.
     */
    private fun initializeRecycler() {
        val itemDecoration = FastScrollRecyclerViewItemDecoration(context)
        val rviewMembers = findViewById<FastScrollRecyclerView>(R.id.rview_members)
        rviewMembers.setHasFixedSize(true)
        rviewMembers.addItemDecoration(itemDecoration)
        rviewMembers.itemAnimator = DefaultItemAnimator()
        rviewMembers.layoutManager = LinearLayoutManager(rviewMembers.context)


        val rviewGroup = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
            .findViewById<RecyclerView>(R.id.rview_group)
        rviewGroup.setHasFixedSize(true)
        rviewGroup.layoutManager = LinearLayoutManager(rviewGroup.context)


    }
}
