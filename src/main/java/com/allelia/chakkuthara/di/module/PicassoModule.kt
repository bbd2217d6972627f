/*
 * Builds the single Picasso instance from the Context given by ContextModule and the downloader
 * from OkHttpClientModule, so images load through the disk-cached OkHttp client.
 */
package com.allelia.chakkuthara.di.module

import android.content.Context
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = arrayOf(ContextModule::class, OkHttpClientModule::class))
class PicassoModule {

    @Provides
    @Singleton
    fun picasso(context: Context, okHttp3Downloader: OkHttp3Downloader): Picasso {
        return Picasso.Builder(context)
            .downloader(okHttp3Downloader)
            .build()
    }
}
