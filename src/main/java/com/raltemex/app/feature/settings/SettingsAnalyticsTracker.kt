/*
 * Forwards settings-screen analytics. Page opens and subscription navigation go to the navigation
 * analytics, while screen views of Settings and About go to the generic tracker.
 */
package com.raltemex.app.feature.settings

import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.lib.analytics.AnalyticsTracker2

class SettingsAnalyticsTracker(
    private val navigationAnalytics: NavigationAnalytics,
    private val genericAnalyticsHelper: AnalyticsTracker2
) {

    fun trackSettingsOpened() {
        navigationAnalytics.trackPageOpened("Settings")
    }

    fun trackSettingsShown() {
        genericAnalyticsHelper.trackScreenOpen("Settings")
    }

    fun trackAboutShown() {
        genericAnalyticsHelper.trackScreenOpen("About")
    }

    fun trackNavigation(screen: String) {
        navigationAnalytics.trackSubscription(screen)
    }
}
