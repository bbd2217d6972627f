/*
 * Supplies FamilyDao to injection sites: get() obtains an AppDatabase from its provider and
 * delegates to the static provideFamilyDao, which asks AppModule for the DAO of that database and
 * refuses a null one. The static method also serves callers that already hold a database.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.persistance.dao.FamilyDao;
import com.allelia.chakkuthara.persistance.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the FamilyDao from the database its provider returns on each get().
 */
public final class AppModule_ProvideFamilyDaoFactory implements Factory<FamilyDao> {
  /**
   * The module whose provideFamilyDao builds the DAO; this factory only passes the database to it.
   */
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideFamilyDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FamilyDao get() {
    return provideFamilyDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideFamilyDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideFamilyDaoFactory(module, databaseProvider);
  }

  public static FamilyDao provideFamilyDao(AppModule instance, AppDatabase database) {
    // If the module returns null, this throws NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(instance.provideFamilyDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
