/*
 * Supplies HistoryRepository instances for injection. It keeps providers for the context, API
 * interface, history DAO and utils, and get pulls a value from each on every call. The values then
 * pass through newInstance to the repository constructor. No instance is retained, so two get
 * calls give two separate repositories.
 */
package com.allelia.chakkuthara.persistance.repository;

import android.content.Context;

import com.allelia.chakkuthara.data.remote.ApiInterface;
import com.allelia.chakkuthara.persistance.dao.HistoryDao;
import com.allelia.chakkuthara.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  private final Provider<Utils> utilsProvider;

  public HistoryRepository_Factory(Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<Utils> utilsProvider) {
    // Only references are stored and no provider is invoked until get, so the dependencies need
    // not be buildable when the factory is created.
    this.contextProvider = contextProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public HistoryRepository get() {
    return newInstance(contextProvider.get(), apiInterfaceProvider.get(), historyDaoProvider.get(), utilsProvider.get());
  }

  public static HistoryRepository_Factory create(Provider<Context> contextProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<Utils> utilsProvider) {
    return new HistoryRepository_Factory(contextProvider, apiInterfaceProvider, historyDaoProvider, utilsProvider);
  }

  /**
   * Static and stateless, so it can be called without a factory instance.
   */
  public static HistoryRepository newInstance(Context context, ApiInterface apiInterface,
      HistoryDao historyDao, Utils utils) {
    return new HistoryRepository(context, apiInterface, historyDao, utils);
  }
}
