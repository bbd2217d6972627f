/*
 * Supplies the history content as a Resource stream, reloaded whenever reloadTrigger emits. Load
 * records the fetch flag and request before triggering, so each later refresh reuses them.
 */
package com.allelia.chakkuthara.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.message.History
import com.allelia.chakkuthara.persistance.repository.HistoryRepository
import javax.inject.Inject

class HistoryViewModel @Inject constructor(historyRepository: HistoryRepository) : ViewModel() {
    private var request: RequestData? = null
    private var shouldFetch: Boolean = false
    private val reloadTrigger = MutableLiveData<Boolean>()
    /**
     * Example: after Load(true, r), refresh(false) still calls loadHistory(true, r), because the
     * stored flag is ORed with the emitted value.
     */
    internal val history: LiveData<Resource<History>> = Transformations.switchMap(reloadTrigger) { forceRefresh ->
        historyRepository.loadHistory(shouldFetch || forceRefresh, request)
    }

    fun Load(shouldFetch: Boolean, request: RequestData?) {
        this.shouldFetch = shouldFetch
        this.request = request
        refresh()
    }

    /**
     * Main thread only, since it uses setValue.
     */
    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.setValue(forceRefresh)
    }
}
