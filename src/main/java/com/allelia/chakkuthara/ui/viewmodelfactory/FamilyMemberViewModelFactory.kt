package com.allelia.chakkuthara.ui.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allelia.chakkuthara.ui.viewmodel.FamilyMemberViewModel
import javax.inject.Inject

/**
 * Hands ViewModelProviders the FamilyMemberViewModel it was injected with, so the activity gets
 * that instance; any other class is refused.
 */
class FamilyMemberViewModelFactory @Inject constructor(
    private val familyMemberViewModel: FamilyMemberViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FamilyMemberViewModel::class.java)) {
            return familyMemberViewModel as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
