/*
 * Supplies HistoryDao: get() takes an AppDatabase from the provider, hands it with the module to
 * the static provideHistoryDao, and returns the DAO AppModule builds after the null check. Both
 * collaborators arrive through the constructor or create() and never change afterwards.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.persistance.dao.HistoryDao;
import com.allelia.chakkuthara.persistance.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the HistoryDao from the database its provider returns on each get().
 */
public final class AppModule_ProvideHistoryDaoFactory implements Factory<HistoryDao> {
  private final AppModule module;

  /**
   * A provider rather than a database, so each get() may receive a new or a shared AppDatabase
   * according to how that provider is scoped.
   */
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideHistoryDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryDao get() {
    return provideHistoryDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideHistoryDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideHistoryDaoFactory(module, databaseProvider);
  }

  public static HistoryDao provideHistoryDao(AppModule instance, AppDatabase database) {
    // If the module returns null, this throws NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(instance.provideHistoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
