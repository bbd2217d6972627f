/*
 * Shows a Google map with one marker per directory entry from LocationsViewModel, a search box
 * that moves the camera to a picked name, and a custom info window with map, call and details
 * buttons. The list and the map arrive in either order. The observer and onMapReady both call
 * updateMap, which does nothing until the map exists and then redraws every marker. It also
 * rebuilds mHashMap from marker to familyId, which the info window, its button listeners and the
 * search use to find entries in mdataset. Location goes through a chain: the Dexter permission
 * check, then the settings check in createLocationRequest, then getLastLocation, which saves the
 * fix in SharedPrefsUtils and centres the camera. onActivityResult restarts the chain when the
 * settings screen or the resolution dialog returns.
 */
package com.allelia.chakkuthara.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.model.directory.DirectoryList
import com.allelia.chakkuthara.ui.viewmodel.LocationsViewModel
import com.allelia.chakkuthara.ui.viewmodelfactory.LocationsViewModelFactory
import com.allelia.chakkuthara.utils.OnInfoWindowElemTouchListener
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.chakkuthara.utils.Utils
import com.allelia.chakkuthara.utils.custom.MapWrapperLayout
import com.allelia.marthoma.base.BaseActivity
import com.squareup.picasso.Picasso

import dagger.android.AndroidInjection

import javax.inject.Inject

class LocationsActivity : BaseActivity(), OnMapReadyCallback {
    @Inject
    lateinit var locationsViewModelFactory: LocationsViewModelFactory

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var utils: Utils

    override fun getLayoutResource() = R.layout.locations

    private lateinit var locationsViewModel: LocationsViewModel

    /**
     * Request code for the app details settings screen opened from the permission-denied dialog;
     * onActivityResult matches it and runs checkPermission again, whatever the result code.
     */
    val LOCATION_PERMISSION_CODE = 119

    private var mMap: GoogleMap? = null

    /**
     * Request code passed to startResolutionForResult; it differs from LOCATION_PERMISSION_CODE so
     * onActivityResult can tell the two returns apart.
     */
    private val REQUEST_CHECK_SETTINGS = 110

    private var mFusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Set only in getLastLocation's success listener; the search box's text watcher checks
     * isInitialized before animating back to it.
     */
    private lateinit var latLng: LatLng

    /**
     * Assigned only by the observer, and only with a non-empty list. getData and getDatabyName
     * read it without an initialization check, so they must only run after markers exist, which
     * themselves need this list.
     */
    private lateinit var mdataset: List<DirectoryList>

    /**
     * Names appended by SetupAutoCompletion in mdataset order; it backs the dropdown adapter and
     * the name lookup in the item click listener.
     */
    var member_list = ArrayList<String>()

    /**
     * A single inflated view shared by every marker; getInfoWindow rewrites its texts each time a
     * window opens.
     */
    private var infoWindow: ViewGroup? = null

    /**
     * Each listener is bound to one button of infoWindow and learns which marker is open through
     * setMarker in getInfoWindow.
     */
    private var infoButtonListener: OnInfoWindowElemTouchListener? = null
    private var calloButtonListener: OnInfoWindowElemTouchListener? = null
    private var cDetailButtonListener: OnInfoWindowElemTouchListener? = null
    /**
     * Maps each marker drawn by updateMap to its entry's familyId; cleared and refilled on every
     * redraw.
     */
    private val mHashMap = HashMap<Marker, String>()

    /**
     * Injection must come before anything touches utils or the factory, and Ini must run before
     * Listners, because Listners dereferences infoWindow, which Ini inflates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidInjection.inject(this)
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        Ini()
        Listners()
        checkPermission()

        locationsViewModel = ViewModelProviders.of(this, locationsViewModelFactory)
            .get(LocationsViewModel::class.java)

        // Null or empty lists are ignored, so the map and autocomplete keep the last non-empty
        // data.
        locationsViewModel.getLocations().observe(this, Observer<List<DirectoryList>> {
            if (!it.isNullOrEmpty()) {
                mdataset = it
                SetupAutoCompletion()
                updateMap()
            }
        })

        locationsViewModel.Load(true)
    }

    /**
     * intialization code
     */
    private fun Ini() {
        setToolBar("Locations")

        // Inflated with no parent, so the view stays detached from the layout and is only shown by
        // the map through getInfoWindow; getMapAsync below calls onMapReady later, never during
        // this method.
        infoWindow =
            layoutInflater.inflate(R.layout.info_window, null) as ViewGroup?
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)

