/*
 * Fills the aboutFamilyViewModelFactory field of an existing Aboutfamily object. injectMembers
 * asks the stored provider for a factory and assigns it through the static helper. Until that
 * runs, the field keeps its prior value, so any code that reads it must run after injection.
 */
package com.allelia.chakkuthara.ui.activities;

import com.allelia.chakkuthara.ui.viewmodelfactory.AboutFamilyViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Aboutfamily_MembersInjector implements MembersInjector<Aboutfamily> {
  private final Provider<AboutFamilyViewModelFactory> aboutFamilyViewModelFactoryProvider;

  public Aboutfamily_MembersInjector(
      Provider<AboutFamilyViewModelFactory> aboutFamilyViewModelFactoryProvider) {
    this.aboutFamilyViewModelFactoryProvider = aboutFamilyViewModelFactoryProvider;
  }

  public static MembersInjector<Aboutfamily> create(
      Provider<AboutFamilyViewModelFactory> aboutFamilyViewModelFactoryProvider) {
    return new Aboutfamily_MembersInjector(aboutFamilyViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Aboutfamily instance) {
    // Each call fetches a value again and overwrites the field, so injecting twice replaces the
    // earlier factory.
    injectAboutFamilyViewModelFactory(instance, aboutFamilyViewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must be non-private and visible from this package. A
   * null instance throws a NullPointerException.
   */
  public static void injectAboutFamilyViewModelFactory(Aboutfamily instance,
      AboutFamilyViewModelFactory aboutFamilyViewModelFactory) {
    instance.aboutFamilyViewModelFactory = aboutFamilyViewModelFactory;
  }
}
