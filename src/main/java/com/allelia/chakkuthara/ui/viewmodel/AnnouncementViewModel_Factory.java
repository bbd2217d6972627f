/*
 * Supplies AnnouncementViewModel instances to Dagger. get() pulls an announcement repository from
 * the Provider and hands it to newInstance, which runs the constructor.
 */
package com.allelia.chakkuthara.ui.viewmodel;

import com.allelia.chakkuthara.persistance.repository.AnnouncementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementViewModel_Factory implements Factory<AnnouncementViewModel> {
  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  public AnnouncementViewModel_Factory(
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    this.announcementRepositoryProvider = announcementRepositoryProvider;
  }

  @Override
  public AnnouncementViewModel get() {
    // A new view model comes back on each call, and the repository inside it is whatever the
    // provider returns at that moment.
    return newInstance(announcementRepositoryProvider.get());
  }

  public static AnnouncementViewModel_Factory create(
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    return new AnnouncementViewModel_Factory(announcementRepositoryProvider);
  }

  /**
   * Lets a caller, such as a test, pass a repository in directly.
   */
  public static AnnouncementViewModel newInstance(AnnouncementRepository repository) {
    return new AnnouncementViewModel(repository);
  }
}