        // The loading overlay stays visible until updateMap draws the markers and hides it.
        val map_loading_rl = findViewById<RelativeLayout>(R.id.map_loading_rl)
        map_loading_rl.visibility = View.VISIBLE

    }

    /**
     * autocompleteion Set Code
     */
    private fun SetupAutoCompletion() {
        // Copies each entry's name in order, so index i of member_list matches index i of mdataset
        // for the names added by this call.
        for (i in mdataset.indices) {
            val directoryList = mdataset[i]
            member_list.add(directoryList.name)
        }
        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, member_list)
        val e_search_et = findViewById<AutoCompleteTextView>(R.id.search_et)
        e_search_et.setAdapter(adapter)
    }

    /**
     * Listeners code
     */
    private fun Listners() {
        // Each button listener looks up the open marker's familyId in mHashMap and then the entry
        // via getData; an id with no entry shows a "No data found" toast instead of acting.
        infoButtonListener =
            object : OnInfoWindowElemTouchListener(infoWindow!!.findViewById(R.id.map_button)) {
                override fun onClickConfirmed(v: View, marker: Marker) {
                    // The non-null assertion relies on the marker coming from updateMap, which
                    // records a familyId for every marker it adds.
                    val family_id = mHashMap[marker]
                    val directoryList = getData(family_id!!)
                    if (directoryList != null) {
                        utils.openMap(
                            directoryList.latitude,
                            directoryList.longitude,
                            directoryList.name
                        )
                    } else
                        Toast.makeText(
                            getContext(),
                            "No data found",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                }
            }

        calloButtonListener =
            object : OnInfoWindowElemTouchListener(infoWindow!!.findViewById(R.id.calls_button)) {
                override fun onClickConfirmed(v: View, marker: Marker) {
                    val family_id = mHashMap[marker]
                    val directoryList = getData(family_id!!)
                    if (directoryList != null)
                        // The entry's mobile value is handed to utils.callIntent unchanged.
                        utils.callIntent(getContext(), directoryList.mobile)
                    else
                        Toast.makeText(
                            getContext(),
                            "No data found",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                }
            }

        cDetailButtonListener =
            object :
                OnInfoWindowElemTouchListener(infoWindow!!.findViewById(R.id.details_button)) {
                override fun onClickConfirmed(v: View, marker: Marker) {
                    val family_id = mHashMap[marker]
                    // A familyId of "0" is treated as having no details; any other value goes to
                    // FamilyDetails as the "family_id" extra.
                    if (family_id.toString() != "0") {
                        val intent =
                            Intent(this@LocationsActivity, FamilyDetails::class.java)
                        intent.putExtra("family_id", family_id)
                        startActivity(intent)
                    } else
                        Toast.makeText(
                            getContext(),
                            "No data found",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                }
            }

        // Google Maps draws an info window as a static image, so plain click listeners on its
        // buttons never fire. These touch listeners work together with MapWrapperLayout, which
        // getInfoWindow hands the marker and the window.
        infoWindow!!.findViewById<AppCompatImageButton>(R.id.map_button)
            .setOnTouchListener(infoButtonListener)
        infoWindow!!.findViewById<AppCompatImageButton>(R.id.calls_button)
            .setOnTouchListener(calloButtonListener)
        infoWindow!!.findViewById<AppCompatImageButton>(R.id.details_button)
            .setOnTouchListener(cDetailButtonListener)
        findViewById<AutoCompleteTextView>(R.id.search_et).setOnEditorActionListener(
            object :
                TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // The && binds tighter than ||, so the keyboard is hidden either for an Enter
                    // key event or for the Done action; returning false leaves the default editor
                    // handling in place.
                    if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE
                    ) {
                        utils.hideSoftKeyboard(this@LocationsActivity)
                    }
                    return false
                }
            })
        findViewById<AutoCompleteTextView>(R.id.search_et).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty text with before > 0 means the user deleted the query, not the initial
                // empty state. The camera then goes back to latLng, once getLastLocation has set
                // it.
                if (s.isEmpty() && before > 0 && this@LocationsActivity::latLng.isInitialized)
                    mMap!!.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng,
                            10f
                        )
                    )
            }
        })
        // The keyboard is hidden first. The picked name is then resolved to an entry, and the
        // camera jumps, without animation, to zoom 15 on the marker whose familyId matches.
        findViewById<AutoCompleteTextView>(R.id.search_et).onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, rowId ->
                utils.hideSoftKeyboard(this@LocationsActivity)
                // The row's text is used instead of position, because position indexes the
                // filtered dropdown, not member_list.
                val selectedItem = (view as TextView).text.toString()
                for (i in member_list.indices) {
                    val strName2 = member_list[i]
                    // Matches the first name equal to the picked text, then stops at the
                    // break. With duplicate names, the earlier entry wins.
                    if (strName2 == selectedItem) {
                        // getDatabyName also returns the first entry with that name, so the same
                        // earlier duplicate is used here.
                        val member = getDatabyName(member_list[i])
                        if (member != null)
                            run {
                                // Every marker with the member's familyId gets a moveCamera call,
                                // so when several share it, the last one in HashMap iteration
                                // order decides where the camera ends.
                                for ((key, value) in mHashMap) {
                                    if (value == member.familyId) {
                                        mMap!!.moveCamera(
                                            CameraUpdateFactory.newLatLngZoom(
                                                key.position,
                                                15f
                                            )
                                        )
                                    }
                                }
                            }
                        break
                    }
                }
            }
    }

    /**
     * Adding markers to google map
     */
    fun updateMap() {
        // Until the map is ready there is nothing to draw on; onMapReady calls this again.
        if (mMap == null) return
        // Clearing both the map and mHashMap first keeps a redraw from leaving stale markers or
        // stale keys behind.
        mMap!!.clear()
        mHashMap.clear()
        if (!mdataset.isNullOrEmpty()) {
            val builder = LatLngBounds.Builder()
            for (directoryList in mdataset) {
                val latLng = LatLng(
                    directoryList.latitude.toDouble(),
                    directoryList.longitude.toDouble()
                )
                // The title set here is the standard marker title; the custom adapter below draws
                // its own view and does not show it.
                val marker = mMap!!.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title(directoryList.name)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
                )
                // Several entries with the same familyId produce several markers mapped to that
                // same id.
                mHashMap[marker] = directoryList.familyId
                builder.include(latLng)
            }
        }
        // The adapter is installed on each redraw. Because getInfoWindow returns a full view, the
        // map never falls back to getInfoContents.
        mMap!!.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                val family_id = mHashMap[marker]
                // With duplicate familyIds, the text shown comes from the first matching entry in
                // mdataset.
                val directoryList = getData(family_id!!)
                // When no entry matches, the shared view keeps whatever text it showed for the
                // last marker.
                if (directoryList != null) {
                    infoWindow!!.findViewById<AppCompatTextView>(R.id.title).text = directoryList.name
                    infoWindow!!.findViewById<AppCompatTextView>(R.id.branch_tv).setText(directoryList.branch)
                    infoWindow!!.findViewById<AppCompatTextView>(R.id.address_tv).setText(directoryList.address)
                }
                // The listeners must learn the marker before the window is returned, since touches
                // on the shown window are resolved through it.
                infoButtonListener!!.setMarker(marker)
                calloButtonListener!!.setMarker(marker)
                cDetailButtonListener!!.setMarker(marker)

                val wrapper =
                    findViewById<MapWrapperLayout>(R.id.map_relative_layout)
                wrapper.setMarkerWithInfoWindow(marker, infoWindow)

                return infoWindow!!
            }

            override fun getInfoContents(marker: Marker): View? {
                return null
            }
        })

        // Runs after every redraw, so the overlay is hidden once the map is ready and data has
        // arrived, whichever came last.
        val map_loading_rl = findViewById<RelativeLayout>(R.id.map_loading_rl)
        map_loading_rl.visibility = View.GONE
    }

    /**
     * methtos to get family details for markets
     */
    fun getData(family_id: String): DirectoryList? {
        // Linear scan returning the first entry whose familyId equals the argument, or null. For
        // ids ["a","b","c"] and "b", the second entry is returned.
        for (directoryList in mdataset) {
            if (directoryList.familyId == family_id) {
                return directoryList
            }
        }
        return null
    }

    /**
     * Same scan as getData but by exact name match; returns null when no entry has that name.
     */
    fun getDatabyName(name: String): DirectoryList? {
        for (directoryList in mdataset) {
            if (directoryList.name == name) {
                return directoryList
            }
        }
        return null
    }

    /**
     * location updating code
     */
    private fun getLastLocation(): Unit {
        this.let {
            if (mFusedLocationClient != null) {
                mFusedLocationClient?.lastLocation?.let {
                    // The listener is tied to this activity, so the Tasks API removes it when the
                    // activity stops; a null location means no cached fix.
                    it.addOnSuccessListener(this, OnSuccessListener { location ->
                        location?.let {
                            // A fresh fix is stored as strings so later reads, and the fallback
                            // below, see the newest coordinates.
                            SharedPrefsUtils.set_latitude(this, location.latitude.toString())
                            SharedPrefsUtils.set_longitude(this, location.longitude.toString())
                        }

                        // With no fresh fix, this falls back to the coordinates saved earlier in
                        // SharedPrefsUtils, or to its default ones if nothing was ever saved.
                        latLng = LatLng(
                            SharedPrefsUtils.getLatitude(getContext())!!.toDouble(),
                            SharedPrefsUtils.getLongitude(getContext())!!.toDouble()
                        )
                        // If the map isn't ready yet, only latLng is stored; the camera is not
                        // moved later by this code.
                        if (mMap != null)
                            mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10f))
                    })
                }
            }
        }
        // isMyLocationEnabled needs the fine location permission, so it is set only after
        // checkSelfPermission confirms it and only if the map already exists.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Access to the location has been granted to the app.
            if (mMap != null) {
                mMap!!.isMyLocationEnabled = true
            }
        }
    }

    /**
     * Stores the map, sets it up and, if the list is already loaded, draws the markers now.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        val wrapper =
            findViewById<MapWrapperLayout>(R.id.map_relative_layout)
        // The 59 dp value is turned into pixels for the current screen density before the wrapper
        // gets it with the map.
        wrapper.init(googleMap, utils.getPixelsFromDp(this@LocationsActivity, 59f))

        if (mMap != null) {
            mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        }
        if (mMap != null) {
            val uiSettings = mMap!!.uiSettings
            uiSettings?.isAllGesturesEnabled = true
        }
        if (mMap != null) {
            // Any camera move hides the soft keyboard when it is showing; this relies on a focused
            // view existing, which the search box provides while typing.
            mMap!!.setOnCameraMoveListener(object : GoogleMap.OnCameraMoveListener {
                override fun onCameraMove() {
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (imm.isAcceptingText()) {
                        imm.hideSoftInputFromWindow(window.currentFocus!!.windowToken, 0);
                    }
                }
            })
        }
        // The list may have come first: its markers go on the map now.
        if (this::mdataset.isInitialized) updateMap()
    }

    /**
     * checking permission statement
     */
    private fun checkPermission() {
        // Dexter asks for fine location. A grant starts the settings check, and a denial shows a
        // dialog offering the app settings screen.
        Dexter.withActivity(this).withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {


                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    createLocationRequest()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    AlertDialog.Builder(this@LocationsActivity)
                        .setTitle("Permission Required")
                        .setMessage(
                            "Location permission is required to get user location. Click Yes to grant permission"
                        ).setPositiveButton("Yes",
                            DialogInterface.OnClickListener { dialogInterface, i ->
                                val intent = Intent()
                                // Opens this app's page in system settings. On return,
                                // onActivityResult with LOCATION_PERMISSION_CODE runs
                                // checkPermission again, so a permission granted there is picked
                                // up.
                                intent.action =
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri =
                                    Uri.fromParts(
                                        "package",
                                        this@LocationsActivity.packageName,
                                        null
                                    )
                                intent.data = uri
                                startActivityForResult(
                                    intent,
                                    LOCATION_PERMISSION_CODE
                                )
                            }
                        ).setNegativeButton("No",
                            DialogInterface.OnClickListener { dialogInterface, i ->
                                Toast.makeText(
                                    this@LocationsActivity,
                                    "Can't get location without granting permission",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }).setIcon(android.R.drawable.ic_dialog_alert)
                        .show()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // Continuing without a custom rationale lets the system permission dialog
                    // appear again straight away.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * create permission request location code
     */
    protected fun createLocationRequest() {
        // The request asks for 10000 ms updates, no faster than 5000 ms, at balanced accuracy.
        // Here it only feeds the settings check; the position itself comes from lastLocation.
        val locationRequest = LocationRequest.create()
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        // checkLocationSettings reports whether device settings meet the request; success reads
        // the last location, and a resolvable failure shows the system dialog.
        val client: SettingsClient = LocationServices.getSettingsClient(this)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener(this, object : OnSuccessListener<LocationSettingsResponse?> {
            override fun onSuccess(locationSettingsResponse: LocationSettingsResponse?) {
                getLastLocation()
            }
        })

        task.addOnFailureListener(this, object : OnFailureListener {
            override fun onFailure(e: Exception) {
                // Failures that are not ResolvableApiException are ignored, so no location is read
                // in that case.
                if (e is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        e.startResolutionForResult(
                            this@LocationsActivity,
                            REQUEST_CHECK_SETTINGS
                        )
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // A failed resolution launch is only logged; the chain stops there until
                        // the permission flow runs again.
                        sendEx.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * For REQUEST_CHECK_SETTINGS, a cancelled dialog re-runs the settings check, which shows the
     * dialog again while settings stay unmet; acceptance goes straight to getLastLocation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Check for the integer request code originally supplied to startResolutionForResult().
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_CANCELED) {
                createLocationRequest()
            }

            if (resultCode == Activity.RESULT_OK) {
                getLastLocation()
            }
        } else if (requestCode == LOCATION_PERMISSION_CODE) {
            // Returning from the app settings screen re-checks the permission, which restarts the
            // chain if it is now granted.
            checkPermission()
        }
    }
}
