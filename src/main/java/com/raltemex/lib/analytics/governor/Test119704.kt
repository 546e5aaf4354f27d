package com.raltemex.lib.analytics.governor

class Test119704 : AbTest() {
    /**
     * Null counts as enabled, so an unset or cleared test reads enabled.
     */
    override val isEnabled: Boolean
        get() = currentValue == null || currentValue == "a"

    override val key: String
        get() = "t119704"

    // values are never written to the shared preferences
    override fun canSetValue(current: String?, newValue: String?) = false
}
