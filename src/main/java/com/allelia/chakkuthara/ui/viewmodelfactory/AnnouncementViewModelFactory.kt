package com.allelia.chakkuthara.ui.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allelia.chakkuthara.ui.viewmodel.AnnouncementViewModel
import javax.inject.Inject

/**
 * Hands ViewModelProviders the AnnouncementViewModel it was injected with, so the activity gets
 * that instance; any other class is refused.
 */
class AnnouncementViewModelFactory @Inject constructor(
    private val announcementViewModel: AnnouncementViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AnnouncementViewModel::class.java)) {
            return announcementViewModel as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
