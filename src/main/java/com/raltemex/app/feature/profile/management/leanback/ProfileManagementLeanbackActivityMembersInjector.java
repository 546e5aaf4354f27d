/*
 * Gives a ProfileManagementLeanbackActivity its WhosWatchingService through Dagger's
 * MembersInjector contract. create wraps a provider, and injectMembers takes one value from it and
 * hands that value to the static injectConfig, which makes the assignment.
 */
package com.raltemex.app.feature.profile.management.leanback;

import com.raltemex.app.config.WhosWatchingService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileManagementLeanbackActivityMembersInjector implements MembersInjector<ProfileManagementLeanbackActivity> {
  private final Provider<WhosWatchingService> configProvider;

  public ProfileManagementLeanbackActivityMembersInjector(Provider<WhosWatchingService> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<ProfileManagementLeanbackActivity> create(Provider<WhosWatchingService> configProvider) {
    return new ProfileManagementLeanbackActivityMembersInjector(configProvider);
  }

  @Override
  public void injectMembers(ProfileManagementLeanbackActivity instance) {
    injectConfig(instance, configProvider.get());
  }

  /**
   * Writes straight to the activity's whosWatchingService field with no null check, so the field
   * must be reachable from this package and a null config is stored as given.
   */
  public static void injectConfig(ProfileManagementLeanbackActivity instance, WhosWatchingService config) {
    instance.whosWatchingService = config;
  }
}
