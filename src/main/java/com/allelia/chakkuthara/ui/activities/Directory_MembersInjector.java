/*
 * Injects a directory view-model factory, a Picasso loader and a Utils object into an existing
 * Directory activity. Three providers are captured at construction, and injectMembers resolves
 * them in that order and assigns each result through its static helper. Every call queries the
 * providers again and overwrites all three fields.
 */
package com.allelia.chakkuthara.ui.activities;

import com.allelia.chakkuthara.ui.viewmodelfactory.DirectoryViewModelFactory;
import com.allelia.chakkuthara.utils.Utils;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Directory_MembersInjector implements MembersInjector<Directory> {
  private final Provider<DirectoryViewModelFactory> directoryViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Utils> utilsProvider;

  public Directory_MembersInjector(
      Provider<DirectoryViewModelFactory> directoryViewModelFactoryProvider,
      Provider<Picasso> picassoProvider, Provider<Utils> utilsProvider) {
    this.directoryViewModelFactoryProvider = directoryViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    // No provider is invoked here; values are pulled only when injectMembers runs.
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<Directory> create(
      Provider<DirectoryViewModelFactory> directoryViewModelFactoryProvider,
      Provider<Picasso> picassoProvider, Provider<Utils> utilsProvider) {
    return new Directory_MembersInjector(directoryViewModelFactoryProvider, picassoProvider, utilsProvider);
  }

  @Override
  public void injectMembers(Directory instance) {
    injectDirectoryViewModelFactory(instance, directoryViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    // If an earlier provider throws, this line is never reached and the utils field keeps its
    // prior value.
    injectUtils(instance, utilsProvider.get());
  }

  public static void injectDirectoryViewModelFactory(Directory instance,
      DirectoryViewModelFactory directoryViewModelFactory) {
    instance.directoryViewModelFactory = directoryViewModelFactory;
  }

  public static void injectPicasso(Directory instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Direct assignment requires the utils field to be visible from this package.
   */
  public static void injectUtils(Directory instance, Utils utils) {
    instance.utils = utils;
  }
}
