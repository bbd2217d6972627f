/*
 * Feeds OkHttpClientModule's okHttpClient method to Dagger, with the Cache provider chained in
 * front of it.
 */
package com.allelia.chakkuthara.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient over the cache its provider returns on each get().
 */
public final class OkHttpClientModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpClientModule module;

  private final Provider<Cache> cacheProvider;

  public OkHttpClientModule_OkHttpClientFactory(OkHttpClientModule module,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Cache is resolved before the module runs, so if building the Cache throws, get() stops
    // before any client is made.
    return okHttpClient(module, cacheProvider.get());
  }

  public static OkHttpClientModule_OkHttpClientFactory create(OkHttpClientModule module,
      Provider<Cache> cacheProvider) {
    return new OkHttpClientModule_OkHttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient okHttpClient(OkHttpClientModule instance, Cache cache) {
    // If the module returns a null client, a NullPointerException with this message is thrown
    // instead.
    return Preconditions.checkNotNull(instance.okHttpClient(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
