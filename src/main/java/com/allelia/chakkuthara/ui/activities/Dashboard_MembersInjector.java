/*
 * Sets four fields on a Dashboard object: view-model factories for flash news, family members and
 * the directory, plus a Picasso image loader. The constructor or create captures one provider per
 * field. injectMembers resolves them in a fixed order and hands each value to its own static
 * inject method, which assigns the field directly. The instance must already exist, and code that
 * reads the fields before injectMembers runs sees their prior values.
 */
package com.allelia.chakkuthara.ui.activities;

import com.allelia.chakkuthara.ui.viewmodelfactory.DirectoryViewModelFactory;
import com.allelia.chakkuthara.ui.viewmodelfactory.FamilyMemberViewModelFactory;
import com.allelia.chakkuthara.ui.viewmodelfactory.FlashnewsViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Dashboard_MembersInjector implements MembersInjector<Dashboard> {
  private final Provider<FlashnewsViewModelFactory> flashnewsViewModelFactoryProvider;

  /**
   * Picasso is the image-loading library; this provider supplies the instance the dashboard
   * receives.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<FamilyMemberViewModelFactory> familyMemberViewModelFactoryProvider;

  private final Provider<DirectoryViewModelFactory> directoryViewModelFactoryProvider;

  public Dashboard_MembersInjector(
      Provider<FlashnewsViewModelFactory> flashnewsViewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<FamilyMemberViewModelFactory> familyMemberViewModelFactoryProvider,
      Provider<DirectoryViewModelFactory> directoryViewModelFactoryProvider) {
    this.flashnewsViewModelFactoryProvider = flashnewsViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.familyMemberViewModelFactoryProvider = familyMemberViewModelFactoryProvider;
    this.directoryViewModelFactoryProvider = directoryViewModelFactoryProvider;
  }

  public static MembersInjector<Dashboard> create(
      Provider<FlashnewsViewModelFactory> flashnewsViewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<FamilyMemberViewModelFactory> familyMemberViewModelFactoryProvider,
      Provider<DirectoryViewModelFactory> directoryViewModelFactoryProvider) {
    return new Dashboard_MembersInjector(flashnewsViewModelFactoryProvider, picassoProvider, familyMemberViewModelFactoryProvider, directoryViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Dashboard instance) {
    // Fields are set in the order flash news, Picasso, family member, directory. If a provider
    // throws part way, the fields already assigned stay set and the rest keep their prior values.
    injectFlashnewsViewModelFactory(instance, flashnewsViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectFamilyMemberViewModelFactory(instance, familyMemberViewModelFactoryProvider.get());
    injectDirectoryViewModelFactory(instance, directoryViewModelFactoryProvider.get());
  }

  public static void injectFlashnewsViewModelFactory(Dashboard instance,
      FlashnewsViewModelFactory flashnewsViewModelFactory) {
    instance.flashnewsViewModelFactory = flashnewsViewModelFactory;
  }

  /**
   * Each helper touches only one field, so a caller can set Picasso alone without supplying the
   * three factories.
   */
  public static void injectPicasso(Dashboard instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectFamilyMemberViewModelFactory(Dashboard instance,
      FamilyMemberViewModelFactory familyMemberViewModelFactory) {
    instance.familyMemberViewModelFactory = familyMemberViewModelFactory;
  }

  /**
   * Last of the four assignments. A new injected field on Dashboard needs its own provider field,
   * a constructor and create parameter, a line in injectMembers and a helper like this one.
   */
  public static void injectDirectoryViewModelFactory(Dashboard instance,
      DirectoryViewModelFactory directoryViewModelFactory) {
    instance.directoryViewModelFactory = directoryViewModelFactory;
  }
}
