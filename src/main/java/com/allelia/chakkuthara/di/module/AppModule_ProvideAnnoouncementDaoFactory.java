/*
 * Supplies AnnouncementDao through the module method spelled provideAnnoouncementDao: get() takes
 * an AppDatabase from the provider, then the static method asks the module for the DAO and rejects
 * null. No DAO is kept here, so each request repeats both steps.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.persistance.dao.AnnouncementDao;
import com.allelia.chakkuthara.persistance.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the AnnouncementDao from the database its provider returns on each get().
 */
public final class AppModule_ProvideAnnoouncementDaoFactory implements Factory<AnnouncementDao> {
  private final AppModule module;

  /**
   * Held as a provider, so no database is touched until get() runs; whether calls share one
   * database depends on that provider's scope.
   */
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideAnnoouncementDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AnnouncementDao get() {
    return provideAnnoouncementDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideAnnoouncementDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideAnnoouncementDaoFactory(module, databaseProvider);
  }

  public static AnnouncementDao provideAnnoouncementDao(AppModule instance, AppDatabase database) {
    // If the module returns null, this throws NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(instance.provideAnnoouncementDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
