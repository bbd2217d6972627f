package com.allelia.chakkuthara.ui.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allelia.chakkuthara.ui.viewmodel.DirectoryViewModel
import javax.inject.Inject

/**
 * Hands ViewModelProviders the DirectoryViewModel it was injected with, so the activity gets that
 * instance; any other class is refused.
 */
class DirectoryViewModelFactory @Inject constructor(
    private val directoryViewModel: DirectoryViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DirectoryViewModel::class.java)) {
            return directoryViewModel as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
