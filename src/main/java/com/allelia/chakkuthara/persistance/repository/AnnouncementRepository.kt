/*
 * Keeps the locally stored announcement list in step with the server through a
 * NetworkBoundResource. The response wraps a list and a modified date, and each list item is
 * applied to the database on its own as an insert or a delete, so stored items absent from a
 * response stay stored.
 */
package com.allelia.chakkuthara.persistance.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.notification.AnnouncementEvent
import com.allelia.chakkuthara.data.model.notification.AnnouncementRes
import com.allelia.chakkuthara.data.remote.ApiInterface
import com.allelia.chakkuthara.data.remote.NetworkBoundResource
import com.allelia.chakkuthara.persistance.dao.AnnouncementDao
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.chakkuthara.utils.Utils

import retrofit2.Call

import javax.inject.Inject

class AnnouncementRepository @Inject constructor(
    val context: Context,
    val apiInterface: ApiInterface,
    val newsDao: AnnouncementDao,
    private val utils: Utils
) {

    fun loadAnnouncement(shouldFetch: Boolean, request: RequestData?): LiveData<Resource<List<AnnouncementEvent>>> {

        return object : NetworkBoundResource<List<AnnouncementEvent>, AnnouncementRes>(
            utils,
            shouldFetch
        ) {
            override fun saveCallResult(item: AnnouncementRes?) {

                item?.let { result ->
                    result.notificationEvent?.forEach {
                        // Items with delStatus "1" are deleted by id and all others inserted; e.g.
                        // a response with item 7 marked "1" and item 8 marked "0" removes 7 and
                        // stores 8.
                        if (it.delStatus=="1") {
                            newsDao.deleteAnnouncementById(it.id)
                        } else
                            newsDao.insertAnnouncement(it)
                    }

                    // The date is saved even when notificationEvent is null, since the safe call
                    // guards only the loop.
                    SharedPrefsUtils.set_news_event_date(context,result.modifiedDate)
                }
            }

            override fun loadFromDb(): LiveData<List<AnnouncementEvent>> {
                // fetch from local DB
                return newsDao.queryAnnouncement()
            }

            override fun createCall(): Call<AnnouncementRes> {
                val serviceResponse = apiInterface.announcement(request)
                // create web call
                return serviceResponse
            }
        }.getAsLiveData()// get results
    }

}
