/*
 * Shows a message passed in through the "msg_content" and "title" intent extras. The title goes
 * into the toolbar and the content is rendered as HTML. The toolbar's home button behaves like
 * Back.
 */
package com.allelia.chakkuthara.ui.activities

import android.os.Bundle
import android.text.Html
import android.view.MenuItem

import com.allelia.chakkuthara.R
import com.allelia.marthoma.base.BaseActivity

import kotlinx.android.synthetic.main.msg_detail.*

class MsgDetail:BaseActivity() {
   private var msgcontent: String? = null
   private var title:String?=null
   override fun getLayoutResource(): Int {
      return R.layout.msg_detail
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      msgcontent = intent.getStringExtra("msg_content")
      title = intent.getStringExtra("title")
      // A missing "title" extra throws here.
      setToolBar(title!!)
      message_content.text= Html.fromHtml(msgcontent)


   }
   override fun onOptionsItemSelected(item: MenuItem): Boolean {
      when (item.itemId) {
         // The toolbar up arrow triggers Back, and the superclass still gets the event afterwards.
         android.R.id.home -> this.onBackPressed()
      }
      return super.onOptionsItemSelected(item)
   }
}
