/*
 * Supplies AnnouncementRepository instances to Dagger. Four providers are stored at construction.
 * Each get call draws one value from every provider in argument order and hands them to
 * newInstance, which calls the repository constructor. Nothing is cached, so repeated get calls
 * return distinct repository objects.
 */
package com.allelia.chakkuthara.persistance.repository;

import android.content.Context;

import com.allelia.chakkuthara.data.remote.ApiInterface;
import com.allelia.chakkuthara.persistance.dao.AnnouncementDao;
import com.allelia.chakkuthara.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementRepository_Factory implements Factory<AnnouncementRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  /**
   * Supplies the AnnouncementDao. The field name differs from its type, but it fills the
   * repository's third constructor argument.
   */
  private final Provider<AnnouncementDao> newsDaoProvider;

  private final Provider<Utils> utilsProvider;

  public AnnouncementRepository_Factory(Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<AnnouncementDao> newsDaoProvider,
      Provider<Utils> utilsProvider) {
    this.contextProvider = contextProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public AnnouncementRepository get() {
    return newInstance(contextProvider.get(), apiInterfaceProvider.get(), newsDaoProvider.get(), utilsProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the same four providers and does nothing
   * else.
   */
  public static AnnouncementRepository_Factory create(Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<AnnouncementDao> newsDaoProvider,
      Provider<Utils> utilsProvider) {
    return new AnnouncementRepository_Factory(contextProvider, apiInterfaceProvider, newsDaoProvider, utilsProvider);
  }

  public static AnnouncementRepository newInstance(Context context, ApiInterface apiInterface,
      AnnouncementDao newsDao, Utils utils) {
    return new AnnouncementRepository(context, apiInterface, newsDao, utils);
  }
}
