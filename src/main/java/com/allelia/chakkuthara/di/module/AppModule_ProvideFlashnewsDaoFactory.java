/*
 * Supplies FlashnewsDao: on every get() the factory first resolves an AppDatabase through its
 * provider, then lets the static provideFlashnewsDao call AppModule with it and reject a null
 * answer. Nothing is cached, so two calls produce two module calls.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.persistance.dao.FlashnewsDao;
import com.allelia.chakkuthara.persistance.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the FlashnewsDao from the database its provider returns on each get().
 */
public final class AppModule_ProvideFlashnewsDaoFactory implements Factory<FlashnewsDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideFlashnewsDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FlashnewsDao get() {
    return provideFlashnewsDao(module, databaseProvider.get());
  }

  /**
   * Equivalent to the constructor; the static form lets a component build the factory from its own
   * module and database provider.
   */
  public static AppModule_ProvideFlashnewsDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideFlashnewsDaoFactory(module, databaseProvider);
  }

  public static FlashnewsDao provideFlashnewsDao(AppModule instance, AppDatabase database) {
    // If the module returns null, this throws NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(instance.provideFlashnewsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
