/*
 * Caches a single history record: loadHistory returns LiveData from a NetworkBoundResource whose
 * response is a HistoryRes wrapper, while the database stores only its message, so the response
 * and stored types differ.
 */
package com.allelia.chakkuthara.persistance.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.message.History
import com.allelia.chakkuthara.data.model.message.HistoryRes
import com.allelia.chakkuthara.data.remote.ApiInterface
import com.allelia.chakkuthara.data.remote.NetworkBoundResource
import com.allelia.chakkuthara.persistance.dao.HistoryDao
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.chakkuthara.utils.Utils

import retrofit2.Call

import javax.inject.Inject

class HistoryRepository @Inject constructor(
    val context: Context,
    val apiInterface: ApiInterface,
    val historyDao: HistoryDao,
    private val utils: Utils
) {

    fun loadHistory(shouldFetch: Boolean, request: RequestData?): LiveData<Resource<History>> {

        return object : NetworkBoundResource<History, HistoryRes>(utils, shouldFetch) {
            override fun saveCallResult(item: HistoryRes?) {
                // With a non-null body, deleteHistory runs before insertHistory so the old record
                // is replaced, and the wrapper's modified date is saved afterwards; a null body
                // changes neither the table nor the date.
                item?.let {
                    historyDao.deleteHistory()
                    historyDao.insertHistory(it.message)
                    SharedPrefsUtils.sethistory_date(context, it.modifiedDate)
                }

            }

            /**
             * Observers get this query's result, not the HistoryRes body.
             */
            override fun loadFromDb(): LiveData<History> {
                return historyDao.queryHistory()
            }

            override fun createCall(): Call<HistoryRes> {
                return apiInterface.History(request)

            }
        }.getAsLiveData()
    }
}
