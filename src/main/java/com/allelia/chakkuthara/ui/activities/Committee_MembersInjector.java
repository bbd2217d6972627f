/*
 * Assigns a CommitteeViewModelFactory to a field of a Committee object. The provider is stored
 * once, and each injectMembers call resolves it and stores the result through
 * injectCommitteeViewModelFactory. The activity's field keeps its prior value until injection has
 * run.
 */
package com.allelia.chakkuthara.ui.activities;

import com.allelia.chakkuthara.ui.viewmodelfactory.CommitteeViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Committee_MembersInjector implements MembersInjector<Committee> {
  private final Provider<CommitteeViewModelFactory> committeeViewModelFactoryProvider;

  public Committee_MembersInjector(
      Provider<CommitteeViewModelFactory> committeeViewModelFactoryProvider) {
    this.committeeViewModelFactoryProvider = committeeViewModelFactoryProvider;
  }

  public static MembersInjector<Committee> create(
      Provider<CommitteeViewModelFactory> committeeViewModelFactoryProvider) {
    return new Committee_MembersInjector(committeeViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Committee instance) {
    injectCommitteeViewModelFactory(instance, committeeViewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller can set the field with a value it already holds and bypass the provider.
   */
  public static void injectCommitteeViewModelFactory(Committee instance,
      CommitteeViewModelFactory committeeViewModelFactory) {
    instance.committeeViewModelFactory = committeeViewModelFactory;
  }
}
