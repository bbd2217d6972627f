/*
 * Keeps stored flash news items current: loadFlashnews builds a NetworkBoundResource that calls
 * the flashnews endpoint, reads FlashnewsDao, and merges each response item into the table by
 * inserting it or deleting it by id.
 */
package com.allelia.chakkuthara.persistance.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.flashnews.FlashnewsItem
import com.allelia.chakkuthara.data.model.flashnews.FlashnewsRes
import com.allelia.chakkuthara.data.remote.ApiInterface
import com.allelia.chakkuthara.data.remote.NetworkBoundResource
import com.allelia.chakkuthara.persistance.dao.FlashnewsDao
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.chakkuthara.utils.Utils

import retrofit2.Call

import javax.inject.Inject

class FlashnewsRepository @Inject constructor(
    val context: Context,
    val apiInterface: ApiInterface,
    val flashnewsDao: FlashnewsDao,
    private val utils: Utils
) {

    fun loadFlashnews(shouldFetch: Boolean, request: RequestData?): LiveData<Resource<List<FlashnewsItem>>> {

        return object : NetworkBoundResource<List<FlashnewsItem>, FlashnewsRes>(utils, shouldFetch) {
            override fun saveCallResult(item: FlashnewsRes?) {

                item?.let {result ->
                         result.flashnews?.forEach {

                                     // delStatus is compared with the string "1"; any other value
                                     // leads to an insert, e.g. an item with delStatus "0" and id
                                     // 12 is inserted, while one with "1" and id 12 is removed.
                                     if (it.delStatus=="1") {
                                         flashnewsDao.deleteflash_newsById(it.id)
                                     } else
                                         flashnewsDao.insertflash_news(it)
                         }

                                    // The date is saved whenever the body is non-null, even if the
                                    // flashnews list was null and nothing changed.
                                    SharedPrefsUtils.set_flashnews_date(context,result.modifiedDate)
                }

                            }

                            override fun loadFromDb(): LiveData<List<FlashnewsItem>> {
                // fetch from local DB
                return flashnewsDao.queryflash_news()
            }

            override fun createCall(): Call<FlashnewsRes> {
                val serviceResponse = apiInterface.flashnews(request)
                // create web call
                return serviceResponse
            }
        }.getAsLiveData()// get results
    }

}
