/*
 * Base for on/off tests whose value is null until something sets it.
 */
package com.raltemex.lib.analytics.governor

abstract class AbTest: GovernorValue() {
    override val defaultValue: String?
        get() = null

    abstract val isEnabled: Boolean
}
