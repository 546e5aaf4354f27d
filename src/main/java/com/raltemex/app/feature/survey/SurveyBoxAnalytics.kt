/*
 * Reports the survey box's two user actions, participating and dismissing, as interactions on the
 * Home screen.
 */
package com.raltemex.app.feature.survey

import com.raltemex.lib.analytics.AnalyticsTracker2

class SurveyBoxAnalytics(private val genericAnalyticsHelper: AnalyticsTracker2) {

    fun trackParticipate() {
        genericAnalyticsHelper.trackScreenInteract("Home", "SurveyBoxParticipate")
    }

    fun trackDismiss() {
        genericAnalyticsHelper.trackScreenInteract("Home", "SurveyBoxDismiss")
    }
}
