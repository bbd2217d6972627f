/*
 * Shows one family member's profile, loaded through a view model, and lets some users replace that
 * member's photo. onCreate sets up the click listeners and reads the "id" extra. It then observes
 * the member LiveData, which fills in each detail row or hides it, and only after that asks the
 * view model to load the id. The upload icon appears when the member id equals the stored user id,
 * or when the member shares the stored family id and the stored relation id is "1". Tapping it
 * runs a camera and storage permission check, then a camera or gallery chooser; onActivityResult
 * receives the chosen file and uploadImage posts it as a multipart request.
 */
package com.allelia.chakkuthara.ui.activities

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.JsonObject
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.koushikdutta.async.future.FutureCallback
import com.koushikdutta.ion.Ion
import com.koushikdutta.ion.ProgressCallback
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.model.directory.MembersItem
import com.allelia.chakkuthara.ui.viewmodel.FamilyMemberViewModel
import com.allelia.chakkuthara.ui.viewmodelfactory.FamilyMemberViewModelFactory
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

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File

import javax.inject.Inject

/**
 * Each page instance shows a single member, chosen by the "id" extra from the launching intent.
 */
class FamilyMemberDetails : BaseActivity() {

    /**
     * Request code for CameraActivity. Gallery results from ImagePicker arrive under neither this
     * code nor PERMISSION_CODE, so they fall to the last branch of onActivityResult.
     */
    private val CAMERA_CODE: Int = 220
    /**
     * Request code for the app settings screen. Coming back from settings runs checkPermission
     * again, so the photo flow picks up where it stopped.
     */
    private val PERMISSION_CODE: Int = 110


    private lateinit var familyMemberViewModel: FamilyMemberViewModel

    @Inject
    lateinit var familyMemberViewModelFactory: FamilyMemberViewModelFactory

    @Inject
    lateinit var utils: Utils

    @Inject
    lateinit var picasso: Picasso

    /**
     * A new dialog is built on every upload and is dismissed in that upload's callback.
     */
    private var progressBar: ProgressDialog? = null

    /**
     * Set only when the intent carries "id". Without it nothing is loaded and the page stays
     * blank. The same value is sent as memberid with the upload.
     */
    private lateinit var id: String

    /**
     * Filled by the observer. The click handlers test isInitialized first, because a tap can come
     * before the data arrives.
     */
    private  lateinit var membersItem: MembersItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before the view model is created, since the factory is an
        // injected field.
        AndroidInjection.inject(this)
        setToolBar("")
        // The listeners can be attached before any data exists because each one checks membersItem
        // when it is tapped.
        initListener()
        if (intent.hasExtra("id")) {
           id = intent.getStringExtra("id")!!
        }
        familyMemberViewModel =
            ViewModelProviders.of(this, familyMemberViewModelFactory)
                .get(FamilyMemberViewModel::class.java)

