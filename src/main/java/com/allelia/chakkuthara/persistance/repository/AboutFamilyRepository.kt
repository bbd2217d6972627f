/*
 * Keeps a locally stored about-family record in step with the server: loadAboutFamily returns
 * LiveData from a NetworkBoundResource whose overrides supply the API call, the database query and
 * the save step. The response type matches the stored type, so the body is stored without
 * unpacking.
 */
package com.allelia.chakkuthara.persistance.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.data.model.RequestData
import com.allelia.chakkuthara.data.model.message.AboutFamily
import com.allelia.chakkuthara.data.remote.ApiInterface
import com.allelia.chakkuthara.data.remote.NetworkBoundResource
import com.allelia.chakkuthara.persistance.dao.AboutFamilyDao
import com.allelia.chakkuthara.utils.SharedPrefsUtils
import com.allelia.chakkuthara.utils.Utils

import retrofit2.Call

import javax.inject.Inject

class AboutFamilyRepository @Inject constructor(
    val context: Context,
    val apiInterface: ApiInterface,
    val aboutFamilyDao: AboutFamilyDao,
    private val utils: Utils
) {

    fun loadAboutFamily(shouldFetch: Boolean, request: RequestData?): LiveData<Resource<AboutFamily>> {

        return object : NetworkBoundResource<AboutFamily, AboutFamily>(utils, shouldFetch) {
            override fun saveCallResult(item: AboutFamily?) {
                // A null body writes nothing and leaves the saved date as it was; otherwise
                // deleteAboutFamily runs before insertAboutFamily so the record is replaced rather
                // than added alongside, and the date is recorded only after the insert.
                item?.let {
                    aboutFamilyDao.deleteAboutFamily()
                    aboutFamilyDao.insertAboutFamily(it)
                    SharedPrefsUtils.setaboutfamily_date(context, it.modifiedDate)
                }

            }

            override fun loadFromDb(): LiveData<AboutFamily> {
                return aboutFamilyDao.queryAboutFamily()
            }

            override fun createCall(): Call<AboutFamily> {
                return apiInterface.AboutFamily(request)
            }
        }.getAsLiveData()
    }
}
