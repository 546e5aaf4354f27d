/*
 * Wraps a single enabled switch.
 */
package com.raltemex.lib.analytics

class Flag(
    val enabled: Boolean
)
