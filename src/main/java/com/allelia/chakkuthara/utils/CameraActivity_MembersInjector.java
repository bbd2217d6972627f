package com.allelia.chakkuthara.utils;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the Picasso field of a CameraActivity by assigning it directly, so that field must not be
 * private.
 */
public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  private final Provider<Picasso> picassoProvider;

  public CameraActivity_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<CameraActivity> create(Provider<Picasso> picassoProvider) {
    return new CameraActivity_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(CameraActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
