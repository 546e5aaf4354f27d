/*
 * Gives a StartupActivity its LeanbackEntryRouter. injectMembers calls get() on the stored
 * provider and assigns the result to entryRouter through a public static setter, with no null
 * check.
 */
package com.raltemex.app.feature.uiFragments.leanback;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StartupActivityMembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<LeanbackEntryRouter> entryRouterProvider;

  public StartupActivityMembersInjector(Provider<LeanbackEntryRouter> entryRouterProvider) {
    this.entryRouterProvider = entryRouterProvider;
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    injectEntryRouter(instance, entryRouterProvider.get());
  }

  public static void injectEntryRouter(StartupActivity instance, LeanbackEntryRouter entryRouter){
    instance.entryRouter = entryRouter;
  }
}
