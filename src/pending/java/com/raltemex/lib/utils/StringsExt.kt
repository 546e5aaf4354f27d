/*
 * Parses ISO 8601 timestamp strings into Date by trying shared SimpleDateFormat patterns in order;
 * null yields null, and text no pattern accepts throws RuntimeException.
 */
@file:JvmName("StringsExt")

package com.raltemex.lib.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Longer patterns come first, since parse may accept a leading match and ignore the rest;
 * zone-less ones read as UTC.
 */
private val formats = arrayListOf(
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()),
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()),
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).apply {
            this.timeZone = TimeZone.getTimeZone("UTC")
        },
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
            this.timeZone = TimeZone.getTimeZone("UTC")
        }
)

/**
 * Parses the string with the first matching format; null stays null.
 */
fun String?.toISO8601UtcDate(): Date? {
    if (this == null) return null

    var parsed: Date? = null
    for (format in formats) {
        try {
            // Locking guards the shared, non-thread-safe formatter.
            parsed = synchronized(format) { format.parse(this) }
        } catch(e: ParseException) {
            continue
        }
        break
    }
    return parsed ?: throw RuntimeException("Failed to parse next value $this to ISO8601 UTC format")
}
