/*
 * On/off test enabled only when its current value is "e".
 */
package com.raltemex.lib.analytics.governor

class Test119001 : AbTest() {
    override val isEnabled: Boolean
        get() = currentValue == "e"

    override val key: String
        get() = "t119001"
}
