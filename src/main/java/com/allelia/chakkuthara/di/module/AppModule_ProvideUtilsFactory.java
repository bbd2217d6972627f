/*
 * Lets Dagger obtain Utils from AppModule, either through get() or through the static
 * provideUtils.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() makes AppModule build a new Utils around the Application.
 */
public final class AppModule_ProvideUtilsFactory implements Factory<Utils> {
  private final AppModule module;

  public AppModule_ProvideUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Utils get() {
    return provideUtils(module);
  }

  public static AppModule_ProvideUtilsFactory create(AppModule module) {
    return new AppModule_ProvideUtilsFactory(module);
  }

  public static Utils provideUtils(AppModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // no null Utils enters the graph.
    return Preconditions.checkNotNull(instance.provideUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
