/*
 * Builds the Dagger application component once at startup and injects this application, so the
 * injected dispatching injector can hand out injectors to Android components that ask for one.
 */
package com.allelia.chakkuthara

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication

import com.allelia.chakkuthara.di.component.DaggerAppComponent
import com.allelia.chakkuthara.di.module.AppModule
import com.allelia.chakkuthara.di.module.ContextModule
import com.allelia.chakkuthara.di.module.NetModule
import com.allelia.chakkuthara.di.module.PicassoModule
import com.allelia.chakkuthara.utils.Constants

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

class App : MultiDexApplication(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    companion object {
        // Runs once when the class is first initialised, turning on AppCompat's loading of vector
        // drawables from resources.
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must run after super.onCreate(); until inject(this) returns, androidInjector is
        // uninitialised and androidInjector() would throw.
        DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .picassoModule(PicassoModule())
            .netModule(NetModule(Constants.baseUrl("https://app.example/api/")))
            .contextModule(ContextModule(this))
            .build()
            .inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

}
