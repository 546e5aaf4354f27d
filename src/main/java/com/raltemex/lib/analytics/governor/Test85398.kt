/*
 * On/off value under key t85398, disabled by default until it is set to "e".
 */
package com.raltemex.lib.analytics.governor

class Test85398 : BoolGovernorBase() {
    override val key: String
        get() = "t85398"
}
