/*
 * Sets a SportsActivity's navigationAnalytics field through the static injectNavigation, and
 * injectMembers leaves the field untouched, so that static call is the only way this class fills
 * it.
 */
package com.raltemex.app.feature.sports;

import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;

import dagger.MembersInjector;

public final class SportsActivity_MembersInjector implements MembersInjector<SportsActivity> {
    public static void injectNavigation(SportsActivity instance, NavigationAnalytics navigation) {
        instance.navigationAnalytics = navigation;
    }

    @Override
    public void injectMembers(SportsActivity instance) {
        // Members are set through the static inject method.
    }
}
