/*
 * Supplies the announcement list to the UI as a Resource stream driven by a Boolean trigger. Load
 * records whether to fetch and which request to use, then calls refresh. Refresh emits, and the
 * switchMap passes the stored flag ORed with the emitted value to the repository.
 */
package com.allelia.chakkuthara.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.notification.AnnouncementEvent
import com.allelia.chakkuthara.persistance.repository.AnnouncementRepository
import javax.inject.Inject

class AnnouncementViewModel @Inject constructor(announcementRepository: AnnouncementRepository) : ViewModel() {
    private var request: RequestData? = null
    private var shouldFetch: Boolean = false
    private val reloadTrigger = MutableLiveData<Boolean>()
    /**
     * Each emission swaps in a new repository LiveData and drops the previous one; the lambda
     * reads the fields, and an emitted true forces a fetch.
     */
    internal val latestNews: LiveData<Resource<List<AnnouncementEvent>>> = Transformations.switchMap(reloadTrigger) { forceRefresh ->
        announcementRepository.loadAnnouncement(shouldFetch || forceRefresh, request)
    }

    /**
     * Once shouldFetch is stored as true, every later refresh() also fetches, because true ||
     * false is true.
     */
    fun Load(shouldFetch: Boolean, request: RequestData?) {
        this.shouldFetch = shouldFetch
        this.request = request
        refresh()
    }

    /**
     * setValue requires the main thread.
     */
    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.setValue(forceRefresh)
    }
}
