package com.allelia.chakkuthara.ui.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allelia.chakkuthara.ui.viewmodel.FlashnewsViewModel
import javax.inject.Inject

/**
 * Hands ViewModelProviders the FlashnewsViewModel it was injected with, so the activity gets that
 * instance; any other class is refused.
 */
class FlashnewsViewModelFactory @Inject constructor(
    private val flashnewsViewModel: FlashnewsViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FlashnewsViewModel::class.java)) {
            return flashnewsViewModel as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
