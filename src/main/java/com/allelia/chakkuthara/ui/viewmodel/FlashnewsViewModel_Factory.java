/*
 * Supplies FlashnewsViewModel objects to Dagger. get() obtains a flash news repository from the
 * Provider and passes it to newInstance, which calls the constructor.
 */
package com.allelia.chakkuthara.ui.viewmodel;

import com.allelia.chakkuthara.persistance.repository.FlashnewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashnewsViewModel_Factory implements Factory<FlashnewsViewModel> {
  private final Provider<FlashnewsRepository> flashnewsRepositoryProvider;

  public FlashnewsViewModel_Factory(
      Provider<FlashnewsRepository> flashnewsRepositoryProvider) {
    this.flashnewsRepositoryProvider = flashnewsRepositoryProvider;
  }

  @Override
  public FlashnewsViewModel get() {
    // Every call builds a separate view model, so any reuse has to happen in the caller.
    return newInstance(flashnewsRepositoryProvider.get());
  }

  public static FlashnewsViewModel_Factory create(
      Provider<FlashnewsRepository> flashnewsRepositoryProvider) {
    return new FlashnewsViewModel_Factory(flashnewsRepositoryProvider);
  }

  /**
   * Builds the view model from a repository given by the caller, without any Provider.
   */
  public static FlashnewsViewModel newInstance(FlashnewsRepository repository) {
    return new FlashnewsViewModel(repository);
  }
}
