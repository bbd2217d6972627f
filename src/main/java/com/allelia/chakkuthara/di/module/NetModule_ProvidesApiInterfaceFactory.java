/*
 * Supplies the API interface to the dependency graph. Each get() asks the Retrofit provider for an
 * instance, passes it to NetModule.providesApiInterface and rejects a null result. The factory
 * caches nothing, so whether callers share one interface depends on the provider passed to
 * create() and on how the component scopes it.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.data.remote.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the ApiInterface from the Retrofit its provider returns on each get().
 */
public final class NetModule_ProvidesApiInterfaceFactory implements Factory<ApiInterface> {
  private final NetModule module;

  /**
   * This provider is asked again on every get(), so any sharing of one Retrofit across calls has
   * to come from the provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvidesApiInterfaceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return providesApiInterface(module, retrofitProvider.get());
  }

  public static NetModule_ProvidesApiInterfaceFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesApiInterfaceFactory(module, retrofitProvider);
  }

  /**
   * This static method can be called without a factory instance when the module and a Retrofit are
   * already in hand.
   */
  public static ApiInterface providesApiInterface(NetModule instance, Retrofit retrofit) {
    // If the module returns null, this throws NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(instance.providesApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
