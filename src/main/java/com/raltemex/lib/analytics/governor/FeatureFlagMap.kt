/*
 * Holds flag governors by id, and reads, sets or resets their values while holding this object's
 * lock.
 */
package com.raltemex.lib.analytics.governor

/**
 * The map of allowed feature flag ids to [GovernorValue] implementations that handle the enablement.
 */
class FeatureFlagMap(private val map: Map<String, GovernorValue>) {

    /**
     * Throws on an unknown name or on a value that is not a BoolGovernorBase.
     */
    @Synchronized fun getFlag(name: String): BoolGovernorBase = map[name] as BoolGovernorBase

    @Synchronized
    fun getFlagValues(): Map<String, String> = map
        .mapNotNull { (k, f) -> f.getValue()?.let { k to it } }
        .toMap()


    /**
     * Clears every value first, so flags missing from values lose any earlier override. Unknown
     * ids and inactive flags stay null.
     */
    @Synchronized fun applyOverrides(values: Map<String, String>) {
        map.forEach { (_, f) -> f.setValue(null) }
        values.forEach { (k, value) ->
            map[k]?.let {
                if (it.isActive()) {
                    it.setValue(value)
                }
            }
        }
    }
}
