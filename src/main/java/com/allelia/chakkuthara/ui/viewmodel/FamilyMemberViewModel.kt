/*
 * Looks up a single family member by id. Load stores the id and emits on the trigger, and the
 * switchMap swaps in the repository's LiveData for that member.
 */
package com.allelia.chakkuthara.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.allelia.chakkuthara.data.model.directory.MembersItem
import com.allelia.chakkuthara.persistance.repository.DirectoryRepository
import javax.inject.Inject

class FamilyMemberViewModel @Inject constructor(directoryRepository: DirectoryRepository): ViewModel() {
    private val reloadTrigger = MutableLiveData<Boolean>()
    private lateinit var id:String
    internal val membersItem: LiveData<MembersItem> = Transformations.switchMap(reloadTrigger) {

        directoryRepository.getMemberById(id)
    }

    /**
     * id is set before setValue because the switchMap lambda reads it when the trigger emits.
     */
    fun Load(shouldfetch:Boolean=false, id:String){
        this.id=id
        reloadTrigger.setValue(shouldfetch)
    }

}
