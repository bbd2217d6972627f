/*
 * Exposes committee items loaded through the repository, and reloads them whenever refresh emits
 * on reloadTrigger. Until Load runs, request stays null and shouldFetch stays false.
 */
package com.allelia.chakkuthara.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.committee.CommiteeItem
import com.allelia.chakkuthara.persistance.repository.CommitteeRepository
import javax.inject.Inject

class CommitteeViewModel @Inject constructor(committeeRepository: CommitteeRepository) : ViewModel() {
    private var request: RequestData?  = null
    private var shouldFetch: Boolean = false
    private val reloadTrigger = MutableLiveData<Boolean>()
    /**
     * Example: Load(false, r) followed by refresh(true) calls loadCommittee(true, r), while a
     * plain refresh() after that calls loadCommittee(false, r).
     */
    internal val committeeitem:LiveData<Resource<List<CommiteeItem>>> = Transformations.switchMap(reloadTrigger){ forceRefresh ->
        committeeRepository.loadCommittee(shouldFetch || forceRefresh,request)
    }

    fun Load(shouldFetch: Boolean, request: RequestData?) {
        this.shouldFetch = shouldFetch
        this.request = request
        refresh()
    }
    /**
     * Uses setValue, so call it from the main thread.
     */
    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.setValue(forceRefresh)
    }

}
