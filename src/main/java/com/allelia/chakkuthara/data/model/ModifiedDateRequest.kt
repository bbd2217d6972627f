/*
 * @JvmOverloads lets Java callers omit userid, which then stays null.
 */
package com.allelia.chakkuthara.data.model

class ModifiedDateRequest @JvmOverloads constructor(private var os : String,private var android_id:String,private var key:String,private var userid : String?=null )
