/*
 * Builds ScheduleImmediateAction objects for Dagger. Each get() call asks each of the three
 * providers for a value, passes them to the constructor, then runs the members injector on the new
 * object before returning it.
 */
package com.raltemex.lib.download.sam;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.raltemex.lib.download.job.JobScheduler;
import com.raltemex.lib.info.NetworkInfo;

public final class ScheduleImmediateAction_Factory implements Factory<ScheduleImmediateAction> {
  private final MembersInjector<ScheduleImmediateAction> scheduleImmediateActionMembersInjector;

  private final Provider<PostScheduleEventFactory> scheduleEventFactoryProvider;

  private final Provider<JobScheduler> schedulerProvider;

  private final Provider<NetworkInfo> networkInfoProvider;

  public ScheduleImmediateAction_Factory(
      MembersInjector<ScheduleImmediateAction> scheduleImmediateActionMembersInjector,
      Provider<PostScheduleEventFactory> scheduleEventFactoryProvider,
      Provider<JobScheduler> schedulerProvider,
      Provider<NetworkInfo> networkInfoProvider) {
    // These null checks run only when JVM assertions are enabled. Without them, a null provider is
    // stored as-is and fails only later, inside get().
    assert scheduleImmediateActionMembersInjector != null;
    this.scheduleImmediateActionMembersInjector = scheduleImmediateActionMembersInjector;
    assert scheduleEventFactoryProvider != null;
    this.scheduleEventFactoryProvider = scheduleEventFactoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert networkInfoProvider != null;
    this.networkInfoProvider = networkInfoProvider;
  }

  @Override
  public ScheduleImmediateAction get() {
    // The provider calls run left to right before the object exists. Member injection runs only
    // after the constructor returns, so injected fields are still unset while the constructor
    // runs.
    return MembersInjectors.injectMembers(
        scheduleImmediateActionMembersInjector,
        new ScheduleImmediateAction(
            scheduleEventFactoryProvider.get(), schedulerProvider.get(), networkInfoProvider.get()));
  }

  /**
   * Static entry point that does nothing but forward all four arguments to the constructor.
   */
  public static Factory<ScheduleImmediateAction> create(
      MembersInjector<ScheduleImmediateAction> scheduleImmediateActionMembersInjector,
      Provider<PostScheduleEventFactory> scheduleEventFactoryProvider,
      Provider<JobScheduler> schedulerProvider,
      Provider<NetworkInfo> networkInfoProvider) {
    return new ScheduleImmediateAction_Factory(
        scheduleImmediateActionMembersInjector,
        scheduleEventFactoryProvider,
        schedulerProvider,
        networkInfoProvider);
  }
}
