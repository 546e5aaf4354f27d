/*
 * A/B test that counts as enabled only when its value is "e".
 */
package com.raltemex.lib.analytics.governor

class OkHttpStatsFeatureFlag : AbTest() {
    override val key get() = "t111738"

    override val isEnabled get() = currentValue == "e"

    companion object
}
