/*
 * Makes CommitteeViewModel objects for Dagger. get() fetches a repository from the Provider and
 * passes it on to newInstance, which does the construction.
 */
package com.allelia.chakkuthara.ui.viewmodel;

import com.allelia.chakkuthara.persistance.repository.CommitteeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommitteeViewModel_Factory implements Factory<CommitteeViewModel> {
  private final Provider<CommitteeRepository> committeeRepositoryProvider;

  public CommitteeViewModel_Factory(Provider<CommitteeRepository> committeeRepositoryProvider) {
    this.committeeRepositoryProvider = committeeRepositoryProvider;
  }

  @Override
  public CommitteeViewModel get() {
    // Returns a new view model every time; this factory keeps nothing between calls.
    return newInstance(committeeRepositoryProvider.get());
  }

  public static CommitteeViewModel_Factory create(
      Provider<CommitteeRepository> committeeRepositoryProvider) {
    return new CommitteeViewModel_Factory(committeeRepositoryProvider);
  }

  /**
   * Builds the view model from a repository that is passed in, skipping the Provider.
   */
  public static CommitteeViewModel newInstance(CommitteeRepository repository) {
    return new CommitteeViewModel(repository);
  }
}
