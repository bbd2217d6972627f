package com.allelia.chakkuthara.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Supplies the Context the App builds it with; Picasso and the repositories take it from here.
 */
@Module
class ContextModule(private val context: Context) {

    @Provides
    @Singleton
    fun context(): Context {
        return context
    }
}
