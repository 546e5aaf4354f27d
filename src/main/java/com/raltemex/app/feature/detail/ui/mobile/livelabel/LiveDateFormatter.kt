/*
 * Formats a date as weekday, month and day with an English ordinal suffix, then "live at" and a
 * 24-hour time. The locale comes from an injectable provider.
 */
package com.raltemex.app.feature.detail.ui.mobile.livelabel

import com.raltemex.lib.utils.LocaleCompat
import com.raltemex.lib.utils.getEnglishOrdinalSuffix
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LiveDateFormatter(private val localeProvider: () -> Locale = { LocaleCompat.getDefaultFormatLocale() }) {

    fun formatPattern(ordinal: String): String {
        // The ordinal and "live at" sit inside quotes, so they are emitted literally; suffix S
        // gives EEE, MMM d'S live at' HH:mm.
        return "EEE, MMM d'$ordinal live at' HH:mm"
    }

    fun ordinalSuffix(date: Date): String {
        return date.getEnglishOrdinalSuffix()
    }

    fun formatLiveDate(date: Date?): String {
        if (date == null) {
            return ""
        }

        val pattern = formatPattern(ordinalSuffix(date))
        // The locale is read, and a new formatter is built, on every call.
        return SimpleDateFormat(pattern, localeProvider()).format(date).trim()
    }
}
