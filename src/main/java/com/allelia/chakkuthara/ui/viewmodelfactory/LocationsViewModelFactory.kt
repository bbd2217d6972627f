package com.allelia.chakkuthara.ui.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allelia.chakkuthara.ui.viewmodel.LocationsViewModel
import javax.inject.Inject

/**
 * Hands ViewModelProviders the LocationsViewModel it was injected with, so the activity gets that
 * instance; any other class is refused.
 */
class LocationsViewModelFactory @Inject constructor(
    private val locationsViewModel: LocationsViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LocationsViewModel::class.java)) {
            return locationsViewModel as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
