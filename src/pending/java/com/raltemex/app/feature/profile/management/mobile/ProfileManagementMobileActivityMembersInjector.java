package com.raltemex.app.feature.profile.management.mobile;

import com.raltemex.app.config.WhosWatchingService;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so whosWatchingService must stay non-private and visible in this
 * package.
 */
public final class ProfileManagementMobileActivityMembersInjector implements MembersInjector<ProfileManagementMobileActivity> {
  public static void injectConfig(ProfileManagementMobileActivity instance, WhosWatchingService config) {
    instance.whosWatchingService = config;
  }
}
