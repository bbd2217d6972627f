/*
 * Supplies MembersDao: get() resolves an AppDatabase through the provider and passes it, with the
 * module, to provideMembersDao, which asks AppModule for the DAO and stops with an exception
 * instead of returning null. No result is stored, so scoping is left to the component.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.persistance.dao.MembersDao;
import com.allelia.chakkuthara.persistance.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the MembersDao from the database its provider returns on each get().
 */
public final class AppModule_ProvideMembersDaoFactory implements Factory<MembersDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideMembersDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MembersDao get() {
    return provideMembersDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideMembersDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideMembersDaoFactory(module, databaseProvider);
  }

  /**
   * Usable without a factory instance when the caller already has both the module and the
   * database.
   */
  public static MembersDao provideMembersDao(AppModule instance, AppDatabase database) {
    // If the module returns null, this throws NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(instance.provideMembersDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
