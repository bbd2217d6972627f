/*
 * Shows HTML text from HistoryViewModel's history LiveData under a fixed toolbar title. The
 * observer is attached before loaddata runs. loaddata shows the progress bar and then calls Load.
 * It passes true with request data when the locally stored history date differs from the server's
 * date, and false with null otherwise. Success or error hides the progress bar, and an error shows
 * a toast.
 */
package com.allelia.chakkuthara.ui.activities

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.data.Status
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.ui.viewmodel.HistoryViewModel
import com.allelia.chakkuthara.ui.viewmodelfactory.HistoryViewModelFactory
import com.allelia.chakkuthara.utils.CommonUtil
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.marthoma.base.BaseActivity

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.msg_detail.*

class Message:BaseActivity() {
   override fun getLayoutResource(): Int {
      return R.layout.msg_detail
   }
private  lateinit var historyViewModel: HistoryViewModel
   @Inject
   lateinit var historyViewModelFactory: HistoryViewModelFactory
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Injection must come before the ViewModel lookup because historyViewModelFactory is a
      // lateinit field filled by injection.
      AndroidInjection.inject(this)
      setToolBar("President/Secretary Message")
      historyViewModel = ViewModelProviders.of(this, historyViewModelFactory)
            .get(HistoryViewModel::class.java)

      historyViewModel.history.observe(this, Observer { listResource ->
         when {
            listResource.status == Status.SUCCESS -> {
               progress.visibility = View.INVISIBLE
               // When a success result has no data, the text view keeps whatever it already
               // showed.
               if (listResource.data != null) {

                  message_content.text= Html.fromHtml(listResource.data?.historyText)
               }
            }
            listResource.status == Status.LOADING -> {
            }
            listResource.status == Status.ERROR -> {
               progress.visibility = View.INVISIBLE
               Toast.makeText(context, listResource.message, Toast.LENGTH_LONG).show()
            }
         }

      })
      loaddata()
   }
fun loaddata(){
   progress.visibility = View.VISIBLE
   // A null local date compares unequal to the non-null server date, so it counts as needing a
   // fetch.
   val date_uis= SharedPrefsUtils.gethistory_date(context)
   // Both dates read as "31516200" until stored, so a fetch follows once the server's date is
   // known.
   val date_server= SharedPrefsUtils.gethistory_date_server(context)!!
   // Fetch from the server only when the stored date differs from the server's
   val needsFetch=date_uis!=date_server
   if (needsFetch){
      val deviceId= CommonUtil.getDeviceId(context)!!
      val date_ui= SharedPrefsUtils.gethistory_date(context)!!
      val key= CommonUtil.generateKey(context)
      // The request carries the locally stored date, not the server's date.
      val requestData= RequestData("android",deviceId,date_ui,key)
      historyViewModel.Load(true,requestData)
   }
   else{
      historyViewModel.Load(false,null)
   }
}
}
