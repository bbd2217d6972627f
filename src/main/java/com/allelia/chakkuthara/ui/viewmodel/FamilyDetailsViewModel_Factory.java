/*
 * Produces FamilyDetailsViewModel objects for Dagger. get() takes a DirectoryRepository from the
 * Provider, the same repository type the directory, family member and locations factories use, and
 * passes it to newInstance.
 */
package com.allelia.chakkuthara.ui.viewmodel;

import com.allelia.chakkuthara.persistance.repository.DirectoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyDetailsViewModel_Factory implements Factory<FamilyDetailsViewModel> {
  private final Provider<DirectoryRepository> directoryRepositoryProvider;

  public FamilyDetailsViewModel_Factory(
      Provider<DirectoryRepository> directoryRepositoryProvider) {
    this.directoryRepositoryProvider = directoryRepositoryProvider;
  }

  @Override
  public FamilyDetailsViewModel get() {
    // A new view model is built on every call, and nothing is cached in this factory.
    return newInstance(directoryRepositoryProvider.get());
  }

  public static FamilyDetailsViewModel_Factory create(
      Provider<DirectoryRepository> directoryRepositoryProvider) {
    return new FamilyDetailsViewModel_Factory(directoryRepositoryProvider);
  }

  public static FamilyDetailsViewModel newInstance(DirectoryRepository repository) {
    // Builds the view model from a repository the caller supplies, with no Provider in between.
    return new FamilyDetailsViewModel(repository);
  }
}
