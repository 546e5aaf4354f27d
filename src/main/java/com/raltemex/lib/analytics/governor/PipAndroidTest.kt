/*
 * On/off test enabled when its current value is "enabled", a constant it also declares itself.
 */
package com.raltemex.lib.analytics.governor

class PipAndroidTest : AbTest() {
    override val isEnabled: Boolean
        get() = currentValue == ENABLED

    companion object {
        const val KEY = "t80634_pip_android"
        const val ENABLED = "enabled"
    }

    override val key: String
        get() = KEY
}
