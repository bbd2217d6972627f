/*
 * Turns four providers into FlashnewsRepository instances on demand. The constructor or create
 * stores the providers once; get queries each of them on every call and builds a new repository
 * through newInstance. Because the fields are final, a factory instance keeps the same four
 * providers for its whole life.
 */
package com.allelia.chakkuthara.persistance.repository;

import android.content.Context;

import com.allelia.chakkuthara.data.remote.ApiInterface;
import com.allelia.chakkuthara.persistance.dao.FlashnewsDao;
import com.allelia.chakkuthara.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashnewsRepository_Factory implements Factory<FlashnewsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  /**
   * Source of the FlashnewsDao, passed as the repository's third argument.
   */
  private final Provider<FlashnewsDao> flashnewsDaoProvider;

  private final Provider<Utils> utilsProvider;

  public FlashnewsRepository_Factory(Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<FlashnewsDao> flashnewsDaoProvider,
      Provider<Utils> utilsProvider) {
    this.contextProvider = contextProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.flashnewsDaoProvider = flashnewsDaoProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public FlashnewsRepository get() {
    return newInstance(contextProvider.get(), apiInterfaceProvider.get(), flashnewsDaoProvider.get(), utilsProvider.get());
  }

  public static FlashnewsRepository_Factory create(Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<FlashnewsDao> flashnewsDaoProvider,
      Provider<Utils> utilsProvider) {
    return new FlashnewsRepository_Factory(contextProvider, apiInterfaceProvider, flashnewsDaoProvider, utilsProvider);
  }

  /**
   * Plain construction with no providers involved, so a test or other caller can pass dependencies
   * it built by hand.
   */
  public static FlashnewsRepository newInstance(Context context, ApiInterface apiInterface,
      FlashnewsDao flashnewsDao, Utils utils) {
    return new FlashnewsRepository(context, apiInterface, flashnewsDao, utils);
  }
}
