/*
 * Wraps one Retrofit call as LiveData holding a Resource that moves from loading to success or
 * error. The constructor sets loading and checks connectivity through Utils. If there is a
 * connection, it enqueues the call from createCall; if not, it posts an error without making any
 * request. Each reply passes through a private LiveData that result observes again after the
 * reply, so the final value reaches whoever watches getAsLiveData.
 */
package com.allelia.chakkuthara.data.remote

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.gson.stream.MalformedJsonException
import com.allelia.chakkuthara.data.Resource
import com.allelia.chakkuthara.utils.Utils
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

abstract class NetworkResource<T> protected constructor(private val utils:Utils) {
    private val result = MediatorLiveData<Resource<T>>()

    /**
     * This runs inside the superclass constructor, so a subclass's createCall is called before
     * that subclass's own properties are initialized.
     */
    init {
        result.value = Resource.loading(null)
        val data = MutableLiveData<T>()

        if (shouldFetch()){
            fetchFromNetwork(data)
        } else {
            result.value = Resource.error("Please check the internet connection.")
        }

    }

    fun getAsLiveData(): MutableLiveData<Resource<T>> {
        return result
    }

    private fun fetchFromNetwork(dbSource: MutableLiveData<T>) {
        result.addSource(dbSource, Observer {data->
            result.value = Resource.loading(data)
        })
        // On Android, Retrofit delivers these callbacks on the main thread, which setting LiveData
        // values directly requires.
        createCall().enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                result.removeSource(dbSource)
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    // An HTTP error carries its status message; a successful call without a body
                    // has no text.
                    result.value = Resource.error(if (response.isSuccessful) "" else response.message())
                    return
                }
                dbSource.value = body
                // The mediator forwards a value only while it has an active observer, so the
                // success value reaches the screen once something watches getAsLiveData.
                result.addSource(dbSource, Observer {data->
                    result.value = Resource.success(data)
                })
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                result.removeSource(dbSource)
                // No data came, but the source still needs a value for the error to be sent.
                dbSource.value = null
                result.addSource(dbSource, Observer {data->
                    result.value = Resource.error(getCustomErrorMessage(t),data)
                })
            }
        })
    }

    /**
     * SocketTimeoutException and MalformedJsonException are both IOExceptions, so every I/O
     * failure yields an empty message. Only an HttpException gives text, taken from the status
     * message of its response.
     */
    internal fun getCustomErrorMessage(error:Throwable):String{
        var errorMsg = ""
        if (error is SocketTimeoutException) {
            errorMsg = ""
        }else if (error is MalformedJsonException || error is IOException) {
             errorMsg = ""
        } else if (error is HttpException) {
            val body = error.response()!!
                errorMsg=  body.message()

        }
        return errorMsg
    }

    private fun shouldFetch(): Boolean {
        return utils.isConnectedToInternet()

    }

    internal abstract fun createCall(): Call<T>
}
