package com.allelia.chakkuthara.ui.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allelia.chakkuthara.ui.viewmodel.HistoryViewModel
import javax.inject.Inject

/**
 * Hands ViewModelProviders the HistoryViewModel it was injected with, so the activity gets that
 * instance; any other class is refused.
 */
class HistoryViewModelFactory @Inject constructor(
    private val historyViewModel: HistoryViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HistoryViewModel::class.java)) {
            return historyViewModel as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
