/*
 * Serves two independent streams from one repository: family directory listings, reloaded through
 * Load and refresh, and branch lists, reloaded through getBranches. Each stream has its own
 * trigger, so reloading one does not re-query the other.
 */
package com.allelia.chakkuthara.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.directory.BranchModel
import com.allelia.chakkuthara.data.model.directory.DirectoryList
import com.allelia.chakkuthara.persistance.repository.DirectoryRepository
import javax.inject.Inject

class DirectoryViewModel @Inject constructor(directoryRepository: DirectoryRepository) : ViewModel() {
    private var request: RequestData?  = null
    private var shouldFetch: Boolean = false
    private val reloadTrigger = MutableLiveData<Boolean>()
    private val reloadTrigger1 = MutableLiveData<Boolean>()
    internal val familyItem:LiveData<Resource<List<DirectoryList>>> = Transformations.switchMap(reloadTrigger){ forceRefresh ->
        directoryRepository.loadFamily(shouldFetch || forceRefresh, request)
    }

    /**
     * The lambda ignores the emitted Boolean and takes no request or fetch flag, so any emission
     * on reloadTrigger1 simply re-queries the branches.
     */
    internal val branches:LiveData<List<BranchModel>> = Transformations.switchMap(reloadTrigger1){
        directoryRepository.getBranches()
    }
    fun Load(shouldFetch: Boolean, request: RequestData?) {
        this.shouldFetch = shouldFetch
        this.request = request
        refresh()
    }
    /**
     * forceRefresh only becomes the emitted value. It has no effect on what is loaded.
     */
    fun getBranches(forceRefresh: Boolean = false) {
        reloadTrigger1.setValue(forceRefresh)
    }
    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.setValue(forceRefresh)
    }
}
