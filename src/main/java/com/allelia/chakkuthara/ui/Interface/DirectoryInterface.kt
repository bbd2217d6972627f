/*
 * Callback through which a directory view reports a branch click, with a flag and a branch name.
 */
package com.allelia.chakkuthara.ui.Interface

interface DirectoryInterface {
    fun onBranchClick(value:Boolean,branch:String)
}
