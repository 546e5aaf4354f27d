package com.raltemex.lib.analytics.governor

/**
 * A/B test t114319 choosing an [AbTestVariant] for the new section.
 */
class NewSectionAbTest: AbTestVariants<AbTestVariant>() {

    override val defaultValue get() = AbTestVariant.DISABLED.value
    override val key: String get() = KEY
    /**
     * A null or unrecognised current value falls back to DISABLED, the same as the default.
     */
    override val variant: AbTestVariant get() = AbTestVariant.values().find { it.value == currentValue } ?: AbTestVariant.DISABLED

    companion object {
        const val KEY = "t114319"
    }
}
