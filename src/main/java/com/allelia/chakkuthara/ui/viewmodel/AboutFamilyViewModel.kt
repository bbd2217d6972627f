/*
 * Holds the about-family data for a screen and reloads it on demand. Load stores a fetch flag and
 * a request, then emits on a trigger, and the switchMap turns each emission into a new repository
 * call. Load and refresh must run on the main thread, because both end in setValue.
 */
package com.allelia.chakkuthara.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.message.AboutFamily
import com.allelia.chakkuthara.persistance.repository.AboutFamilyRepository
import javax.inject.Inject

class AboutFamilyViewModel @Inject constructor(aboutFamilyRepository: AboutFamilyRepository) : ViewModel() {
    private var request: RequestData? = null
    private var shouldFetch: Boolean = false
    private val reloadTrigger = MutableLiveData<Boolean>()
    /**
     * Runs only when reloadTrigger emits, with the current shouldFetch and request; an emitted
     * true forces a fetch.
     */
    internal val aboutFamily: LiveData<Resource<AboutFamily>> = Transformations.switchMap(reloadTrigger) { forceRefresh ->
        aboutFamilyRepository.loadAboutFamily(shouldFetch || forceRefresh, request)
    }

    /**
     * The stored values stay in place, so later refresh calls reuse this request and flag.
     */
    fun Load(shouldFetch: Boolean, request: RequestData?) {
        this.shouldFetch = shouldFetch
        this.request = request
        refresh()
    }

    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.setValue(forceRefresh)
    }
}
