/*
 * Creates DirectoryRepository objects, the only repository in this group built from two DAOs. Five
 * providers are captured at construction. Each get call resolves the context, API interface,
 * members DAO, family DAO and utils in that order and passes them to newInstance, so every call
 * yields a new repository.
 */
package com.allelia.chakkuthara.persistance.repository;

import android.content.Context;

import com.allelia.chakkuthara.data.remote.ApiInterface;
import com.allelia.chakkuthara.persistance.dao.FamilyDao;
import com.allelia.chakkuthara.persistance.dao.MembersDao;
import com.allelia.chakkuthara.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectoryRepository_Factory implements Factory<DirectoryRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  /**
   * The members DAO and family DAO have distinct types, so they cannot be swapped by mistake. They
   * map to the third and fourth constructor arguments, in that order.
   */
  private final Provider<MembersDao> membersDaoProvider;

  private final Provider<FamilyDao> familyDaoProvider;

  private final Provider<Utils> utilsProvider;

  public DirectoryRepository_Factory(Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<MembersDao> membersDaoProvider,
      Provider<FamilyDao> familyDaoProvider, Provider<Utils> utilsProvider) {
    this.contextProvider = contextProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.membersDaoProvider = membersDaoProvider;
    this.familyDaoProvider = familyDaoProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public DirectoryRepository get() {
    // The argument order must match newInstance's parameter list, which mirrors the repository
    // constructor. Adding a dependency means changing the fields, the constructor, create, get and
    // newInstance together.
    return newInstance(contextProvider.get(), apiInterfaceProvider.get(), membersDaoProvider.get(), familyDaoProvider.get(), utilsProvider.get());
  }

  public static DirectoryRepository_Factory create(Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<MembersDao> membersDaoProvider,
      Provider<FamilyDao> familyDaoProvider, Provider<Utils> utilsProvider) {
    return new DirectoryRepository_Factory(contextProvider, apiInterfaceProvider, membersDaoProvider, familyDaoProvider, utilsProvider);
  }

  public static DirectoryRepository newInstance(Context context, ApiInterface apiInterface,
      MembersDao membersDao, FamilyDao familyDao, Utils utils) {
    return new DirectoryRepository(context, apiInterface, membersDao, familyDao, utils);
  }
}
