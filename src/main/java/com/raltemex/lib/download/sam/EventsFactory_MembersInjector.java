/*
 * Dagger members injector for EventsFactory: injectMembers throws NullPointerException for a null
 * instance and otherwise calls buildEmptyEvent on it. The static injectBuildEmptyEvent makes the
 * same call without the null check.
 */
package com.raltemex.lib.download.sam;

import dagger.MembersInjector;

public final class EventsFactory_MembersInjector implements MembersInjector<EventsFactory> {
  public static MembersInjector<EventsFactory> create() {
    return new EventsFactory_MembersInjector();}

  @Override
  public void injectMembers(EventsFactory instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.buildEmptyEvent();
  }

  public static void injectBuildEmptyEvent(EventsFactory instance) {
     instance.buildEmptyEvent();
  }

}
