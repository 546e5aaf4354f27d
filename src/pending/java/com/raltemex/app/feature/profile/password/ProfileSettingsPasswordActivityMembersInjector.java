package com.raltemex.app.feature.profile.password;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

public final class ProfileSettingsPasswordActivityMembersInjector implements MembersInjector<ProfileSettingsPasswordActivity> {
    /**
     * Sets userLeanbackDetector directly, so that field must stay non-private and visible from
     * this package.
     */
    public static void injectLeanbackDetector(ProfileSettingsPasswordActivity instance, UserLeanbackDetector userLeanbackDetector) {
        instance.userLeanbackDetector = userLeanbackDetector;
    }
}
