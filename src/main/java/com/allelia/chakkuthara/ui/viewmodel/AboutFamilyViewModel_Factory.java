/*
 * Builds AboutFamilyViewModel objects for Dagger. get() asks the stored Provider for a repository
 * and passes it to newInstance, which calls the view model's constructor.
 */
package com.allelia.chakkuthara.ui.viewmodel;

import com.allelia.chakkuthara.persistance.repository.AboutFamilyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutFamilyViewModel_Factory implements Factory<AboutFamilyViewModel> {
  private final Provider<AboutFamilyRepository> aboutFamilyRepositoryProvider;

  public AboutFamilyViewModel_Factory(
      Provider<AboutFamilyRepository> aboutFamilyRepositoryProvider) {
    this.aboutFamilyRepositoryProvider = aboutFamilyRepositoryProvider;
  }

  @Override
  public AboutFamilyViewModel get() {
    // Every call constructs a new view model, so any sharing or caching is up to the code that
    // calls get().
    return newInstance(aboutFamilyRepositoryProvider.get());
  }

  public static AboutFamilyViewModel_Factory create(
      Provider<AboutFamilyRepository> aboutFamilyRepositoryProvider) {
    return new AboutFamilyViewModel_Factory(aboutFamilyRepositoryProvider);
  }

  /**
   * Builds the view model straight from a repository the caller already holds, without going
   * through a Provider.
   */
  public static AboutFamilyViewModel newInstance(AboutFamilyRepository repository) {
    return new AboutFamilyViewModel(repository);
  }
}
