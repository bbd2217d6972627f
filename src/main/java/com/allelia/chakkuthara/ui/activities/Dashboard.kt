/*
 * Runs the home screen, which has a navigation drawer with a member header, a scrolling flash-news
 * line, tiles that open other screens, and the location-update and logout flows. Each onResume
 * calls getLastModified, which stores the server's last-modified dates and then always calls
 * loaddata. loaddata compares those dates with the locally stored ones to choose the arguments for
 * the flash-news and directory view models, whose LiveData observers set up in onCreate update the
 * screen. Updating the location is a chain that runs checkPermission, then createLocationRequest,
 * then showPlacePicker, and ends in onActivityResult, which also re-enters the chain when the user
 * returns from a settings screen.
 */
package com.allelia.chakkuthara.ui.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.Status
import com.allelia.chakkuthara.data.model.LocationData
import com.allelia.chakkuthara.data.model.ModifiedData
import com.allelia.chakkuthara.data.model.ModifiedDateRequest
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.directory.MembersItem
import com.allelia.chakkuthara.rest.RestManager
import com.allelia.chakkuthara.ui.viewmodel.DirectoryViewModel
import com.allelia.chakkuthara.ui.viewmodel.FamilyMemberViewModel
import com.allelia.chakkuthara.ui.viewmodel.FlashnewsViewModel
import com.allelia.chakkuthara.ui.viewmodelfactory.DirectoryViewModelFactory
import com.allelia.chakkuthara.ui.viewmodelfactory.FamilyMemberViewModelFactory
import com.allelia.chakkuthara.ui.viewmodelfactory.FlashnewsViewModelFactory
import com.allelia.chakkuthara.utils.CommonUtil
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.marthoma.base.BaseActivity
import com.rtchagas.pingplacepicker.PingPlacePicker
import com.squareup.picasso.Picasso

import dagger.android.AndroidInjection

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

import kotlinx.android.synthetic.main.dashboard_main.*

import org.jetbrains.anko.sdk27.coroutines.onClick

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Drawer selections arrive through onNavigationItemSelected, registered in ini; the
 * View.OnClickListener side handles only a view with id company_logo.
 */
