/*
 * Supplies CommitteeDao: get() asks the provider for an AppDatabase and passes it with the module
 * to provideCommitteeDao, which returns whatever AppModule.provideCommitteeDao builds from that
 * database once it is checked not to be null. create() and the public constructor build equivalent
 * factories.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.persistance.dao.CommitteeDao;
import com.allelia.chakkuthara.persistance.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the CommitteeDao from the database its provider returns on each get().
 */
public final class AppModule_ProvideCommitteeDaoFactory implements Factory<CommitteeDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideCommitteeDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CommitteeDao get() {
    // The database is fetched before the module is called, so a failure in the database provider
    // surfaces here before any DAO code runs.
    return provideCommitteeDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideCommitteeDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideCommitteeDaoFactory(module, databaseProvider);
  }

  public static CommitteeDao provideCommitteeDao(AppModule instance, AppDatabase database) {
    // If the module returns null, this throws NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(instance.provideCommitteeDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
