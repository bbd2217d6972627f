/*
 * Shows one family's details screen: the family id comes from the launching intent, the view model
 * loads the family, and its observer fills the photo and address fields and then requests the
 * member list using the family's internalId. When the members arrive they are shown in
 * recycler_family and kept in membersList. The birthday, wedding and blood-group buttons share the
 * second list, rview_family, and the shared flag field picks which view of membersList it shows.
 * When the family id matches the stored family and the relation id is "1", an upload button
 * appears. It runs a permission check, then a camera-or-gallery choice, and the picked file comes
 * back through onActivityResult to uploadImage, which sends it as a multipart request behind a
 * progress dialog.
 */
package com.allelia.chakkuthara.ui.activities

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.dhaval2404.imagepicker.ImagePicker
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.koushikdutta.ion.Ion
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.model.directory.FamilyItem
import com.allelia.chakkuthara.data.model.directory.MembersItem
import com.allelia.chakkuthara.ui.adapter.FamilyMemberAdapter
import com.allelia.chakkuthara.ui.adapter.FamilyMenuAdapter
import com.allelia.chakkuthara.ui.viewmodel.FamilyDetailsViewModel
import com.allelia.chakkuthara.ui.viewmodelfactory.FamilyDetailsViewModelFactory
import com.allelia.chakkuthara.utils.CameraActivity
import com.allelia.chakkuthara.utils.CommonUtil
import com.allelia.chakkuthara.utils.Constants
import com.allelia.chakkuthara.utils.GalleryDialog
import com.allelia.chakkuthara.utils.Interfaces
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.chakkuthara.utils.Utils
import com.allelia.marthoma.base.BaseActivity
import com.squareup.picasso.Picasso

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.family_details.*

import java.io.File

import javax.inject.Inject

