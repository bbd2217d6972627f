/*
 * Supplies a File for injection by passing each get() call through the static file helper to the
 * held OkHttpClientModule.
 */
package com.allelia.chakkuthara.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class OkHttpClientModule_FileFactory implements Factory<File> {
  private final OkHttpClientModule module;

  public OkHttpClientModule_FileFactory(OkHttpClientModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    return file(module);
  }

  public static OkHttpClientModule_FileFactory create(OkHttpClientModule module) {
    return new OkHttpClientModule_FileFactory(module);
  }

  public static File file(OkHttpClientModule instance) {
    // Throws NullPointerException with this message if the module returns null, so the injected
    // File is never null.
    return Preconditions.checkNotNull(instance.file(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
