/*
 * Test enabled only by the value "a"; with nothing set or saved, its default "b" reads as
 * disabled.
 */
package com.raltemex.lib.analytics.governor

class Test109611 : AbTest() {
    override val defaultValue: String
        get() = DEFAULT_VALUE

    override val isEnabled: Boolean
        get() = currentValue == ENABLED_VARIANT

    override val key: String
        get() = "t109611"

    companion object {
        private const val DEFAULT_VALUE = "b"
        private const val ENABLED_VARIANT = "a"
    }
}
