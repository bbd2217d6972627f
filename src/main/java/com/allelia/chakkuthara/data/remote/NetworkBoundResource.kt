package com.allelia.chakkuthara.data.remote

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.utils.Utils
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Serves ResultType from the local database. When shouldFetch is set and the device is online,
 * the network answer (RequestType) is first written to the database off the main thread and the
 * database is then served again, so what is shown always comes from the database.
 */
abstract class NetworkBoundResource<ResultType, RequestType> @MainThread protected constructor(
    private val utils: Utils,
    private val shouldFetch: Boolean
) {
    private val result = MediatorLiveData<Resource<ResultType>>()

    /**
     * This runs before subclass properties are initialized, so loadFromDb() and createCall() may
     * only use what the subclass captures from its enclosing scope.
     */
    init {
        result.value = Resource.loading(null)
        val dbSource = loadFromDb()
        result.addSource(dbSource) { _ ->
            result.removeSource(dbSource)
            if (shouldFetch && utils.isConnectedToInternet()) {
                fetchFromNetwork(dbSource)
            } else if (shouldFetch) {
                // Offline although a refresh was wanted: the cached rows come with the message.
                result.addSource(dbSource) { newData ->
                    result.value = Resource.error("Please check the internet connection.", newData)
                }
            } else {
                result.addSource(dbSource) { newData ->
                    result.value = Resource.success(newData)
                }
            }
        }
    }

    fun getAsLiveData(): LiveData<Resource<ResultType>> {
        return result
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        // The cached rows are shown as loading while the request runs.
        result.addSource(dbSource) { newData ->
            result.value = Resource.loading(newData)
        }
        createCall().enqueue(object : Callback<RequestType> {
            override fun onResponse(call: Call<RequestType>, response: Response<RequestType>) {
                result.removeSource(dbSource)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    diskIO.execute {
                        saveCallResult(body)
                        Handler(Looper.getMainLooper()).post {
                            // A new query, so the rows just written are read back.
                            result.addSource(loadFromDb()) { newData ->
                                result.value = Resource.success(newData)
                            }
                        }
                    }
                } else {
                    // An HTTP error carries its status message; a successful call without a
                    // body has no text, as in NetworkResource.
                    val message = if (response.isSuccessful) "" else response.message()
                    result.addSource(dbSource) { newData ->
                        result.value = Resource.error(message, newData)
                    }
                }
            }

            override fun onFailure(call: Call<RequestType>, t: Throwable) {
                result.removeSource(dbSource)
                result.addSource(dbSource) { newData ->
                    result.value = Resource.error(getCustomErrorMessage(t), newData)
                }
            }
        })
    }

    /**
     * Same mapping as NetworkResource: only an HttpException produces text, its HTTP status
     * message; every other throwable maps to an empty string.
     */
    private fun getCustomErrorMessage(error: Throwable): String {
        return if (error is HttpException) error.response()!!.message() else ""
    }

    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType?)

    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    @MainThread
    protected abstract fun createCall(): Call<RequestType>

    companion object {
        /**
         * One thread for every save, so responses are written to the database in arrival order.
         */
        private val diskIO: Executor = Executors.newSingleThreadExecutor()
    }
}
