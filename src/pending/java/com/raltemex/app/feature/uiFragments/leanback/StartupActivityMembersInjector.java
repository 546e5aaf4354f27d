package com.raltemex.app.feature.uiFragments.leanback;

import dagger.MembersInjector;

/**
 * Gives StartupActivity the LeanbackEntryRouter it keeps in entryRouter.
 */
public final class StartupActivityMembersInjector implements MembersInjector<StartupActivity> {
  public static void injectFlow(StartupActivity instance, LeanbackEntryRouter entryRouter){
    instance.entryRouter = entryRouter;
  }
}
