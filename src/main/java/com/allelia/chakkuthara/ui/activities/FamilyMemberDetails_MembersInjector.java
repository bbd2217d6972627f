/*
 * Injects the dependencies of a FamilyMemberDetails object: a family member view-model factory, a
 * Picasso loader and a Utils instance. The stored providers are resolved again on each
 * injectMembers call, and each value goes through its own static setter into the matching field.
 * Dashboard_MembersInjector injects the same family member factory type into Dashboard; whether
 * both receive the same object depends on the provider.
 */
package com.allelia.chakkuthara.ui.activities;

import com.allelia.chakkuthara.ui.viewmodelfactory.FamilyMemberViewModelFactory;
import com.allelia.chakkuthara.utils.Utils;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyMemberDetails_MembersInjector implements MembersInjector<FamilyMemberDetails> {
  private final Provider<FamilyMemberViewModelFactory> familyMemberViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * Only stores the three provider references; no dependency is built yet.
   */
  public FamilyMemberDetails_MembersInjector(
      Provider<FamilyMemberViewModelFactory> familyMemberViewModelFactoryProvider,
      Provider<Picasso> picassoProvider, Provider<Utils> utilsProvider) {
    this.familyMemberViewModelFactoryProvider = familyMemberViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<FamilyMemberDetails> create(
      Provider<FamilyMemberViewModelFactory> familyMemberViewModelFactoryProvider,
      Provider<Picasso> picassoProvider, Provider<Utils> utilsProvider) {
    return new FamilyMemberDetails_MembersInjector(familyMemberViewModelFactoryProvider, picassoProvider, utilsProvider);
  }

  @Override
  public void injectMembers(FamilyMemberDetails instance) {
    injectFamilyMemberViewModelFactory(instance, familyMemberViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    // Runs last, so if the factory or Picasso provider throws, utils is never assigned.
    injectUtils(instance, utilsProvider.get());
  }

  /**
   * Direct field write; a null instance raises a NullPointerException here.
   */
  public static void injectFamilyMemberViewModelFactory(FamilyMemberDetails instance,
      FamilyMemberViewModelFactory familyMemberViewModelFactory) {
    instance.familyMemberViewModelFactory = familyMemberViewModelFactory;
  }

  public static void injectPicasso(FamilyMemberDetails instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectUtils(FamilyMemberDetails instance, Utils utils) {
    instance.utils = utils;
  }
}
