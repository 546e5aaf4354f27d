/*
 * Base for tests that expose a typed variant derived from their current value.
 */
package com.raltemex.lib.analytics.governor

abstract class AbTestVariants<T>: GovernorValue() {
    abstract val variant: T
}
