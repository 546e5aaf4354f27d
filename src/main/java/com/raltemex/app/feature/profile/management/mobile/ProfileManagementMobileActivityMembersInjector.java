/*
 * Gives a ProfileManagementMobileActivity its WhosWatchingService. injectMembers takes one value
 * from the stored provider and passes it to the static injectConfig, which assigns it to the
 * activity.
 */
package com.raltemex.app.feature.profile.management.mobile;

import com.raltemex.app.config.WhosWatchingService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileManagementMobileActivityMembersInjector implements MembersInjector<ProfileManagementMobileActivity> {
  private final Provider<WhosWatchingService> configProvider;

  public ProfileManagementMobileActivityMembersInjector(Provider<WhosWatchingService> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<ProfileManagementMobileActivity> create(Provider<WhosWatchingService> configProvider) {
    return new ProfileManagementMobileActivityMembersInjector(configProvider);
  }

  @Override
  public void injectMembers(ProfileManagementMobileActivity instance) {
    injectConfig(instance, configProvider.get());
  }

  /**
   * Makes a direct field write with no null check, so a null config is stored as given and a
   * repeat call overwrites the earlier value.
   */
  public static void injectConfig(ProfileManagementMobileActivity instance, WhosWatchingService config) {
    instance.whosWatchingService = config;
  }
}
