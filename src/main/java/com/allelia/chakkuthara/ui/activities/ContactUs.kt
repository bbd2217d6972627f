/*
 * Lets a user send a free-text message addressed to Admin through RestManager.Contact. onCreate
 * wires the submit button to onClick. onClick rejects an empty message, shows a progress dialog
 * and enqueues the request with the stored username and a generated key. Both Retrofit callbacks
 * hide the dialog. A failure shows a connection toast, and only a body with status 1 confirms the
 * send and closes the screen.
 */
package com.allelia.chakkuthara.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.gson.JsonObject
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.model.ContactRequest
import com.allelia.chakkuthara.rest.RestManager
import com.allelia.chakkuthara.utils.CommonUtil
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.marthoma.base.BaseActivity
import kotlinx.android.synthetic.main.contact.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactUs : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar("Contact Us")
        // The activity handles clicks itself; onClick dispatches by view id and acts only on
        // submit_bt.
        submit_bt.setOnClickListener(this)
    }

    override fun getLayoutResource(): Int {
        return R.layout.contact

    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.submit_bt -> {
                // Only an exactly empty field is rejected, so a message of just spaces is sent.
                if (message.text.toString().equals("")) {
                    Toast.makeText(getContext(), "Enter Message", Toast.LENGTH_SHORT).show()
                } else {
                    // The dialog stays up until one of the callbacks below runs.
                    ShowDialog(true)
                    RestManager.Contact(
                        getContext(),
                        ContactRequest(
                            SharedPrefsUtils.getUsername(getContext())!!,
                            "Admin",
                            message.text.toString(),
                            CommonUtil.generateKey(getContext())
                        )
                    )
                        .enqueue(object : Callback<JsonObject> {
                            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                                ShowDialog(false)
                                // The text stays in the field for another try.
                                t.printStackTrace()
                                Toast.makeText(getContext(), "No Response,Check internet connection", Toast.LENGTH_SHORT).show()

                            }

                            override fun onResponse(
                                call: Call<JsonObject>,
                                response: Response<JsonObject>
                            ) {
                                ShowDialog(false)
                                val jsonobject = response.body()
                                // Only status "1" counts as sent and closes the screen. Any other
                                // value, or an HTTP error without a body, keeps the form open with
                                // no feedback.
                                when (jsonobject?.get("status")?.asString) {
                                    "1" -> {
                                        Toast.makeText(
                                            getContext(),
                                            "Message Sent Successfully",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        finish()
                                    }
                                }
                            }

                        })
                }
            }
        }
    }
}
