/*
 * A/B test keyed "t63332_perf_monitoring" that is enabled only when its current value equals
 * "enabled".
 */
package com.raltemex.lib.analytics.governor

class PerfMonitoringFeatureFlag : AbTest() {
    override val key: String get() = PERF_MONITORING_AB_TEST_KEY

    /**
     * Any other value reads as disabled.
     */
    override val isEnabled: Boolean get() = currentValue == GOVERNOR_AB_PERF_MONITORING_ENABLED

    companion object {
        private const val PERF_MONITORING_AB_TEST_KEY = "t63332_perf_monitoring"
        private const val GOVERNOR_AB_PERF_MONITORING_ENABLED = "enabled"
    }
}
