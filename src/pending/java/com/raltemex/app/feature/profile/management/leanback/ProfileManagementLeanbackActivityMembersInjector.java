package com.raltemex.app.feature.profile.management.leanback;

import com.raltemex.app.config.WhosWatchingService;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so whosWatchingService must stay non-private and visible in this
 * package.
 */
public final class ProfileManagementLeanbackActivityMembersInjector implements MembersInjector<ProfileManagementLeanbackActivity> {
  public static void injectConfig(ProfileManagementLeanbackActivity instance, WhosWatchingService config) {
    instance.whosWatchingService = config;
  }
}