class FamilyDetails : BaseActivity() {
    override fun getLayoutResource(): Int = R.layout.family_details
    private lateinit var familyDetailsViewModel: FamilyDetailsViewModel
    @Inject
    lateinit var familyDetailsViewModelFactory: FamilyDetailsViewModelFactory
    /**
     * Stays null when the intent has no "family_id" extra, and then no family is loaded and the
     * upload button stays hidden.
     */
    private var family_id: String? = null
    private lateinit var familyMemberAdapter: FamilyMemberAdapter
    private lateinit var familyMenuAdapter: FamilyMenuAdapter
    /**
     * Starts empty, so a menu button pressed before the members observer fires refreshes the menu
     * adapter with an empty list.
     */
    private var membersList = ArrayList<MembersItem>()
    @Inject
    lateinit var picasso: Picasso
    /**
     * Cached from the observer so the map button can read latitude and longitude; it stays null
     * until the first non-null item arrives.
     */
    private var familyItem: FamilyItem? = null
    @Inject
    lateinit var utils: Utils
    /**
     * A new dialog is built on each upload; the upload callback only dismisses the most recent
     * one.
     */
    private var progressBar: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before ViewModelProviders.of below, because the factory, picasso
        // and utils are lateinit fields filled here.
        AndroidInjection.inject(this)
        setToolBar("")
        initListener()
        if (intent.hasExtra("family_id")) {
            family_id = intent.getStringExtra("family_id")!!
        }
        // Layout managers are set before any adapter is attached to either list.
        initializeRecycler()
        familyMemberAdapter =
            FamilyMemberAdapter(
                getContext(),
                ArrayList()
            )
        // The menu adapter starts with no items; its real content is supplied later through
        // refresh(flag, membersList) from the menu buttons.
        familyMenuAdapter =
            FamilyMenuAdapter(
                ArrayList(),
                utils,
                -1
            )
        familyDetailsViewModel =
            ViewModelProviders.of(this, familyDetailsViewModelFactory).get(FamilyDetailsViewModel::class.java)
        familyDetailsViewModel.familyItem.observe(this, Observer { item ->
            if (item != null) {
                familyItem = item
                picasso.load(item.familyPhoto).placeholder(R.drawable.family).into(famity_photo)
                branch_tv.text = item.branch
                address_tv.text = item.address
                postoffice_tv.text = item.postoffice
                city_tv.text = item.city
                state_tv.text = item.state
                zip_tv.text = item.zip
                // The map button is only ever made visible here, so a family whose latitude equals
                // the empty string keeps it hidden.
                if (item.latitude != "") {
                    map_bt.visibility = View.VISIBLE
                }
                // Members are requested only after the family item is known, so the two loads
                // always run in sequence.
                familyDetailsViewModel.getFamilyMembersList(true, item.internalId)
            }
        })
        familyDetailsViewModel.membersList.observe(this, Observer { list ->
            if (list != null && list.isNotEmpty()) {
                // The cast relies on the view model delivering an ArrayList at runtime.
                membersList = list as ArrayList<MembersItem>
                familyMemberAdapter.refresh(list)
                // The adapter is attached to recycler_family only here, so the list has no adapter
                // until the first non-empty member list arrives.
                recycler_family.adapter = familyMemberAdapter
            }
        })
        // Only the head of the logged-in family may upload the family photo
        family_id?.let {
            if (it == SharedPrefsUtils.getFamilyId(
                    getContext()
                ) && SharedPrefsUtils.getRelationId(getContext())
                    .equals("1", ignoreCase = false)
            ) {
                upload_family_bt.visibility = View.VISIBLE
            }
            // Load runs whether or not the upload button was shown, and its result drives the
            // observer chain above.
            familyDetailsViewModel.Load(true, it)
        }

    }

    /**
     * Records which menu button last filled rview_family: -1 for none, 0 for birthday, 1 for
     * wedding, 2 for blood group. For example, pressing birthday twice sets flag to 0 and shows
     * the list, then hides it. Pressing wedding next sets flag to 1 and shows the list again
     * without toggling it.
     */
    private var flag=-1;
    /**
     * Request codes that onActivityResult uses to tell the camera result and the return from the
     * settings screen apart from the image picker result.
     */
    private val CAMERA_CODE = 220
    private val PERMISSION_CODE = 110
    private fun initListener() {
        birthday_bt.setOnClickListener {
            if (flag==0){
                if (rview_family.visibility==View.GONE){
                    rview_family.visibility=View.VISIBLE
                }else if (rview_family.visibility==View.VISIBLE){
                    rview_family.visibility=View.GONE
                }
            }else{
                flag=0
                if (rview_family.visibility==View.GONE){
                    rview_family.visibility=View.VISIBLE
                }
            }
            // The refresh and adapter reassignment run even when the press has just hidden the
            // list.
            familyMenuAdapter.refresh(flag, membersList)
            rview_family.setAdapter(familyMenuAdapter)
        }
        wedding_bt.setOnClickListener {
            if (flag==1){
                if (rview_family.visibility==View.GONE){
                    rview_family.visibility=View.VISIBLE
                }else if (rview_family.visibility==View.VISIBLE){
                    rview_family.visibility=View.GONE
                }
            }else{
                flag=1
                if (rview_family.visibility==View.GONE){
                    rview_family.visibility=View.VISIBLE
                }
            }
            familyMenuAdapter.refresh(flag, membersList)
            rview_family.setAdapter(familyMenuAdapter)
        }
        blood_group_bt.setOnClickListener {
            if (flag==2){
                if (rview_family.visibility==View.GONE){
                    rview_family.visibility=View.VISIBLE
                }else if (rview_family.visibility==View.VISIBLE){
                    rview_family.visibility=View.GONE
                }
            }else{
                flag=2
                if (rview_family.visibility==View.GONE){
                    rview_family.visibility=View.VISIBLE
                }
            }
            familyMenuAdapter.refresh(flag, membersList)
            rview_family.setAdapter(familyMenuAdapter)
        }
        upload_family_bt.setOnClickListener {
            checkPermission()
        }
        map_bt.setOnClickListener {
            // Does nothing until the family item has loaded.
            familyItem?.apply {
                utils.openMap(latitude, longitude, "")
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the app settings screen re-runs the permission check, so permissions
        // granted there lead straight to the gallery dialog.
        if (requestCode == PERMISSION_CODE) {
            checkPermission()
        } else if (requestCode == CAMERA_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // A missing "image_path" extra makes the !! throw; the catch only prints the
                    // trace, so nothing is uploaded.
                    val filePath = data?.getStringExtra("image_path")
                    uploadImage(File(filePath!!))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else {
            // Any other request code is treated as an ImagePicker result, since ImagePicker starts
            // its own activity with its own code.
            if (resultCode == Activity.RESULT_OK) {
                val file: File? = ImagePicker.getFile(data)
                file?.apply { uploadImage(this) }
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(getContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /*****************************************************************
     * This method requests the camera and storage permissions
     */
    private fun checkPermission() {
        Dexter.withActivity(this)
            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // When a permission is permanently denied, the app details settings screen
                    // opens for result. When a request was denied but not permanently, nothing
                    // happens.
                    if (report.isAnyPermissionPermanentlyDenied) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", getPackageName(), null)
                        intent.data = uri
                        startActivityForResult(intent, PERMISSION_CODE)
                    } else if (report.areAllPermissionsGranted()) {
                        showGalleryDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues the system request without showing a custom rationale.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /*****************************************************************
     * This method shows the custom gallery dialog
     */
    private fun showGalleryDialog() {
        val galleryDialog = GalleryDialog(
            getContext(),
            false,
            object : Interfaces.GalleryDialogListener {
                override fun onCameraClick() {
                    val cameraIntent = Intent(this@FamilyDetails, CameraActivity::class.java)
                    startActivityForResult(cameraIntent, CAMERA_CODE)
                }

                override fun onGalleryClick() {
                    // Gallery picks are cropped and limited in file size and resolution before
                    // they come back through onActivityResult.
                    ImagePicker.with(this@FamilyDetails)
                        .galleryOnly()
                        .crop()
                        .compress(256)
                        .maxResultSize(512, 512)
                        .start()
                }

                override fun onCancel() {

                }
            })
        galleryDialog.show()

    }

    private fun uploadImage(upload: File) {
        progressBar = ProgressDialog(this)
        progressBar?.setCancelable(true)//you can cancel it by pressing back button
        progressBar?.setMessage("Uploading...")
        progressBar?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressBar?.setProgress(0)//initially progress is 0
        // The maximum is the file length in bytes so that the uploaded byte count from
        // uploadProgress can be set as progress directly. For example, 50,000 of 200,000 bytes
        // fills a quarter of the bar.
        progressBar?.max =
            upload.length().toInt()//the maximum is the file size
        val dr: Drawable = resources.getDrawable(R.drawable.custom_progressbar)
        progressBar?.setProgressDrawable(dr)

        // Builds the "param" JSON with image_type "family" and the family id sent under the
        // "memberid" key.
        val dataString = CommonUtil.CreateJsonParameter(
            this,
            "upload",
            "os",
            "android",
            "image_type",
            "family",
            "memberid",
            family_id!!
        )

        // Sends a multipart request with the JSON in the "param" field and the image in the
        // "family" part.
        Ion.with(this)
            .load(Constants.baseUrl("https://app.example/api/") + "imageupload.php")
            .uploadProgress { downloaded, total -> progressBar?.progress = downloaded.toInt() }
            .setMultipartParameter(
                "param",
                dataString
            )
            .setMultipartFile("family", "image/*", upload)
            .asJsonObject()
            .setCallback { e, result ->
                progressBar?.dismiss()
                try {
                    // If the request failed, result is null, so this lookup throws and the catch
                    // shows the connection toast. A status other than 1 shows nothing.
                    val status = result["status"].asInt
                    if (status == 1) {
                        val message = result["message"]
                        val builder = AlertDialog.Builder(this@FamilyDetails)
                        builder.setTitle("Family Image Upload")
                        builder.setMessage(message.asString)
                        builder.setPositiveButton(
                            "OK"
                        ) { _, _ ->
                        }
                        val alertDialog = builder.create()
                        alertDialog.show()
                    }
                } catch (ex: Exception) {
                    // No result: the upload failed.
                    Toast.makeText(getContext(), "No Response,Check internet connection", Toast.LENGTH_SHORT).show()
                }
            }
        // The dialog is shown after the request is started; the callback dismisses it on success
        // or failure.
        progressBar?.show()
    }

    /*
  Initialize the recycler views
   */
    private fun initializeRecycler() {
        // Both lists use vertical linear layouts. Fixed size is set because item changes are not
        // expected to resize the lists.
        recycler_family.setHasFixedSize(true)
        recycler_family.layoutManager = LinearLayoutManager(recycler_family.context)
        val linearLayoutManager = LinearLayoutManager(rview_family.context)
        rview_family.setHasFixedSize(true)
        rview_family.layoutManager = linearLayoutManager
    }
}
