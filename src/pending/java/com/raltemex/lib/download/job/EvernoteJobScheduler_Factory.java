package com.raltemex.lib.download.job;

import a.a.Factory;
import a.a.Injectors;
import a.MembersInjector;

public final class EvernoteJobScheduler_Factory implements Factory<EvernoteJobScheduler> {
  private final MembersInjector<EvernoteJobScheduler> evernoteJobSchedulerMembersInjector;

  public EvernoteJobScheduler_Factory(MembersInjector<EvernoteJobScheduler> evernoteJobSchedulerMembersInjector) {
    // Checked only with JVM assertions enabled; otherwise a null injector is stored unchecked.
    assert evernoteJobSchedulerMembersInjector != null;
    this.evernoteJobSchedulerMembersInjector = evernoteJobSchedulerMembersInjector;
  }

  @Override
  public EvernoteJobScheduler get() {
    // Every call creates a new scheduler with the no-argument constructor and returns what
    // Injectors.injectMembers gives back for it.
    return Injectors.injectMembers(evernoteJobSchedulerMembersInjector, new EvernoteJobScheduler());
  }

  public static Factory<EvernoteJobScheduler> create(
      MembersInjector<EvernoteJobScheduler> evernoteJobSchedulerMembersInjector) {
    return new EvernoteJobScheduler_Factory(evernoteJobSchedulerMembersInjector);
  }
}
