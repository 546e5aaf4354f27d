/*
 * Variant test whose variant is its current value, falling back to "d" when none is set.
 */
package com.raltemex.lib.analytics.governor

class StringVariantTest : AbTestVariants<String>() {
    override val variant: String
        get() = currentValue ?: DEFAULT

    override val defaultValue: String?
        get() = DEFAULT

    override val key: String
        get() = KEY

    companion object {
        const val KEY = "t93725"
        const val DEFAULT = "d"
    }
}
