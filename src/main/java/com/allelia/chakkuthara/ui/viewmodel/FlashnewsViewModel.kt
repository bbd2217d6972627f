/*
 * Provides flash news items as a Resource stream. Load stores a fetch flag and a request, then
 * calls refresh, and the emission makes the switchMap call the repository with the stored flag
 * ORed with the emitted value.
 */
package com.allelia.chakkuthara.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.flashnews.FlashnewsItem
import com.allelia.chakkuthara.persistance.repository.FlashnewsRepository
import javax.inject.Inject

class FlashnewsViewModel @Inject constructor(flashnewsRepository: FlashnewsRepository) : ViewModel() {

    private var request: RequestData?  = null
    private var shouldFetch: Boolean = false
    private val reloadTrigger = MutableLiveData<Boolean>()
    /**
     * If Load has not run, the lambda passes a null request. switchMap only invokes the lambda
     * while flashnews has an active observer.
     */
    internal val flashnews:LiveData<Resource<List<FlashnewsItem>>> = Transformations.switchMap(reloadTrigger){ forceRefresh ->
        flashnewsRepository.loadFlashnews(shouldFetch || forceRefresh, request)
        }

    fun Load(shouldFetch: Boolean, request: RequestData?) {
        this.shouldFetch = shouldFetch
        this.request = request
        refresh()
    }
    /**
     * Main thread only; forceRefresh true fetches even when Load said not to.
     */
    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.setValue(forceRefresh)
    }


}