        // Null emissions are skipped. For each non-null item, every text field is compared with
        // "": a non-empty value is written into its row, and an empty one hides both the row and
        // its divider.
        familyMemberViewModel.membersItem.observe(this, Observer {
            it?.let {
                membersItem = it
                // This is the second way the upload icon can appear. It needs the same family id
                // and a stored relation id of exactly "1"; the !! means a missing relation id
                // would throw here.
                if (membersItem.familyId == SharedPrefsUtils.getFamilyId(getContext())) {
                    if (SharedPrefsUtils.getRelationId(getContext())!!
                            .equals("1")
                    ) {
                        (findViewById(R.id.upload_profile) as AppCompatImageView).visibility =
                            View.VISIBLE
                    }
                }
                // The ic_person placeholder shows until the image loads.
                picasso.load(it.image)
                    .placeholder(R.drawable.ic_person)
                    .into(findViewById(R.id.member_image) as CircleImageView)
                (findViewById(R.id.member_name) as AppCompatTextView).text = it.name

                if (it.mobile != "") {
                    (findViewById(R.id.mobile_tv) as AppCompatTextView).text = it.mobile
                } else {
                    (findViewById(R.id.mobile_lyt) as LinearLayout).visibility = View.GONE
                    (findViewById(R.id.mobile_divider) as View).visibility = View.GONE
                }

                if (it.email != "") {
                    (findViewById(R.id.email_tv) as AppCompatTextView).text = it.email
                } else {
                    (findViewById(R.id.email_lyt) as LinearLayout).visibility = View.GONE
                    (findViewById(R.id.email_divider) as View).visibility = View.GONE
                }

                if (it.dob != "") {
                    (findViewById(R.id.dob_tv) as AppCompatTextView).text = it.dob
                } else {
                    (findViewById(R.id.dob_lyt) as LinearLayout).visibility = View.GONE
                    (findViewById(R.id.dob_divider) as View).visibility = View.GONE
                }

                if (it.dom != "") {
                    (findViewById(R.id.dom_tv) as AppCompatTextView).text = it.dom
                } else {
                    (findViewById(R.id.dom_lyt) as LinearLayout).visibility = View.GONE
                    (findViewById(R.id.dom_divider) as View).visibility = View.GONE
                }

                if (it.occupation != "") {
                    (findViewById(R.id.occupation_tv) as AppCompatTextView).text = it.occupation
                } else {
                    (findViewById(R.id.occupation_lyt) as LinearLayout).visibility = View.GONE
                    (findViewById(R.id.occupation_divider) as View).visibility = View.GONE
                }

                if (it.designation != "") {
                    (findViewById(R.id.designation_tv) as AppCompatTextView).text = it.designation
                } else {
                    (findViewById(R.id.designation_lyt) as LinearLayout).visibility = View.GONE
                    (findViewById(R.id.designation_divider) as View).visibility = View.GONE
                }

                // The suffix is added to whatever the server sends, so a value of "B+" is shown as
                // "B+ ve".
                if (it.bloodGroup != "") {
                    (findViewById(R.id.blood_group_tv) as AppCompatTextView).text =
                        it.bloodGroup + " ve"
                } else {
                    (findViewById(R.id.blood_lyt) as LinearLayout).visibility = View.GONE
                    (findViewById(R.id.blood_divider) as View).visibility = View.GONE
                }
            }
        })

