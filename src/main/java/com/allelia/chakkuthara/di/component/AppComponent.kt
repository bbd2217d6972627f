/*
 * Root Dagger component with singleton scope, built from the listed modules. inject(app) fills the
 * App's fields, and AndroidInjectionModule together with BuildersModule lets the listed activities
 * be injected through it.
 */
package com.allelia.chakkuthara.di.component

import com.allelia.chakkuthara.App
import com.allelia.chakkuthara.di.module.AppModule
import com.allelia.chakkuthara.di.module.BuildersModule
import com.allelia.chakkuthara.di.module.NetModule
import com.allelia.chakkuthara.di.module.PicassoModule
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(AndroidInjectionModule::class,BuildersModule::class,AppModule::class,NetModule::class,PicassoModule::class))
interface AppComponent {
    fun inject(app: App)
}
