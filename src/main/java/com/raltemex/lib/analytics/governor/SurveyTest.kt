/*
 * On/off test enabled only when its current value is "enabled".
 */
package com.raltemex.lib.analytics.governor

class SurveyTest : AbTest() {
    override val isEnabled: Boolean
        get() = currentValue == ENABLED

    override val key: String
        get() = KEY

    companion object {
        const val KEY = "t84571_survey"
    }
}
