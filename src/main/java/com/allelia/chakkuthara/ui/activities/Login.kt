/*
 * Lets a user sign in with a mobile number and password, and acts as its own Retrofit callback for
 * the login request. A tap on the login button runs input checks, builds a LoginRequestData and
 * enqueues the call, then shows a progress dialog. Both callbacks hide that dialog first. On
 * status 1 the returned user fields are saved through SharedPrefsUtils and Dashboard opens as a
 * new task. Any other result shows the server's message in an alert.
 */
package com.allelia.chakkuthara.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.model.login.LoginRequestData
import com.allelia.chakkuthara.data.model.login.LoginRes
import com.allelia.chakkuthara.rest.RestManager
import com.allelia.chakkuthara.utils.CommonUtil
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.marthoma.base.BaseActivity

import kotlinx.android.synthetic.main.login.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Login : BaseActivity(), Callback<LoginRes> {
   override fun getLayoutResource(): Int {
      return R.layout.login
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      login_bt.setOnClickListener {
         Authentication()
      }
   }

   /**
    * Called when no HTTP response arrives, for example on a network error, so the server's message
    * is not available here.
    */
   override fun onFailure(call: Call<LoginRes>, t: Throwable) {
      ShowDialog(false)
      Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show()
   }

   override fun onResponse(call: Call<LoginRes>, response: Response<LoginRes>) {
      ShowDialog(false)
      try {
         // A null body and any status other than 1 both go to the alert branch; with a null body
         // the alert has a null message.
         if (response.body() != null && response.body()!!.status == 1) {
            // Fields are read through safe calls, so any missing data field is passed on as null.
            SharedPrefsUtils.setLogin(this, true)
            SharedPrefsUtils.setUser_id(context, response.body()?.data?.id)
            SharedPrefsUtils.setFamilyId(context, response.body()?.data?.familyId)
            SharedPrefsUtils.setUsername(context, response.body()?.data?.name)
            SharedPrefsUtils.setUserphone(context, response.body()?.data?.phone)
            SharedPrefsUtils.setBranch(context, response.body()?.data?.branchName)
            SharedPrefsUtils.setBranchId(context, response.body()?.data?.branch)
            SharedPrefsUtils.setProfile_pic(context, response.body()?.data?.profilePic)
            SharedPrefsUtils.setRelationId(context, response.body()?.data?.relationid)

            Toast.makeText(context, response.body()!!.msg, Toast.LENGTH_SHORT).show()
            val intent = Intent(this, Dashboard::class.java)
            // The default password sends the user straight to the password change screen
            if (login_pass.text.toString() == "123456") {
               intent.putExtra("gotopassword", true)
            }
            // Clearing the task, together with finish(), leaves nothing behind Dashboard, so Back
            // does not return to Login.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
         } else {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this@Login)
            builder.setTitle("Alert")
            builder.setMessage(response.body()?.msg)
            builder.setPositiveButton("OK") { _, _ -> }
            val dialog: AlertDialog = builder.create()
            dialog.show()
         }
      } catch (e: Exception) {
         e.printStackTrace()
         Toast.makeText(context, "Exception$e", Toast.LENGTH_SHORT).show()
      }


   }

   /**
    * The checks run in order and stop at the first failure. For example, "12345" has 5 characters
    * and fails the 7..14 length check, while a 14-character entry passes. Length counts
    * characters, not only digits.
    */
   private fun Authentication() {
      if (login_mobile.text.toString() == "") {
         Toast.makeText(this, "Mobile number should not be empty", Toast.LENGTH_SHORT).show()
      } else if (login_mobile.text.toString().length !in 7..14) {
         Toast.makeText(this, "Enter a Valid Mobile Number", Toast.LENGTH_SHORT).show()
      } else if (login_pass.text.toString() == "") {
         Toast.makeText(this, "Password should not be empty", Toast.LENGTH_SHORT).show()
      } else {
         if (CommonUtil.isNetworkAvailable(this)) {
            // The device id and the FCM token are asserted non-null, so a null from either throws
            // before any request is sent.
            val requestData = LoginRequestData("android",
                  CommonUtil.getDeviceId(context)!!,
                  CommonUtil.generateKey(context),
                  login_mobile.text.toString(),
                  SharedPrefsUtils.getFcm(context)!!,
                  login_pass.text.toString()
            )
            RestManager.Loginrequest(context, requestData).enqueue(this)
            // enqueue returns at once and the callback runs later, so the dialog shown here is
            // hidden in onResponse or onFailure.
            ShowDialog(true)
         } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show()
         }


      }

   }

}
