/*
 * Test enabled only when its current value is "a"; while unset it is disabled.
 */
package com.raltemex.lib.analytics.governor

class Test115830 : AbTest() {
    override val isEnabled: Boolean
        get() = currentValue == ENABLED_VARIANT

    override val key: String
        get() = "t115830"

    companion object {
        private const val ENABLED_VARIANT = "a"
    }
}
