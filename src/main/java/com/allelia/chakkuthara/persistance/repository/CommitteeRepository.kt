/*
 * Caches the committee member list: loadCommittee returns LiveData from a NetworkBoundResource
 * that queries CommitteeDao, calls Committee_members on the API and saves a response as a full
 * replacement of the stored list. This differs from the per-item delete flag used for
 * announcements, flash news and directory data.
 */
package com.allelia.chakkuthara.persistance.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.committee.CommiteeItem
import com.allelia.chakkuthara.data.model.committee.CommitteeRes
import com.allelia.chakkuthara.data.remote.ApiInterface
import com.allelia.chakkuthara.data.remote.NetworkBoundResource
import com.allelia.chakkuthara.persistance.dao.CommitteeDao
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.chakkuthara.utils.Utils

import retrofit2.Call

import javax.inject.Inject

class CommitteeRepository @Inject constructor(
    val context: Context,
    val apiInterface: ApiInterface,
    val committeeDao: CommitteeDao,
    private val utils: Utils
) {

    fun loadCommittee(shouldFetch: Boolean, request: RequestData?): LiveData<Resource<List<CommiteeItem>>> {

        return object : NetworkBoundResource<List<CommiteeItem>, CommitteeRes>(utils, shouldFetch) {
            override fun saveCallResult(item: CommitteeRes?) {
                // A response without a list keeps the stored committee and its date.
                item?.takeIf { it.commitee != null }?.let { result ->
                    committeeDao.deleteCommittee()
                    // The deleteCommittee call above clears the stored rows first, so a member
                    // missing from the new list is gone afterwards; the !! is reached only after
                    // takeIf has checked that the list is non-null.
                    result.commitee!!.forEach {
                      committeeDao.insertCommittee(it)
                    }

                    // The date is written only after all inserts, and only when a list was
                    // present.
                    SharedPrefsUtils.set_Committee_date(context,result.modifiedDate)
                }
            }

            override fun loadFromDb(): LiveData<List<CommiteeItem>> {
                // fetch from local DB
                return committeeDao.queryCommittee()
            }

            override fun createCall(): Call<CommitteeRes> {
                val serviceResponse = apiInterface.Committee_members(request)
                // create web call
                return serviceResponse
            }
        }.getAsLiveData()// get results
    }

}
