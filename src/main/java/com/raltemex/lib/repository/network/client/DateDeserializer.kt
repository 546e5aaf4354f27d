/*
 * Moshi adapter that converts JSON date strings to Date and back. Parsing tries several patterns
 * in turn and keeps the first result. Serialising always writes milliseconds and a numeric offset.
 * The formatters are not thread-safe, so each parse and format call locks this instance.
 */
package com.raltemex.lib.repository.network.client

import com.raltemex.lib.utils.LocaleCompat
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.json.JSONException

class DateDeserializer {

    /**
     * The order matters because DateFormat.parse(String) does not need to consume the whole text.
     * Longer patterns must come first so that a short pattern cannot drop seconds or an offset.
     * For example, "2020-01-02T03:04:05" fails the first three patterns and is read by the fourth.
     */
    private val formats: ArrayList<SimpleDateFormat> by lazy {
        arrayListOf(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", LocaleCompat.getDefaultFormatLocale()),
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", LocaleCompat.getDefaultFormatLocale()),
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", LocaleCompat.getDefaultFormatLocale()).apply {
                // Strings without an offset are read as UTC rather than in the device zone.
                timeZone = TimeZone.getTimeZone("UTC")
            },
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LocaleCompat.getDefaultFormatLocale()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            },
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm", LocaleCompat.getDefaultFormatLocale()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        )
    }

    /**
     * No time zone is set on this formatter, so its output uses the default zone. The Z pattern
     * writes that offset as, for example, +0200.
     */
    private val isoFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", LocaleCompat.getDefaultFormatLocale())
    }

    @FromJson
    @Throws(JSONException::class)
    fun deserialize(dateAsString: String): Date {
        // Each pattern that throws ParseException yields null, so the next pattern is tried.
        val parsedDate = formats
            .firstNotNullOfOrNull {
                try {
                    synchronized(this) {
                        it.parse(dateAsString)
                    }
                } catch (e: ParseException) {
                    null
                }
            }

        // If no pattern matches, a JSONException is thrown that includes the raw input.
        val result = parsedDate
            ?: throw JSONException("Failed to parse next value $dateAsString to ISO8601 UTC format")

        return result
    }

    @ToJson
    fun serialize(date: Date): String {
        return synchronized(this) {
            isoFormat.format(date)
        }
    }
}
