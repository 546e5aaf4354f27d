/*
 * Sets an activity's connectionTypeInfo and viewModel fields through two static methods, while
 * injectMembers leaves both fields as they were.
 */
package com.raltemex.app.feature.signOut.leanback;

import com.raltemex.lib.info.ConnectionTypeInfo;

import dagger.MembersInjector;

public final class SignOutLeanbackActivity_MembersInjector implements MembersInjector<SignOutLeanbackActivity> {
    public static void injectConnectionTypeInfo(SignOutLeanbackActivity instance, ConnectionTypeInfo connectionTypeInfo) {
        instance.connectionTypeInfo = connectionTypeInfo;
    }

    /**
     * Writes the given SignOutViewModel into the activity's viewModel field, and each call
     * overwrites any earlier value.
     */
    public static void injectHelper(SignOutLeanbackActivity instance, SignOutViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(SignOutLeanbackActivity instance) {
        // Members are set through the static inject methods.
    }
}
