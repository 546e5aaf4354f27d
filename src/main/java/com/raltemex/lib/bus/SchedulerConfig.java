/*
 * Holds the scheduler on which a bus's subscribers subscribe and receive events.
 */
package com.raltemex.lib.bus;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class SchedulerConfig {

  public final Scheduler scheduler;

  public SchedulerConfig(Scheduler scheduler) {
    this.scheduler = scheduler;
  }
}
