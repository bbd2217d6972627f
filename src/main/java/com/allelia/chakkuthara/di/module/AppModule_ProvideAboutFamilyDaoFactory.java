/*
 * Supplies AboutFamilyDao to the dependency graph: get() pulls an AppDatabase from the provider,
 * then hands it with the module to the static provide method, which calls
 * AppModule.provideAboutFamilyDao and rejects a null result. The factory keeps no DAO of its own,
 * so each request repeats that lookup.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.persistance.dao.AboutFamilyDao;
import com.allelia.chakkuthara.persistance.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the AboutFamilyDao from the database its provider returns on each get().
 */
public final class AppModule_ProvideAboutFamilyDaoFactory implements Factory<AboutFamilyDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideAboutFamilyDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AboutFamilyDao get() {
    return provideAboutFamilyDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideAboutFamilyDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideAboutFamilyDaoFactory(module, databaseProvider);
  }

  /**
   * Static so a caller already holding the module and a database can get the DAO without this
   * factory.
   */
  public static AboutFamilyDao provideAboutFamilyDao(AppModule instance, AppDatabase database) {
    // If the module returns null, this throws NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(instance.provideAboutFamilyDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
