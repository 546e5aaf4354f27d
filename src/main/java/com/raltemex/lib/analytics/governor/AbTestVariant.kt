/*
 * Variants an A/B test can resolve to, each matched by its value string.
 */
package com.raltemex.lib.analytics.governor

enum class AbTestVariant(
    @Suppress("MemberVisibilityCanBePrivate")
    val value: String
) {
    DISABLED("a"),
    DISABLED_CONTROL("b"),
    VARIANT_GRID("c"),
    VARIANT_POSTER("d");
}
