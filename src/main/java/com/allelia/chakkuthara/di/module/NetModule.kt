/*
 * Builds the single Retrofit instance for the given base URL and creates ApiInterface from it, so
 * every endpoint path resolves against that URL.
 */
package com.allelia.chakkuthara.di.module

import com.allelia.chakkuthara.data.remote.ApiInterface
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetModule(private val baseUrl: String) {

    @Provides
    @Singleton
    fun providesRetrofit(): Retrofit {
        // A client with default settings, separate from the cached client that OkHttpClientModule
        // gives to Picasso.
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .build()
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun providesApiInterface(retrofit: Retrofit): ApiInterface {
        return retrofit.create(ApiInterface::class.java)
    }
}
