/*
 * Formats a color int as six-digit uppercase hex, dropping alpha: 0xFF00FF00 gives "#00FF00".
 */
package com.raltemex.lib.utils

fun Int.toHexString(): String = String.format("#%06X", 0xFFFFFF.and(this))
