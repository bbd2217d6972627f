package com.allelia.chakkuthara.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.allelia.chakkuthara.data.model.directory.DirectoryList
import com.allelia.chakkuthara.persistance.repository.DirectoryRepository
import javax.inject.Inject

/**
 * Family heads that have coordinates, read from the local database only (the directory sync
 * fills it); nothing is fetched here.
 */
class LocationsViewModel @Inject constructor(directoryRepository: DirectoryRepository) : ViewModel() {
    private val reloadTrigger = MutableLiveData<Boolean>()

    private val locations: LiveData<List<DirectoryList>> = Transformations.switchMap(reloadTrigger) {
        directoryRepository.getLocationFamily()
    }

    fun getLocations(): LiveData<List<DirectoryList>> {
        return locations
    }

    /**
     * Main thread only; the value is not passed on, every call re-runs the query.
     */
    fun Load(shouldFetch: Boolean = false) {
        reloadTrigger.setValue(shouldFetch)
    }
}
