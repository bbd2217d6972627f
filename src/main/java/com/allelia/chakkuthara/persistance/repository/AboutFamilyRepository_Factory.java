/*
 * Builds AboutFamilyRepository objects for Dagger from four stored providers. The constructor or
 * create keeps the providers, and every get call pulls one value from each provider and passes
 * them through newInstance to the repository constructor. Nothing is cached here, so each get call
 * returns a new repository; whether its dependencies are shared depends on the providers supplied.
 */
package com.allelia.chakkuthara.persistance.repository;

import android.content.Context;

import com.allelia.chakkuthara.data.remote.ApiInterface;
import com.allelia.chakkuthara.persistance.dao.AboutFamilyDao;
import com.allelia.chakkuthara.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutFamilyRepository_Factory implements Factory<AboutFamilyRepository> {
  /**
   * Final and read only inside get. The constructor does no null check, so a null provider fails
   * in get with a NullPointerException rather than at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<AboutFamilyDao> aboutFamilyDaoProvider;

  private final Provider<Utils> utilsProvider;

  public AboutFamilyRepository_Factory(Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<AboutFamilyDao> aboutFamilyDaoProvider,
      Provider<Utils> utilsProvider) {
    this.contextProvider = contextProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.aboutFamilyDaoProvider = aboutFamilyDaoProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public AboutFamilyRepository get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order
    // context, API, DAO, utils.
    return newInstance(contextProvider.get(), apiInterfaceProvider.get(),
        aboutFamilyDaoProvider.get(), utilsProvider.get());
  }

  public static AboutFamilyRepository_Factory create(Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<AboutFamilyDao> aboutFamilyDaoProvider,
      Provider<Utils> utilsProvider) {
    return new AboutFamilyRepository_Factory(contextProvider, apiInterfaceProvider, aboutFamilyDaoProvider, utilsProvider);
  }

  /**
   * Static entry that skips the providers, so a caller that already holds the four dependencies
   * can build a repository directly.
   */
  public static AboutFamilyRepository newInstance(Context context, ApiInterface apiInterface,
      AboutFamilyDao aboutFamilyDao, Utils utils) {
    return new AboutFamilyRepository(context, apiInterface, aboutFamilyDao, utils);
  }
}
