/*
 * Sets the history view model factory field on a Message for Dagger, asking the stored Provider
 * for a new value each time injectMembers runs.
 */
package com.allelia.chakkuthara.ui.activities;

import com.allelia.chakkuthara.ui.viewmodelfactory.HistoryViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Message_MembersInjector implements MembersInjector<Message> {
  private final Provider<HistoryViewModelFactory> historyViewModelFactoryProvider;

  public Message_MembersInjector(
      Provider<HistoryViewModelFactory> historyViewModelFactoryProvider) {
    this.historyViewModelFactoryProvider = historyViewModelFactoryProvider;
  }

  public static MembersInjector<Message> create(
      Provider<HistoryViewModelFactory> historyViewModelFactoryProvider) {
    return new Message_MembersInjector(historyViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Message instance) {
    // The provider is called once for each injected instance, and a null result is stored without
    // a check.
    injectHistoryViewModelFactory(instance, historyViewModelFactoryProvider.get());
  }

  public static void injectHistoryViewModelFactory(
      Message instance, HistoryViewModelFactory historyViewModelFactory) {
    // This is a direct field write, so Message must keep this field visible to this package.
    instance.historyViewModelFactory = historyViewModelFactory;
  }
}