        // The observer is already registered at this point, so the item produced by Load is
        // delivered to it.
        if (this::id.isInitialized) {
            if (id.equals(SharedPrefsUtils.getUser_id(getContext()))) {
                (findViewById(R.id.upload_profile) as AppCompatImageView).visibility = View.VISIBLE
            }
            familyMemberViewModel.Load(true, id)
        }

    }

    override fun getLayoutResource(): Int {
        return R.layout.family_member_details
    }

    /**
     * Results are routed by request code. The settings return re-checks permissions, the camera
     * needs RESULT_OK, and everything else is treated as an ImagePicker result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PERMISSION_CODE) {
            checkPermission()
        } else if (requestCode == CAMERA_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // CameraActivity is expected to return the file path under "image_path". If
                    // the path is absent, the !! throws, the catch prints the trace, and nothing
                    // is uploaded.
                    val path  = data?.getStringExtra("image_path")
                    uploadImage(File(path!!))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                // getFile can return null, and in that case the upload is skipped without any
                // message.
                val file = ImagePicker.getFile(data)
                if (file != null) uploadImage(file)

            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(getContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Sets up the call, email and upload buttons. The call and email handlers pass the stored
     * value to Utils, and show a toast when the value is empty or not loaded yet.
     */
    private fun initListener() {

        (findViewById(R.id.mobile_bt) as AppCompatImageView)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (this@FamilyMemberDetails::membersItem.isInitialized && membersItem.mobile != "") {
                        utils.callIntent(getContext(), membersItem.mobile)
                    } else {
                        Toast.makeText(getContext(), "No phone number found", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            })

        (findViewById(R.id.email_bt) as AppCompatImageView)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (this@FamilyMemberDetails::membersItem.isInitialized && membersItem.email != "") {
                        utils.emailIntent(getContext(), membersItem.email)
                    } else {
                        Toast.makeText(getContext(), "No Email ID found", Toast.LENGTH_SHORT).show()
                    }
                }
            })

        (findViewById(R.id.upload_profile) as AppCompatImageView)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    checkPermission()
                }
            })
    }

    /**
     * Offers a choice between camera and gallery. Camera goes through startActivityForResult with
     * CAMERA_CODE. Gallery starts ImagePicker, whose result has no request code matched here.
     * Cancelling does nothing.
     */
    private fun showGalleryDialog() {
        GalleryDialog(
            getContext(), false,
            object : Interfaces.GalleryDialogListener {
                override fun onCameraClick() {
                    val intent = Intent(this@FamilyMemberDetails, CameraActivity::class.java)
                    startActivityForResult(intent, CAMERA_CODE)
                }

                override fun onGalleryClick() {
                    // The picker makes the user crop, compresses the result to about 256 KB, and
                    // limits it to 512 by 512 pixels before returning it.
                    ImagePicker.with(this@FamilyMemberDetails).galleryOnly().crop()
                        .compress(256).maxResultSize(512, 512).start();
                }
                override fun onCancel() {
                }

            }).show()
    }

    /**
     * Asks for the camera and write-storage permissions together. The chooser opens only once both
     * are granted.
     */
    private fun checkPermission() {
        Dexter.withActivity(this)
            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Permanent denial is checked before full grant, so in that case the user is
                    // sent to this app's settings page. If a permission is denied but not
                    // permanently, neither branch runs and the tap has no effect.
                    if (report.isAnyPermissionPermanentlyDenied) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", getPackageName(), null)
                        startActivityForResult(intent, PERMISSION_CODE)
                    } else if (report.areAllPermissionsGranted()) {
                        showGalleryDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Goes on to the system prompt again instead of showing a custom rationale
                    // first.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Posts the file to imageupload.php as a multipart request. The "param" part holds a JSON
     * string built from key/value pairs, and the "profile" part holds the image. A horizontal
     * progress dialog tracks the upload.
     */
    private fun uploadImage(upload: File) {
        progressBar = ProgressDialog(this)
        progressBar?.setCancelable(true)
        progressBar?.setMessage("Uploading...")
        progressBar?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressBar?.setProgress(0)
        // The maximum is the file size in bytes, so the uploaded byte counts from onProgress fill
        // the bar directly. For example, a 200000-byte file is full when 200000 bytes are sent.
        progressBar?.setMax(upload.length().toInt())
        val draw = getResources().getDrawable(R.drawable.custom_progressbar)
        progressBar?.setProgressDrawable(draw)
        // Arguments after the context and the "upload" name are alternating keys and values,
        // ending with memberid set to the page's id.
        val jsonParam: String = CommonUtil.CreateJsonParameter(
            this,
            "upload",
            "os",
            "android",
            "image_type",
            "profile",
            "memberid", id
        )
        Ion.with(this)
            .load(Constants.baseUrl("https://app.example/directory/api/") + "imageupload.php")
            .uploadProgress(object : ProgressCallback {
                override fun onProgress(downloaded: Long, total: Long) {
                    // The bytes sent so far, on the same scale as the maximum set above.
                    progressBar?.setProgress(downloaded.toInt());
                }
            })
            .setMultipartParameter("param", jsonParam)
            .setMultipartFile("profile", "image/*", upload)
            .asJsonObject()
            .setCallback(object : FutureCallback<JsonObject> {
                override fun onCompleted(
                    e: Exception?,
                    result: JsonObject?,
                ) {
                    // The dialog is dismissed first, whatever the outcome, so it never stays open
                    // after a reply or an error.
                    progressBar?.dismiss()
                    try {
                        // Only a status of 1 shows the server's message. Any other status gives no
                        // feedback; a failed upload (null result) is told by the catch below.
                        if (result!!["status"].asInt == 1) {
                            val builder = AlertDialog.Builder(this@FamilyMemberDetails)
                            builder.setTitle("Family Image Upload")
                            builder.setMessage(result["message"].asString)

                            builder.setPositiveButton(
                                "OK"
                            ) { dialog: DialogInterface?, which: Int ->
                            }

                            // The OK button only closes the dialog. The member data is not loaded
                            // again, so the old photo stays on screen until the page is reopened.
                            val alertDialog = builder.create()
                            alertDialog.show()

                        }
                    } catch (ex: java.lang.Exception) {
                        // Reached for a null result and also for a reply that lacks "status" or
                        // "message" or has the wrong type for them, so the toast does not prove a
                        // network fault.
                        Toast.makeText(getContext(), "No Response,Check internet connection", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        // The dialog is shown after the request is started. The callback runs later, so its
        // dismiss always comes after this show.
        progressBar?.show()
    }
}
