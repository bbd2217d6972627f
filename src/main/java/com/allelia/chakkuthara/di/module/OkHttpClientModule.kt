/*
 * Provides the HTTP stack for image loading: a cache directory on external storage, an OkHttp
 * cache in it, a client that uses that cache, and a Picasso downloader that wraps the client.
 * Dagger resolves them in reverse order, starting with the directory, and keeps one of each.
 */
package com.allelia.chakkuthara.di.module

import android.os.Environment
import com.squareup.picasso.OkHttp3Downloader
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient

@Module(includes = arrayOf(ContextModule::class))
class OkHttpClientModule {

    @Provides
    @Singleton
    fun okHttpClient(cache: Cache): OkHttpClient {
        return OkHttpClient()
            .newBuilder()
            .cache(cache)
            .build()
    }

    @Provides
    @Singleton
    fun cache(cacheFile: File): Cache {
        // The size limit is the largest Int value in bytes, so this setting hardly restricts how
        // far the cache can grow.
        return Cache(cacheFile, Integer.MAX_VALUE.toLong())
    }

    @Provides
    @Singleton
    fun file(): File {
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        val storagePath =
            externalStorageDirectory.absoluteFile.toString() + "/MarThomaPublic"
        val storageDir = File(storagePath)
        // mkdirs also creates any missing parent directories of the path.
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        return storageDir
    }

    @Provides
    @Singleton
    fun okHttp3Downloader(okHttpClient: OkHttpClient): OkHttp3Downloader {
        return OkHttp3Downloader(okHttpClient)
    }
}
