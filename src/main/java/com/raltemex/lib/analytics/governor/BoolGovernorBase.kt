/*
 * Base for on/off values that default to "d", so they read as disabled until "e" is set.
 */
package com.raltemex.lib.analytics.governor

abstract class BoolGovernorBase : GovernorValue() {
    override val defaultValue: String?
        get() = "d"

    open val isEnabled: Boolean
        get() = currentValue == "e"

    companion object {
        const val DISABLED = "d"
        const val ENABLED = "e"
    }
}
