/*
 * Loads one family and its member list by id, each through its own trigger and switchMap. Both
 * lambdas read the shared id field, so the most recent call of Load or getFamilyMembersList
 * decides which family either stream queries next.
 */
package com.allelia.chakkuthara.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.allelia.chakkuthara.data.model.directory.FamilyItem
import com.allelia.chakkuthara.data.model.directory.MembersItem
import com.allelia.chakkuthara.persistance.repository.DirectoryRepository
import javax.inject.Inject

class FamilyDetailsViewModel @Inject constructor(directoryRepository: DirectoryRepository): ViewModel() {
    private val reloadTrigger = MutableLiveData<Boolean>()
    private val reloadTrigger1 = MutableLiveData<Boolean>()
    /**
     * Must be assigned before a trigger emits, or reading it throws. Both public methods assign it
     * before calling setValue.
     */
    private lateinit var id:String


    internal val familyItem: LiveData<FamilyItem> =
            Transformations.switchMap(reloadTrigger) {
                directoryRepository.getFamilyById(id)
            }


    internal val membersList:LiveData<List<MembersItem>> = Transformations.switchMap(reloadTrigger1){
        directoryRepository.getFamilyMembers(id)
    }

    fun Load(shouldfetch:Boolean=false, id:String){
        this.id=id
        reloadTrigger.setValue(shouldfetch)
    }
    /**
     * The shouldfetch value is emitted, but neither lambda reads it.
     */
    fun getFamilyMembersList(shouldfetch:Boolean=false, id:String){
        this.id=id
        reloadTrigger1.setValue(shouldfetch)
    }
}
