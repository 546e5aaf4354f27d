/*
 * Turns A/B test and feature flag state into analytics events. It reads snapshots from the
 * injected AbTestMap and FeatureFlagMap and logs them under the "Ab" category, using the event
 * factory and EventLogger.
 */
package com.raltemex.lib.analytics.governor

import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.GenericEventFactory

class AbTestAnalyticsTracker(
    private val analytics: EventLogger,
    private val genericEventFactory: GenericEventFactory,
    private val abTestMap: AbTestMap,
    private val featureFlagMap: FeatureFlagMap
) {
    fun logAssignments() {
        val abTestsSnapshot = (abTestMap.toValueMap())
        val featureFlagsSnapshot = featureFlagMap.getFlagValues()
        analytics.log(genericEventFactory.createEvent("Ab", "Assignment", mapOf("ab_tests" to abTestsSnapshot, "feature_flags" to featureFlagsSnapshot)))
    }

    fun logDecision(test: String, variant: String) {
        // Logs one pair of test and chosen variant as an "Ab" "Decision" event.
        val data = mapOf("ab_test" to test, "ab_variant" to variant)
        analytics.log(genericEventFactory.createEvent("Ab", "Decision", data))
    }
}
