/*
 * Answers whether specific feature flags are on by looking up each id in FeatureFlagMap and
 * reading its isEnabled.
 */
package com.raltemex.lib.analytics.governor

class FeatureFlagChecker(private val featureFlagMap: FeatureFlagMap) {

    fun isExoTunnelingEnabled(): Boolean = isFlagEnabled("t88197")

    fun isHdEduBubbleEnabled(): Boolean = isFlagEnabled("t102593")

    fun isHdcpMessageEnabled(): Boolean = isFlagEnabled("t85398")

    @Synchronized private fun isFlagEnabled(name: String) = featureFlagMap.getFlag(name).isEnabled

}
