/*
 * Returns the English ordinal suffix for a date's day of month, or an empty string for a null
 * date.
 */
package com.raltemex.lib.utils

import java.util.Calendar
import java.util.Date

fun Date?.getEnglishOrdinalSuffix(): String = this?.let {
    Calendar.getInstance().apply {
        timeInMillis = it.time
    }
} ?.run {
    val date = get(Calendar.DAY_OF_MONTH)
    // Days 11 to 13 take "th" before the last-digit rule, so 12 gives "th" while 22 gives "nd" and
    // 21 gives "st".
    if (date in 11..13) {
        "th"
    } else {
        when (date % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }
} ?: ""
