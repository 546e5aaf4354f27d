/*
 * On/off test enabled only when its value is "a"; while unset it stays disabled.
 */
package com.raltemex.lib.analytics.governor

class Test103961 : AbTest() {
    override val isEnabled: Boolean
        get() = currentValue == ENABLED_TEST_VARIANT

    override val key: String
        get() = "t103961"

    companion object {
        private const val ENABLED_TEST_VARIANT = "a"
    }
}
