/*
 * Injects a ConnectionTypeInfo into the connectionTypeInfo field of an EmailSignInActivity.
 * injectMembers fetches the value from the provider, and the static injectConnectionTypeInfo
 * performs the assignment. That setter can also be called directly with a chosen value.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin.v2;

import com.raltemex.lib.info.ConnectionTypeInfo;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EmailSignInActivityMembersInjector
        implements MembersInjector<EmailSignInActivity> {
    private final Provider<ConnectionTypeInfo> connectionTypeInfoProvider;

    public EmailSignInActivityMembersInjector(
            Provider<ConnectionTypeInfo> connectionTypeInfoProvider
    ) {
        this.connectionTypeInfoProvider = connectionTypeInfoProvider;
    }

    @Override
    public void injectMembers(EmailSignInActivity instance) {
        injectConnectionTypeInfo(instance, connectionTypeInfoProvider.get());
    }

    public static void injectConnectionTypeInfo(
            EmailSignInActivity instance,
            ConnectionTypeInfo connectionTypeInfo
    ) {
        // Plain field write: whatever value is passed in is stored unchanged.
        instance.connectionTypeInfo = connectionTypeInfo;
    }
}
