/*
 * Supplies EvernoteJobScheduler instances to Dagger without constructor arguments: each scheduler
 * is built bare, and the held members injector then sets its injected fields or methods.
 */
package com.raltemex.lib.download.job;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class EvernoteJobScheduler_Factory implements Factory<EvernoteJobScheduler> {
  private final MembersInjector<EvernoteJobScheduler> evernoteJobSchedulerMembersInjector;

  public EvernoteJobScheduler_Factory(MembersInjector<EvernoteJobScheduler> evernoteJobSchedulerMembersInjector) {
    // This check runs only when the JVM has assertions enabled with -ea; otherwise a null injector
    // passes here and fails later in get().
    assert evernoteJobSchedulerMembersInjector != null;
    this.evernoteJobSchedulerMembersInjector = evernoteJobSchedulerMembersInjector;
  }

  @Override
  public EvernoteJobScheduler get() {
    // Every call creates a new scheduler with the no-argument constructor and returns it after
    // the members injector has filled it.
    EvernoteJobScheduler instance = new EvernoteJobScheduler();
    // Runs before the return so callers never receive a scheduler whose injected members are still
    // unset.
    evernoteJobSchedulerMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EvernoteJobScheduler> create(
      MembersInjector<EvernoteJobScheduler> evernoteJobSchedulerMembersInjector) {
    return new EvernoteJobScheduler_Factory(evernoteJobSchedulerMembersInjector);
  }
}
