package com.raltemex.lib.utils

import android.content.Context
import android.text.format.DateUtils
import android.text.format.Time
import com.raltemex.lib.res.R
import com.raltemex.lib.info.ShowmaxDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Simple helper for working with Unix time. Formatting for lists
 * and detail, getting days or hours ahead, determining if a time
 * is in one day or another.
 */
class TimeFormat(private val context: Context) {
    /**
     * Created on first use, so the locale is fixed at that moment; a later change of default
     * locale is not picked up.
     */
    private val dateFormatEvent: SimpleDateFormat by lazy {
        SimpleDateFormat("EEE, dd MMM", LocaleCompat.getDefaultFormatLocale())
    }

    /**
     * @param seconds duration in seconds stripped of minute parts
     * @param minutes whole minutes of the duration
     * @return pair of minute and hour parts
     */
    private fun getRoundedMinutesHours(seconds: Long, minutes: Long): Pair<Long, Long>
    {
        var hours: Long

        // Under one whole minute nothing is rounded, so 59 s gives (0, 0) and the caller shows
        // seconds instead.
        if (minutes == 0L) return Pair(0, 0)

        var roundedMinutes = minutes % 60

        // Example: 90 s arrives as minutes 1, seconds 30, and becomes 2 minutes.
        if (seconds >= 30) roundedMinutes++ // half a minute or more rounds up

        //round minutes
        if (roundedMinutes == 60L)
        {
            // Carry into hours: 3599 s is 59 min 59 s, which rounds to 60, so the result is (0,
            // 1).
            roundedMinutes = 0
            hours = (minutes / 60) + 1
        } else
        {
            hours = minutes / 60
        }

        return Pair(roundedMinutes, hours)
    }

    fun formatTime(time: Long): String
    {
        // Follows the device 12/24-hour setting; the no-midnight and no-noon flags keep a numeric
        // time instead of words.
        return DateUtils.formatDateTime(context, time,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_MIDNIGHT or DateUtils.FORMAT_NO_NOON)
    }

    /**
     * Returns in days rounded down
     */
    fun getDaysAhead(millisAhead: Long, reference: Long = ShowmaxDate.now): Long
    {
        // Integer division truncates toward zero, so 36 hours ahead gives 1 and 36 hours behind
        // gives -1.
        val diff = millisAhead - reference
        return diff / ONE_DAY
    }

    /**
     * @param millis duration in milliseconds
     * @return text representation of duration with "hours", "minutes" or "seconds" symbols
     */
    fun getDuration(millis: Long): String
    {
        val seconds = millis / 1000
        val remainingSeconds = seconds % 60
        val (minutes, hours) = getRoundedMinutesHours(remainingSeconds, seconds / 60)

        //translated
        val hoursSign = context.getString(R.string.hours_character)
        val minutesSign = context.getString(R.string.minutes_character)
        val secondsSign = context.getString(R.string.seconds_character)

        // Zero and every negative duration fall through to the empty string.
        return when
        {
            hours > 0L && minutes > 0L -> "$hours$hoursSign $minutes$minutesSign"
            hours > 0L && minutes == 0L -> "$hours$hoursSign"
            hours == 0L && minutes > 0L -> "$minutes$minutesSign"
            hours == 0L && minutes == 0L && remainingSeconds > 0L -> "$remainingSeconds$secondsSign" // below minute, if any
            else -> ""
        }
    }

    fun getEventDateString(time: Long): String = dateFormatEvent.format(time)

    /**
     * Returns in hours rounded down
     */
    fun getHoursAgo(millisAgo: Long): Long = (ShowmaxDate.now - millisAgo) / ONE_HOUR

    /**
     * Returns in hours rounded down
     */
    fun getHoursAhead(millisAhead: Long, reference: Long = ShowmaxDate.now): Long
    {
        val diff = millisAhead - reference
        return diff / ONE_HOUR
    }

    /**
     * Returns in minutes rounded down
     */
    fun getMinutesAgo(millisAgo: Long): Long = (ShowmaxDate.now - millisAgo) / ONE_MINUTE

    /**
     * Returns in minutes rounded down
     */
    fun getMinutesAhead(millisAhead: Long, reference: Long = ShowmaxDate.now): Long
    {
        val diff = millisAhead - reference
        return diff / ONE_MINUTE
    }

    fun getTime(time: Long): String
    {
        // Always 24-hour, whatever the device setting.
        return DateUtils.formatDateTime(context, time,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_24HOUR or DateUtils.FORMAT_NO_MIDNIGHT or DateUtils.FORMAT_NO_NOON)
    }

    /**
     * Only an upper bound: any time at or before reference also returns true.
     */
    fun isInDays(millis: Long, reference: Long = ShowmaxDate.now, days: Long = 1): Boolean = millis - reference < TimeUnit.DAYS.toMillis(days)

    fun isInOneDay(millis: Long,
            reference: Long = ShowmaxDate.now): Boolean = isInDays(millis, reference, days = 1)

    /**
     * Past times also return true.
     */
    fun isInOneHour(millis: Long, reference: Long = ShowmaxDate.now): Boolean = millis - reference < ONE_HOUR

    fun isLessThanHourAgo(millis: Long): Boolean = ShowmaxDate.now - millis < ONE_HOUR

    /**
     * Strictly more than 24 hours, so exactly one day ago returns false.
     */
    fun isMoreThanDayAgo(millis: Long): Boolean = ShowmaxDate.now - millis > ONE_DAY

    fun isToday(millis: Long): Boolean
    {
        // Compares calendar dates in the default time zone, not a 24-hour window.
        val tNow = Time()
        val tMillis = Time()
        tMillis.set(millis)
        val year = tMillis.year
        val month = tMillis.month
        val day = tMillis.monthDay
        tNow.set(ShowmaxDate.now)
        return year == tNow.year && month == tNow.month && day == tNow.monthDay
    }

    /**
     * Determines whether [millis] is tomorrow
     */
    fun isTomorrow(millis: Long): Boolean
    {
        val target = Calendar.getInstance()
        target.timeInMillis = millis
        val year = target[Calendar.YEAR]
        val month = target[Calendar.MONTH]
        val day = target[Calendar.DAY_OF_MONTH]

        val tomorrow = Calendar.getInstance()
        tomorrow.timeInMillis = ShowmaxDate.now
        // add carries over month and year ends, so 31 December becomes 1 January.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1)

        return year == tomorrow[Calendar.YEAR] && month == tomorrow[Calendar.MONTH] && day == tomorrow[Calendar.DAY_OF_MONTH]
    }

    companion object
    {
        private val ONE_DAY = TimeUnit.DAYS.toMillis(1)
        private val ONE_HOUR = TimeUnit.HOURS.toMillis(1)
        private val ONE_MINUTE = TimeUnit.MINUTES.toMillis(1)
    }
}
