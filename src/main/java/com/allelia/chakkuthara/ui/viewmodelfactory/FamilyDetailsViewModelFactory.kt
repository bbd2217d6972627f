package com.allelia.chakkuthara.ui.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allelia.chakkuthara.ui.viewmodel.FamilyDetailsViewModel
import javax.inject.Inject

/**
 * Hands ViewModelProviders the FamilyDetailsViewModel it was injected with, so the activity gets
 * that instance; any other class is refused.
 */
class FamilyDetailsViewModelFactory @Inject constructor(
    private val familyDetailsViewModel: FamilyDetailsViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FamilyDetailsViewModel::class.java)) {
            return familyDetailsViewModel as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
