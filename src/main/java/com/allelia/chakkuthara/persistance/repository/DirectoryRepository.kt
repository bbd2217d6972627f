/*
 * Serves the member and family directory from the local database and refreshes it from the server.
 * loadFamily applies a response's members and families as per-item inserts or deletes and then
 * records its modified date, while observers read a DirectoryList view built by
 * queryFamilyMembers. The remaining methods are plain database reads that make no network call.
 */
package com.allelia.chakkuthara.persistance.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.directory.BranchModel
import com.allelia.chakkuthara.data.model.directory.DirectoryData
import com.allelia.chakkuthara.data.model.directory.DirectoryList
import com.allelia.chakkuthara.data.model.directory.FamilyItem
import com.allelia.chakkuthara.data.model.directory.MembersItem
import com.allelia.chakkuthara.data.remote.ApiInterface
import com.allelia.chakkuthara.data.remote.NetworkBoundResource
import com.allelia.chakkuthara.persistance.dao.FamilyDao
import com.allelia.chakkuthara.persistance.dao.MembersDao
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.chakkuthara.utils.Utils

import retrofit2.Call

import javax.inject.Inject

class DirectoryRepository @Inject constructor(
    val context: Context,
    val apiInterface: ApiInterface,
    val membersDao: MembersDao,
    val familyDao: FamilyDao,
    private val utils: Utils
) {

    fun loadFamily(shouldFetch: Boolean, request: RequestData?): LiveData<Resource<List<DirectoryList>>> {
        return object : NetworkBoundResource<List<DirectoryList>, DirectoryData>(utils, shouldFetch) {
            override fun saveCallResult(item: DirectoryData?) {
                // Members are applied before families, and each list is skipped when null; in
                // either list, delStatus "1" deletes the row with that id and any other value
                // inserts it, so a record not in the response keeps its stored copy.
                item?.let {
                    it.members?.forEach { Members ->
                        if (Members.delStatus == "1") {
                            membersDao.deleteMembersById(Members.id)
                        } else {
                            membersDao.insertMembers(Members)
                        }
                    }
                    it.family?.forEach { Family ->
                        if (Family.delStatus == "1") {
                            familyDao.deleteFamilyById(Family.id)
                        } else {
                            familyDao.insertFamily(Family)
                        }
                    }

                    // The date is saved once both lists are processed, even if both were null.
                    SharedPrefsUtils.setDirectory(context, it.modifiedDate)


                }

            }

            /**
             * The stored type is DirectoryList rather than DirectoryData, so what observers see
             * comes from this query, not from the response body.
             */
            override fun loadFromDb(): LiveData<List<DirectoryList>> {
                return familyDao.queryFamilyMembers()
            }

            override fun createCall(): Call<DirectoryData> {
                return apiInterface.directory(request)
            }
        }.getAsLiveData()
    }


    fun getBranches(): LiveData<List<BranchModel>> {
        return familyDao.queryDistinctBranch()
    }

    fun getFamilyById(id: String): LiveData<FamilyItem> {
        return familyDao.getFamilyByInternalId(id)
    }

    fun getLocationFamily(): LiveData<List<DirectoryList>> {
        return familyDao.queryLocationFamily()
    }

    fun getMemberById(id: String): LiveData<MembersItem> {
        return membersDao.getMembersById(id)
    }

    fun getFamilyMembers(id: String): LiveData<List<MembersItem>> {
        return membersDao.getFamilyMembers(id)
    }
}
