/*
 * Fills two fields of a Notification for Dagger. injectMembers asks each stored Provider for a
 * value and passes it to the matching static setter, which only assigns the field. A setter can
 * also be called by itself to set one field with no Provider at all.
 */
package com.allelia.chakkuthara.ui.activities;

import com.allelia.chakkuthara.ui.viewmodelfactory.AnnouncementViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Notification_MembersInjector implements MembersInjector<Notification> {
  private final Provider<AnnouncementViewModelFactory> announcementViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  public Notification_MembersInjector(
      Provider<AnnouncementViewModelFactory> announcementViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    this.announcementViewModelFactoryProvider = announcementViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<Notification> create(
      Provider<AnnouncementViewModelFactory> announcementViewModelFactoryProvider,
      Provider<Picasso> picassoProvider) {
    return new Notification_MembersInjector(
        announcementViewModelFactoryProvider, picassoProvider);
  }

  @Override
  public void injectMembers(Notification instance) {
    // The announcement factory is set before Picasso; the providers are asked again on each call,
    // and nulls are stored unchecked.
    injectAnnouncementViewModelFactory(instance, announcementViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAnnouncementViewModelFactory(
      Notification instance, AnnouncementViewModelFactory announcementViewModelFactory) {
    instance.announcementViewModelFactory = announcementViewModelFactory;
  }

  public static void injectPicasso(Notification instance, Picasso picasso) {
    // The assignment is direct, so the picasso field of Notification must be visible within this
    // package.
    instance.picasso = picasso;
  }
}
