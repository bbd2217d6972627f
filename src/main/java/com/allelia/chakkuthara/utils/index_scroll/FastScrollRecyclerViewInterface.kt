package com.allelia.chakkuthara.utils.index_scroll

/**
 * Implemented by the adapter of a FastScrollRecyclerView: maps each index letter to the adapter
 * position the list jumps to when that letter is touched.
 */
interface FastScrollRecyclerViewInterface {
    fun getMapIndex(): HashMap<String, Int>
}
