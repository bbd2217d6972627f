/*
 * Supplies the AppDatabase to Dagger. The factory pairs AppModule with a Provider of the
 * Application, and get() resolves the Application before handing both to the static method. If the
 * module returns null, a NullPointerException is thrown.
 */
package com.allelia.chakkuthara.di.module;

import android.app.Application;

import com.allelia.chakkuthara.persistance.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() makes AppModule build a new Room database; the component keeps one through its
 * singleton scope.
 */
public final class AppModule_ProvidePublicationsAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvidePublicationsAppDatabaseFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    // The Application provider is asked on every call, before the module runs, so the database is
    // built with whatever Application that provider returns at that moment.
    return providePublicationsAppDatabase(module, appProvider.get());
  }

  public static AppModule_ProvidePublicationsAppDatabaseFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvidePublicationsAppDatabaseFactory(module, appProvider);
  }

  public static AppDatabase providePublicationsAppDatabase(AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.providePublicationsAppDatabase(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
