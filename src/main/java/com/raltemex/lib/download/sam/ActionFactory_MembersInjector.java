/*
 * Applies method injection to an ActionFactory that already exists. injectMembers fetches the
 * resolver set from its provider and calls register, which hands the factory to each resolver.
 * ActionFactory_Factory reuses the static injectRegister step right after construction.
 */
package com.raltemex.lib.download.sam;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class ActionFactory_MembersInjector implements MembersInjector<ActionFactory> {
  private final Provider<Set<DownloadStateResolver>> statesProvider;

  public ActionFactory_MembersInjector(Provider<Set<DownloadStateResolver>> statesProvider) {
    this.statesProvider = statesProvider;
  }

  public static MembersInjector<ActionFactory> create(
      Provider<Set<DownloadStateResolver>> statesProvider) {
    return new ActionFactory_MembersInjector(statesProvider);
  }

  @Override
  public void injectMembers(ActionFactory instance) {
    injectRegister(instance, statesProvider.get());
  }

  public static void injectRegister(ActionFactory instance,
      Set<DownloadStateResolver> states) {
    instance.register(states);
  }
}
