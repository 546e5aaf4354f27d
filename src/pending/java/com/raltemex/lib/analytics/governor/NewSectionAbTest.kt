package com.raltemex.lib.analytics.governor

/**
 * A/B test t114319 choosing an [AbTestVariant] for the new section.
 */
class NewSectionAbTest: AbTestVariants<AbTestVariant>() {

    override fun getDefaultValue() = AbTestVariant.DISABLED.value
    override fun getKey(): String = KEY
    /**
     * A null or unrecognised current value falls back to DISABLED, the same as the default.
     */
    override fun getVariant(): AbTestVariant = AbTestVariant.values().find { it.value == currentValue } ?: AbTestVariant.DISABLED

    companion object {
        const val KEY = "t114319"
    }
}
