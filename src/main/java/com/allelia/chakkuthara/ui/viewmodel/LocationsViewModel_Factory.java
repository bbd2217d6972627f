/*
 * Creates LocationsViewModel objects for Dagger. get() asks the Provider for a DirectoryRepository
 * and hands it to newInstance for construction.
 */
package com.allelia.chakkuthara.ui.viewmodel;

import com.allelia.chakkuthara.persistance.repository.DirectoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationsViewModel_Factory implements Factory<LocationsViewModel> {
  private final Provider<DirectoryRepository> directoryRepositoryProvider;

  public LocationsViewModel_Factory(Provider<DirectoryRepository> directoryRepositoryProvider) {
    this.directoryRepositoryProvider = directoryRepositoryProvider;
  }

  @Override
  public LocationsViewModel get() {
    // A new view model is returned on each call, built around whatever repository the provider
    // yields at that moment.
    return newInstance(directoryRepositoryProvider.get());
  }

  public static LocationsViewModel_Factory create(
      Provider<DirectoryRepository> directoryRepositoryProvider) {
    return new LocationsViewModel_Factory(directoryRepositoryProvider);
  }

  public static LocationsViewModel newInstance(DirectoryRepository repository) {
    // Can be called directly with a repository, for example in a test.
    return new LocationsViewModel(repository);
  }
}
