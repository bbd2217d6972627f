package com.allelia.chakkuthara.ui.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allelia.chakkuthara.ui.viewmodel.CommitteeViewModel
import javax.inject.Inject

/**
 * Hands ViewModelProviders the CommitteeViewModel it was injected with, so the activity gets that
 * instance; any other class is refused.
 */
class CommitteeViewModelFactory @Inject constructor(
    private val committeeViewModel: CommitteeViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CommitteeViewModel::class.java)) {
            return committeeViewModel as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
