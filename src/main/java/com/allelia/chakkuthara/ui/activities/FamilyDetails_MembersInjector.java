/*
 * Fills the familyDetailsViewModelFactory, picasso and utils fields of a FamilyDetails object. The
 * injector stores one provider for each field. injectMembers calls get on each in turn and passes
 * the value to a static setter that writes the field directly. The object must be created before
 * injection, and its fields hold their prior values until injectMembers completes.
 */
package com.allelia.chakkuthara.ui.activities;

import com.allelia.chakkuthara.ui.viewmodelfactory.FamilyDetailsViewModelFactory;
import com.allelia.chakkuthara.utils.Utils;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyDetails_MembersInjector implements MembersInjector<FamilyDetails> {
  private final Provider<FamilyDetailsViewModelFactory> familyDetailsViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Utils> utilsProvider;

  public FamilyDetails_MembersInjector(
      Provider<FamilyDetailsViewModelFactory> familyDetailsViewModelFactoryProvider,
      Provider<Picasso> picassoProvider, Provider<Utils> utilsProvider) {
    this.familyDetailsViewModelFactoryProvider = familyDetailsViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<FamilyDetails> create(
      Provider<FamilyDetailsViewModelFactory> familyDetailsViewModelFactoryProvider,
      Provider<Picasso> picassoProvider, Provider<Utils> utilsProvider) {
    return new FamilyDetails_MembersInjector(familyDetailsViewModelFactoryProvider, picassoProvider, utilsProvider);
  }

  @Override
  public void injectMembers(FamilyDetails instance) {
    // The order is factory, Picasso, utils, so a failure in one provider leaves the later fields
    // unset.
    injectFamilyDetailsViewModelFactory(instance, familyDetailsViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectUtils(instance, utilsProvider.get());
  }

  /**
   * Public and static, so a test can place a hand-made factory into the activity without any
   * provider.
   */
  public static void injectFamilyDetailsViewModelFactory(FamilyDetails instance,
      FamilyDetailsViewModelFactory familyDetailsViewModelFactory) {
    instance.familyDetailsViewModelFactory = familyDetailsViewModelFactory;
  }

  public static void injectPicasso(FamilyDetails instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * A null utils argument is stored as it is, since nothing here checks for it.
   */
  public static void injectUtils(FamilyDetails instance, Utils utils) {
    instance.utils = utils;
  }
}
