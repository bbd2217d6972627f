/*
 * Produces CommitteeRepository objects for dependency injection. Providers for the context, API
 * interface, committee DAO and utils are held in final fields, and get resolves each one and
 * forwards the values to newInstance. A new repository is constructed on every get call, while any
 * sharing of the dependencies themselves is decided by whoever built the providers.
 */
package com.allelia.chakkuthara.persistance.repository;

import android.content.Context;

import com.allelia.chakkuthara.data.remote.ApiInterface;
import com.allelia.chakkuthara.persistance.dao.CommitteeDao;
import com.allelia.chakkuthara.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommitteeRepository_Factory implements Factory<CommitteeRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<CommitteeDao> committeeDaoProvider;

  private final Provider<Utils> utilsProvider;

  public CommitteeRepository_Factory(Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<CommitteeDao> committeeDaoProvider,
      Provider<Utils> utilsProvider) {
    this.contextProvider = contextProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.committeeDaoProvider = committeeDaoProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public CommitteeRepository get() {
    // If a provider throws, construction stops here before newInstance runs, and the exception
    // propagates to the caller of get.
    return newInstance(contextProvider.get(), apiInterfaceProvider.get(), committeeDaoProvider.get(), utilsProvider.get());
  }

  public static CommitteeRepository_Factory create(Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<CommitteeDao> committeeDaoProvider,
      Provider<Utils> utilsProvider) {
    return new CommitteeRepository_Factory(contextProvider, apiInterfaceProvider, committeeDaoProvider, utilsProvider);
  }

  /**
   * Works without any providers, for example when a caller already holds a CommitteeDao and wants
   * a repository built around it.
   */
  public static CommitteeRepository newInstance(Context context, ApiInterface apiInterface,
      CommitteeDao committeeDao, Utils utils) {
    return new CommitteeRepository(context, apiInterface, committeeDao, utils);
  }
}
