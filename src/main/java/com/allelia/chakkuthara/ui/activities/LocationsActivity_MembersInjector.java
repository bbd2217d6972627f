/*
 * Fills the three dependency fields of a LocationsActivity for Dagger. The instance keeps one
 * Provider per field, and injectMembers takes a value from each Provider and passes it to the
 * matching static setter. The static setters also work alone, for example in a test, to set one
 * field without any Provider.
 */
package com.allelia.chakkuthara.ui.activities;

import com.allelia.chakkuthara.ui.viewmodelfactory.LocationsViewModelFactory;
import com.allelia.chakkuthara.utils.Utils;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationsActivity_MembersInjector implements MembersInjector<LocationsActivity> {
  /**
   * This provider is asked again on every injectMembers call, so each injected activity gets
   * whatever it yields at that moment.
   */
  private final Provider<LocationsViewModelFactory> locationsViewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Utils> utilsProvider;

  public LocationsActivity_MembersInjector(
      Provider<LocationsViewModelFactory> locationsViewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<Utils> utilsProvider) {
    this.locationsViewModelFactoryProvider = locationsViewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<LocationsActivity> create(
      Provider<LocationsViewModelFactory> locationsViewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<Utils> utilsProvider) {
    return new LocationsActivity_MembersInjector(
        locationsViewModelFactoryProvider, picassoProvider, utilsProvider);
  }

  @Override
  public void injectMembers(LocationsActivity instance) {
    // Assigns the view model factory first, then Picasso, then Utils; a null from any provider is
    // stored as it is, without a check.
    injectLocationsViewModelFactory(instance, locationsViewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectUtils(instance, utilsProvider.get());
  }

  public static void injectLocationsViewModelFactory(
      LocationsActivity instance, LocationsViewModelFactory locationsViewModelFactory) {
    // Writes the field directly, so LocationsActivity has to keep it non-private and reachable
    // from this package.
    instance.locationsViewModelFactory = locationsViewModelFactory;
  }

  public static void injectPicasso(LocationsActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectUtils(LocationsActivity instance, Utils utils) {
    instance.utils = utils;
  }
}