class Dashboard() : BaseActivity() , View.OnClickListener,  NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; only a second
     * press inside that window reaches super.onBackPressed.
     */
    private var doubleBackToExitPressedOnce: Boolean = false

    /**
     * Filled by AndroidInjection.inject in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var familyMemberViewModelFactory: FamilyMemberViewModelFactory

    @Inject
    lateinit var flashnewsViewModelFactory: FlashnewsViewModelFactory

    @Inject
    lateinit var directoryViewModelFactory: DirectoryViewModelFactory

    @Inject
    lateinit var picasso: Picasso

    /**
     * Assigned in onCreate; loaddata and the observers rely on these being set, which holds
     * because onResume runs after onCreate.
     */
    private lateinit var familyMemberViewModel: FamilyMemberViewModel
    private lateinit var flashnewsViewModel: FlashnewsViewModel
    private lateinit var directoryViewModel: DirectoryViewModel

    /**
     * Request code for the app-details settings screen opened from the permanently-denied dialog;
     * onActivityResult reruns checkPermission for it whatever the result code is.
     */
    val LOCATION_PERMISSION_CODE=119

    /**
     * Request codes must differ from each other and from LOCATION_PERMISSION_CODE, because
     * onActivityResult tells the three flows apart only by this value.
     */
    private val REQUEST_PLACE_PICKER=120
    private val REQUEST_CHECK_SETTINGS=121
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the ViewModelProviders calls below, which read the injected factories.
        AndroidInjection.inject(this)
        // ChangePassword opens on top, and the dashboard still finishes its setup underneath it.
        if(intent.hasExtra("gotopassword")){
            startActivity(Intent(this,ChangePassword::class.java))
        }
        ini()
        initListener()


        flashnewsViewModel= ViewModelProviders.of(this, flashnewsViewModelFactory).get(FlashnewsViewModel::class.java)
        directoryViewModel= ViewModelProviders.of(this, directoryViewModelFactory).get(DirectoryViewModel::class.java)

        // On SUCCESS, each item's news is appended after a "   | " separator into one line. For
        // example, items "A" and "B" give "   | A   | B". ERROR and LOADING leave the current text
        // unchanged.
        flashnewsViewModel.flashnews.observe(this, Observer {

            when (it.status) {

                Status.SUCCESS -> {

                    if (it.data != null){

                      var news=StringBuilder()
                        for( newsItem in it.data){
                            news.append("   | "+newsItem.news)
                        }

                        flash_news.text=news.toString()
                    }

                }
                Status.ERROR -> {
                }
                Status.LOADING -> {

                }
            }
        })


        familyMemberViewModel= ViewModelProviders.of(this, familyMemberViewModelFactory).get(FamilyMemberViewModel::class.java)
        // A non-null member fills the header's image, name and mobile from the server item. A null
        // member falls back to the values cached in SharedPrefsUtils. The branch name always comes
        // from prefs, and Picasso shows ic_person until the image loads.
        familyMemberViewModel.membersItem.observe(this, Observer<MembersItem> {

           if(it!=null) {

               val request=picasso.load(it.image).placeholder(R.drawable.ic_person)
               request.into( nav_view.getHeaderView(0).findViewById<CircleImageView>(R.id.profile_image))

               nav_view.getHeaderView(0).findViewById<AppCompatTextView>(R.id.username).text =
                   it.name
               nav_view.getHeaderView(0).findViewById<AppCompatTextView>(R.id.usermobile).text =
                   it.mobile
               nav_view.getHeaderView(0).findViewById<AppCompatTextView>(R.id.branch_name).text =
                   SharedPrefsUtils.getBranch(context)
           }else{

               val request=picasso.load(SharedPrefsUtils.getProfilePic(context)).placeholder(R.drawable.ic_person)
               request.into( nav_view.getHeaderView(0).findViewById<CircleImageView>(R.id.profile_image))

               nav_view.getHeaderView(0).findViewById<AppCompatTextView>(R.id.username).text =
                   SharedPrefsUtils.getUsername(context)
               nav_view.getHeaderView(0).findViewById<AppCompatTextView>(R.id.usermobile).text =
                   SharedPrefsUtils.getUserphone(context)
               nav_view.getHeaderView(0).findViewById<AppCompatTextView>(R.id.branch_name).text =
                   SharedPrefsUtils.getBranch(context)

           }
        })


        // This observer only closes the progress dialog that loaddata opens for a directory load:
        // it closes on ERROR and on SUCCESS with data.
        directoryViewModel.familyItem.observe(
            this, Observer {
                when (it.status) {

                    Status.SUCCESS -> {

                        if (it.data != null) {

                            ShowDialog(false)
                        }
                    }
                    Status.ERROR -> {

                        ShowDialog(false)
                    }
                    Status.LOADING -> {

                    }

                }
            }
        )


        // The !! throws if no user id is stored in prefs.
        familyMemberViewModel.Load(true,SharedPrefsUtils.getUser_id(context)!!)









    }

    private fun ini() {

        // The update_location drawer entry stays visible only when the stored relation id equals
        // "1".
        if(!SharedPrefsUtils.getRelationId(context).equals("1")){

            nav_view.menu.findItem(R.id.update_location).isVisible=false
        }


        // A marquee TextView scrolls only while it is selected.
        flash_news.setSelected(true);
        nav_view.setNavigationItemSelectedListener(this)
    }




    /**
     * Dispatches on the request code, and the outer try catches anything thrown here, such as
     * data!! on a result with no Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Runs again once the user turned location on in the settings dialog, and the place
            // picker then opens; a cancelled dialog ends the update.
            if (requestCode == REQUEST_CHECK_SETTINGS) {
                if (resultCode == Activity.RESULT_OK) createLocationRequest()
            } else if (requestCode == REQUEST_PLACE_PICKER) {
                if (resultCode == Activity.RESULT_OK) {

                    // data!! throws if the picker returns RESULT_OK without an Intent, and the
                    // outer catch takes it.
                    val place = PingPlacePicker.getPlace(data!!)
                    try {

                        val key = CommonUtil.generateKey(this)
                        // If place or its latLng is null, the safe calls yield null and toString
                        // gives the text "null"; otherwise a latitude of 9.5 becomes "9.5".
                        val lat = place?.getLatLng()?.latitude.toString()
                        val lng = place?.getLatLng()?.longitude.toString()

                        // The payload holds the platform tag, the generated key, the two
                        // coordinate strings and the family id; getFamilyId!! throws into the
                        // inner catch if none is stored.
                        val locationData = LocationData(
                            "android",
                            key, lat, lng, SharedPrefsUtils.getFamilyId(context)!!
                        )




                        RestManager.UpdateLocation(context, locationData).enqueue(object : Callback<JsonObject> {
                            // The counter lives on this callback object, and clone().enqueue(this)
                            // reuses the same object, so the count carries across retries. Each
                            // new location update creates a fresh callback that starts at zero:
                            // failures at counts 0 and 1 retry, and a failure at count 2 shows the
                            // toast.
                            private var retries = 0

                            override fun onFailure(call: Call<JsonObject>, t: Throwable) {

                                // The dialog closes on the first failure, so any retries that
                                // follow run without it.
                                ShowDialog(false)

                                // Tried three times in all, then the user is told.
                                if (retries++ < 2) call.clone().enqueue(this)
                                else Toast.makeText(this@Dashboard.context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show()
                            }

                            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                                ShowDialog(false)
                                // Both branches toast the server's "response" text, so the user
                                // sees the server's message whatever the status is; an HTTP error
                                // without a body shows its status text.
                                if (response.body()?.get("status")?.asInt == 1) {
                                    Toast.makeText(this@Dashboard.context, response.body()!!.get("response").asString, Toast.LENGTH_SHORT).show()

                                } else {

                                    Toast.makeText(this@Dashboard.context, response.body()?.get("response")?.asString ?: response.message(), Toast.LENGTH_SHORT).show()

                                }
                            }

                        })
                        // This runs on the main thread, and Retrofit delivers Android callbacks on
                        // the main thread, so the dialog is shown before either callback can hide
                        // it.
                        ShowDialog(true)


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }else if (requestCode == LOCATION_PERMISSION_CODE) {

                // On return from app settings the permission is checked again, and a grant given
                // there continues into createLocationRequest.
                checkPermission()

            }
        }
        catch (e:Exception){
            e.printStackTrace()
        }


    }

   /**
    * Each block compares the local date with the server date saved by getLastModified, and a
    * difference triggers a load that sends the local date. The !! on the server value throws if no
    * server date has ever been stored.
    */
   fun loaddata() {


        /*Flashnews Check*/

        if (SharedPrefsUtils.get_flashnews_date(context) != SharedPrefsUtils.get_flashnews_server(context)!!) {



            // A changed date passes true with a request built from the device id, the local date
            // and a fresh key; matching dates pass false and null.
            flashnewsViewModel.Load(
                true,
                RequestData("android", CommonUtil.getDeviceId(context)!!, SharedPrefsUtils.get_flashnews_date(context)!!,CommonUtil.generateKey(context))
            )
        } else {

            flashnewsViewModel.Load(false, null)
        }


        /*Directory Check*/

        if (SharedPrefsUtils.getDirectory(context)!= SharedPrefsUtils.getDirectoryServer(context)!!) {

            directoryViewModel.Load(
                true,
                RequestData("android", CommonUtil.getDeviceId(context)!!, SharedPrefsUtils.getDirectory(context)!!,CommonUtil.generateKey(context))
            )

            // The directory observer in onCreate closes this dialog.
            ShowDialog(true)
        }


    }

    /**
     * Makes one POST per call. With status 1 it stores six server dates, of which loaddata reads
     * only the flash-news and members ones. A non-1 status, a missing body or a network failure
     * still reaches loaddata, which then compares against whatever server dates were saved
     * earlier.
     */
    fun getLastModified(){

        RestManager.LastModified(
            context,
            ModifiedDateRequest("android",CommonUtil.getDeviceId(context)!!, CommonUtil.generateKey(context),SharedPrefsUtils.getUser_id(context))
        ).enqueue(object :
            Callback<ModifiedData> {
            override fun onResponse(
                call: Call<ModifiedData>,
                response: Response<ModifiedData>
            ) {

                if (response.body() != null && response.body()!!.status == 1) {

                    SharedPrefsUtils.set_news_event_server(context, response.body()?.modifiedDate?.news)
                    SharedPrefsUtils.set_Committee_server(context, response.body()?.modifiedDate?.commitee)
                    SharedPrefsUtils.setDirectoryServer(context, response.body()?.modifiedDate?.members)
                    SharedPrefsUtils.set_flashnews_server(context,response.body()?.modifiedDate?.flashnews)
                    SharedPrefsUtils.sethistory_date_server(context,response.body()?.modifiedDate?.message)
                    SharedPrefsUtils.setaboutfamily_date_server(context,response.body()?.modifiedDate?.about_family)
                }

                loaddata()

            }


            override fun onFailure(call: Call<ModifiedData>, t: Throwable) {

                loaddata()

            }


        })

    }


    /**
     * menu_bt opens the drawer from the start edge, and each menu tile starts one screen through
     * Anko's onClick.
     */
    private  fun initListener() {


        menu_bt.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {


                drawer_layout.openDrawer(GravityCompat.START)

            }

        })


        menu1.onClick {
            startActivity(Intent(this@Dashboard, Message::class.java))
        }

        menu2.onClick {
            startActivity(Intent(this@Dashboard, Aboutfamily::class.java))
        }


        menu3.onClick {
            startActivity(Intent(this@Dashboard, Directory::class.java))
        }

        menu4.onClick {
            startActivity(Intent(this@Dashboard, Committee::class.java))
        }
        menu5.onClick {
            startActivity(Intent(this@Dashboard, Notification::class.java))
        }

        menu6.onClick {
            startActivity(Intent(this@Dashboard, LocationsActivity::class.java))
        }

    }


    /**
     * Clears every drawer check so no entry stays highlighted after returning. It then runs the
     * last-modified check, so data is refreshed on every return to the dashboard, not only at
     * creation.
     */
    override fun onResume(){
        super.onResume()

       for (i in 0 until nav_view.menu.size()) {
            nav_view.menu.getItem(i).isChecked = false
        }

        getLastModified()


    }

    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }

        doubleBackToExitPressedOnce = true
        Toast.makeText(this,"Press again to exit",Toast.LENGTH_SHORT).show()


        // Handler() with no arguments binds to the current thread's looper, which here is the main
        // thread.
        Handler().postDelayed(object : Runnable{
            override fun run() {
                doubleBackToExitPressedOnce = false

            }

        }, 2000)
    }

    override fun getLayoutResource(): Int {
        return R.layout.dashboard_main
    }


    /**
     * Every branch, including ids not listed, closes the drawer and returns true. Logout runs only
     * after the user confirms with Yes, and No just dismisses the dialog.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {


        when (item.itemId) {

            R.id.logout -> {
                val builder = AlertDialog.Builder(this)


                builder.setMessage("Are you sure want to Logout?")

                builder.setPositiveButton("Yes",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(
                            di: DialogInterface,
                            i: Int
                        ) {

                            logout()


                        }
                    })


                builder.setNegativeButton("No",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(
                            di: DialogInterface,
                            i: Int
                        ) {

                        }
                    })

                val alert = builder.create()
                alert.show()


            }

            R.id.member_info -> {
                val i = Intent(this, FamilyDetails::class.java)
                i.putExtra("family_id", SharedPrefsUtils.getFamilyId(context))
                startActivity(i)

            }

            R.id.contact_us-> {
                startActivity(Intent(this, ContactUs::class.java))

            }

            R.id.change_pass -> {

                    startActivity(Intent(this, ChangePassword::class.java))

            }

            R.id.update_location->{
                checkPermission()
            }




        }

        drawer_layout.closeDrawer(GravityCompat.START)
        return true

    }



    /**
     * Builds a balanced-power request (10000 ms interval, 5000 ms fastest) only to ask the
     * SettingsClient whether the device settings meet it; no location updates are requested.
     * Success opens the place picker. A resolvable failure shows the system dialog, whose result
     * returns as REQUEST_CHECK_SETTINGS. Any other failure ends the flow with no message.
     */
    fun createLocationRequest() {
        val locationRequest: LocationRequest = LocationRequest.create()
            .setInterval(10000)
            .setFastestInterval(5000)
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        var client: SettingsClient = LocationServices.getSettingsClient(this)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        // Listeners registered with an Activity are removed when that activity stops, so a result
        // that arrives after onStop is dropped.
        task.addOnSuccessListener(this, object : OnSuccessListener<LocationSettingsResponse> {
            override fun onSuccess(response: LocationSettingsResponse?) {

                showPlacePicker()
            }

        })

        task.addOnFailureListener(
            this, object : OnFailureListener {
                override fun onFailure(e: Exception) {

                    if (e is ResolvableApiException) {

                        try {

                            e.startResolutionForResult(
                                this@Dashboard,
                                REQUEST_CHECK_SETTINGS
                            );
                        } catch (sendEx: IntentSender.SendIntentException) {
                            sendEx.printStackTrace()
                        }
                    }

                }
            }
        )

    }

    /**
     * The same gcp_api string resource is passed as both keys. The picked place comes back to
     * onActivityResult under REQUEST_PLACE_PICKER, and a failure to build or start the intent is
     * only printed.
     */
    private fun showPlacePicker() {
        val builder = PingPlacePicker.IntentBuilder()
            .setAndroidApiKey(resources.getString(R.string.gcp_api))
            .setMapsApiKey(resources.getString(R.string.gcp_api))

        try {

            var intent = builder.build(this)

            startActivityForResult(intent, REQUEST_PLACE_PICKER);
        } catch (ex: Exception) {
            ex.printStackTrace();
        }
    }

    /**
     * On grant, the flow moves on to the location-settings check. A denial that is not permanent
     * asks again at once, so the request repeats until it is granted or becomes permanent. A
     * permanent denial offers the app-details settings screen instead. A rationale request
     * continues straight to the system prompt without showing one.
     */
    fun checkPermission(){

        Dexter.withActivity(this)
            .withPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object:  PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    createLocationRequest()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    // The !! throws if Dexter passes a null response.
                    if (response!!.isPermanentlyDenied()) {
                        // open device settings when the permission is
                        // denied permanently


                            var builder = AlertDialog.Builder(this@Dashboard);
                            builder.setTitle("Permission Required")
                                .setMessage(
                                    "Location permission is required to get user location. " +
                                            "Click Yes to grant permission"
                                )
                                .setPositiveButton("Yes",
                                    object : DialogInterface.OnClickListener {
                                        override fun onClick(
                                            di: DialogInterface,
                                            i: Int
                                        ) {

                                            var intent =
                                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.data = Uri.fromParts("package", packageName, null);
                                            startActivityForResult(
                                                intent,
                                                LOCATION_PERMISSION_CODE
                                            );
                                        }
                                    })
                                .setNegativeButton("No",
                                    object : DialogInterface.OnClickListener {
                                        override fun onClick(
                                            di: DialogInterface,
                                            i: Int
                                        ) {
                                            Toast.makeText(
                                                context,
                                                "Can't get location without granting permission",
                                                Toast.LENGTH_SHORT
                                            ).show();
                                        }
                                    })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                    } else {
                        checkPermission()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    token!!.continuePermissionRequest();
                }

            })
            .check();
    }



    /**
     * Sends the same request shape as getLastModified. Only status 1 clears the stored preferences
     * and replaces this screen with Login, using CLEAR_TOP and NEW_TASK before finishing. Any
     * other status or a failure just hides the dialog and leaves the user signed in.
     */
    private fun logout() {

        RestManager.logout(
            context,
            ModifiedDateRequest("android",CommonUtil.getDeviceId(context)!!, CommonUtil.generateKey(context),SharedPrefsUtils.getUser_id(context))
        ).enqueue(object : Callback<JsonObject> {

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {

                ShowDialog(false)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                ShowDialog(false)
                if (response.body()?.get("status")?.asInt == 1) {

                    SharedPrefsUtils.removePreference(context)
                    val i=Intent(this@Dashboard, Login::class.java)
                    i.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(i)
                    finish()





                }
            }

        })
        // As in the location update, the dialog is shown before either main-thread callback can
        // close it.
        ShowDialog(true)
    }
    override fun onClick(v: View?) {

        // v!! throws if a null view is passed.
        when(v!!.id){

            R.id.company_logo->{
                val myIntent = Intent(Intent.ACTION_VIEW)
                myIntent.data = Uri.parse("http://app-maker.example/")
                startActivity(myIntent)
            }

        }
    }

}
