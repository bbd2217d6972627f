/*
 * Supplies the Retrofit instance for injection: get() and the static helper both ask the held
 * NetModule for a fresh result on each call.
 */
package com.allelia.chakkuthara.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  public NetModule_ProvidesRetrofitFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit(module);
  }

  public static NetModule_ProvidesRetrofitFactory create(NetModule module) {
    return new NetModule_ProvidesRetrofitFactory(module);
  }

  public static Retrofit providesRetrofit(NetModule instance) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // returning the null.
    return Preconditions.checkNotNull(instance.providesRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
