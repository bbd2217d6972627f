/*
 * Creates DirectoryViewModel objects for Dagger. get() asks the Provider for a directory
 * repository and forwards it to newInstance, which calls the constructor.
 */
package com.allelia.chakkuthara.ui.viewmodel;

import com.allelia.chakkuthara.persistance.repository.DirectoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectoryViewModel_Factory implements Factory<DirectoryViewModel> {
  private final Provider<DirectoryRepository> directoryRepositoryProvider;

  public DirectoryViewModel_Factory(Provider<DirectoryRepository> directoryRepositoryProvider) {
    this.directoryRepositoryProvider = directoryRepositoryProvider;
  }

  @Override
  public DirectoryViewModel get() {
    // Each call yields a separate view model, built around the repository that the provider
    // returns for that call.
    return newInstance(directoryRepositoryProvider.get());
  }

  public static DirectoryViewModel_Factory create(
      Provider<DirectoryRepository> directoryRepositoryProvider) {
    return new DirectoryViewModel_Factory(directoryRepositoryProvider);
  }

  /**
   * Can be called directly when a repository is already at hand.
   */
  public static DirectoryViewModel newInstance(DirectoryRepository repository) {
    return new DirectoryViewModel(repository);
  }
}
