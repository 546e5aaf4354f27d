package com.raltemex.lib.analytics.governor

class OkHttpStatsFeatureFlag : AbTest() {
    override fun getKey() = "t111738"

    /**
     * Only the exact value "e" enables this; null or any other value leaves it disabled.
     */
    override fun isEnabled() = currentValue == "e"

    companion object
}
