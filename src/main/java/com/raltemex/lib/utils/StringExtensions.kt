/*
 * Parses ISO 8601 timestamps by trying shared SimpleDateFormat patterns in turn, and
 * Base64-encodes the UTF-8 bytes of strings.
 */
package com.raltemex.lib.utils

import android.util.Base64

import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Tried in order; the last two patterns have no zone offset, so they read times as UTC.
 */
private val formats = arrayListOf(
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", LocaleCompat.getDefaultFormatLocale()),
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", LocaleCompat.getDefaultFormatLocale()),
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", LocaleCompat.getDefaultFormatLocale()).apply { timeZone = TimeZone.getTimeZone("UTC") },
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LocaleCompat.getDefaultFormatLocale()).apply { timeZone = TimeZone.getTimeZone("UTC") }
)

fun String.toBase64(): String = Base64.encodeToString(
        toByteArray(Charset.forName("UTF-8")),
        Base64.DEFAULT
    )

    fun String?.toISO8601UtcDate(): Date? {

        if (this == null) return null

        var date: Date? = null
        // SimpleDateFormat isn't thread-safe, so parsing holds the list's lock.
        synchronized(formats) {
            loop@ for (format in formats) {
                try {
                    // The first pattern that parses wins.
                    date = format.parse(this)
                    break@loop
                } catch (e: ParseException) {
                }
            }
        }

        // Null input returns null, but a string no pattern accepts throws.
        if (date == null) throw RuntimeException("Failed to parse next value $this to ISO8601 UTC format")

        return date
    }
