package com.allelia.chakkuthara.ui.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allelia.chakkuthara.ui.viewmodel.AboutFamilyViewModel
import javax.inject.Inject

/**
 * Hands ViewModelProviders the AboutFamilyViewModel it was injected with, so the activity gets that
 * instance; any other class is refused.
 */
class AboutFamilyViewModelFactory @Inject constructor(
    private val aboutFamilyViewModel: AboutFamilyViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AboutFamilyViewModel::class.java)) {
            return aboutFamilyViewModel as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
