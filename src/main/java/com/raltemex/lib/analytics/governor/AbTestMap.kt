package com.raltemex.lib.analytics.governor

class AbTestMap(val abTests: Map<String, GovernorValue>) {
    /**
     * Throws if the name is absent or maps to a non-AbTest value.
     */
    @Synchronized
    fun getAbTest(name: String): AbTest = abTests[name] as AbTest

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T: AbTestVariants<*>> getAbTestVariant(name: String) = abTests[name] as T

    @Synchronized
    fun toValueMap(): Map<String, String> {
        // Entries whose value is null are left out of the result.
        return abTests.entries.fold(mutableMapOf()) { m, e ->
            e.value.getValue()?.also { value -> m[e.key] = value }
            m
        }
    }

    // clear all first, to make sure tests with values missing from the response are really disabled
    // (reset the values of all tests to default, e.g. null), and then apply the values from the response

    @Synchronized
    fun setValues(values: Map<String, String>) {
        abTests.entries.forEach { (_, governorValue) ->
            governorValue.setValue(null)
        }
        for ((name, value) in values) {
            abTests[name]?.apply {
                // Inactive tests stay cleared even if the response names them; unknown names are
                // skipped.
                if (isActive()) {
                    setValue(value)
                }
            }
        }
    }
}
