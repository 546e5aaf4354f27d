/*
 * Test enabled only when its current value is "b"; the default null reads as disabled.
 */
package com.raltemex.lib.analytics.governor

class Test109920 : AbTest() {
    override val isEnabled: Boolean
        get() = currentValue == ENABLED_VARIANT

    override val key: String
        get() = "t109920"

    companion object {
        private const val ENABLED_VARIANT = "b"
    }
}
