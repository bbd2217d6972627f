/*
 * Lets the signed-in user set a new password and sends it to the server. A click on submit_pass
 * runs Authentication, which checks both fields locally and only then enqueues
 * RestManager.ChangePass with this activity as the Retrofit callback. onResponse and onFailure
 * both close the busy dialog opened after enqueueing. A server status of "1" shows a Success
 * dialog and any other status a Failure dialog, and both end the activity on OK.
 */
package com.allelia.chakkuthara.ui.activities

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.gson.JsonObject
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.model.ChangePassRequest
import com.allelia.chakkuthara.rest.RestManager
import com.allelia.chakkuthara.utils.CommonUtil
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.marthoma.base.BaseActivity

import kotlinx.android.synthetic.main.changepassword.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePassword: BaseActivity(),Callback<JsonObject> {
    override fun getLayoutResource(): Int {
        return R.layout.changepassword
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar("Change Password")
        initListener()
    }

    private fun initListener() {
        submit_pass.setOnClickListener{
            Authentication()
        }
    }
    private fun Authentication() {
        // The checks run in order and stop at the first failure: empty new password, empty
        // confirmation, mismatch, then the value the message calls the default. For example, "abc"
        // and "abd" pass both empty checks and stop at the mismatch toast.
        if (newpass.text.toString().equals("", ignoreCase = true)) {
            Toast.makeText(this, "Password should not be empty", Toast.LENGTH_SHORT).show()
        } else if (confirmpass.text.toString().equals("", ignoreCase = true)) {
            Toast.makeText(this, "Confirm password should not be empty", Toast.LENGTH_SHORT).show()
        } else if (newpass.text.toString() != confirmpass.text.toString()) {
            Toast.makeText(this, "Passwords does not match", Toast.LENGTH_SHORT).show()
        } else if (newpass.text.toString().equals("123456") || confirmpass.text.toString().equals("123456")) {
            Toast.makeText(this, "The password must be different from the default.", Toast.LENGTH_SHORT).show()
        } else {
            // confirmpass is sent as the new password; at this point it equals newpass.
            val request = ChangePassRequest(
                "android",
                CommonUtil.getDeviceId(context)!!,
                CommonUtil.generateKey(this),
                confirmpass.text.toString(),
                SharedPrefsUtils.getUser_id(context)!!
            )
            val call = RestManager.ChangePass(context,request)
            call!!.enqueue(this)
            // Retrofit delivers callbacks on the main thread after this method returns, so the
            // dialog is already showing when onResponse or onFailure closes it.
            ShowDialog(true)
        }
    }
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        ShowDialog(false)
        try {
            // A non-2xx response has a null body, and a missing status or response field gives
            // null. Either one throws, and the catch shows a toast without closing the activity.
            if (response.body()!!.get("status").asString == "1") {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Success")
                builder.setMessage(response.body()!!.get("response").asString)

                builder.setPositiveButton("OK") { dialog, which ->
                    finish()
                }
                val alert = builder.create()
                alert.show()
            }
            else
            {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Failure")
                builder.setMessage(response.body()!!.get("response").asString)

                builder.setPositiveButton("OK") { dialog, which ->
                    finish()
                }
                val alert = builder.create()
                alert.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "Exception" + e, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Runs on network or conversion failures. The activity stays open so the user can submit
     * again.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        ShowDialog(false)
        Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show()
    }
}
