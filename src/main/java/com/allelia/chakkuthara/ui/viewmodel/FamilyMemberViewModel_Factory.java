/*
 * Builds FamilyMemberViewModel objects for Dagger. get() pulls a DirectoryRepository from the
 * stored Provider and passes it to newInstance, which runs the constructor.
 */
package com.allelia.chakkuthara.ui.viewmodel;

import com.allelia.chakkuthara.persistance.repository.DirectoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyMemberViewModel_Factory implements Factory<FamilyMemberViewModel> {
  private final Provider<DirectoryRepository> directoryRepositoryProvider;

  public FamilyMemberViewModel_Factory(
      Provider<DirectoryRepository> directoryRepositoryProvider) {
    this.directoryRepositoryProvider = directoryRepositoryProvider;
  }

  @Override
  public FamilyMemberViewModel get() {
    // Each call gives a new view model; whether the repositories inside them are shared depends on
    // the provider.
    return newInstance(directoryRepositoryProvider.get());
  }

  public static FamilyMemberViewModel_Factory create(
      Provider<DirectoryRepository> directoryRepositoryProvider) {
    return new FamilyMemberViewModel_Factory(directoryRepositoryProvider);
  }

  public static FamilyMemberViewModel newInstance(DirectoryRepository repository) {
    // Static route for constructing the view model straight from a repository.
    return new FamilyMemberViewModel(repository);
  }
}
