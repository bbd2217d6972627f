/*
 * Builds a Picasso OkHttp3Downloader for injection by handing an OkHttpClient to
 * OkHttpClientModule. get() first takes the client from the injected provider. The static helper
 * serves callers that already hold a client.
 */
package com.allelia.chakkuthara.di.module;

import com.squareup.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_OkHttp3DownloaderFactory implements Factory<OkHttp3Downloader> {
  private final OkHttpClientModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public OkHttpClientModule_OkHttp3DownloaderFactory(OkHttpClientModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    // The client is requested from the provider on every get(), so whether it is shared depends on
    // how that provider is bound.
    return okHttp3Downloader(module, okHttpClientProvider.get());
  }

  public static OkHttpClientModule_OkHttp3DownloaderFactory create(OkHttpClientModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OkHttpClientModule_OkHttp3DownloaderFactory(module, okHttpClientProvider);
  }

  public static OkHttp3Downloader okHttp3Downloader(OkHttpClientModule instance,
      OkHttpClient okHttpClient) {
    // A null downloader from the module throws NullPointerException rather than being returned.
    return Preconditions.checkNotNull(instance.okHttp3Downloader(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
