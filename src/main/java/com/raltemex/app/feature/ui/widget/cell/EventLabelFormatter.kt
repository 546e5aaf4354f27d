/*
 * Turns an event's schedule into short date and time captions for cells. The wording is chosen by
 * the event's state: upcoming fixture, live, finished or highlight. createLabels builds the pair.
 * joinLabels flattens it into one string using full-date wording. getProgress and
 * getRemainingLabel describe a live event's position. Relative wording compares schedule times
 * with ShowmaxDate.now through TimeFormat, so the output changes as time passes.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import com.raltemex.app.R
import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.pojo.EventSchedule
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.utils.TimeFormat

class EventLabelFormatter(
    private val context: Context,
    private val timeFormat: TimeFormat,
) {

    /**
     * A null schedule gives an empty string. Otherwise empty parts are dropped and the rest are
     * joined with ", ", so a live event yields only its remaining-time text.
     */
    fun joinLabels(eventSchedule: EventSchedule?, asset: AssetNetwork): String =
        eventSchedule?.let { createLabels(eventSchedule, asset, showFullDate = true) }
            ?.let { listOfNotNull(it.date, it.time) }
            ?.filter(String::isNotEmpty)
            ?.joinToString() ?: ""

    fun createLabels(
        eventSchedule: EventSchedule,
        asset: AssetNetwork,
        shortTime: Boolean = false,
        showFullDate: Boolean = false,
    ): EventLabels = when (eventSchedule.eventAssetType) {
        EventAssetType.FIXTURE -> EventLabels(
            getDateLabel(eventSchedule, showFullDate),
            getTimeLabel(eventSchedule, shortTime, showFullDate)
        )
        // A live event has no date part; the time slot holds the remaining duration.
        EventAssetType.LIVE -> EventLabels(
            "",
            getRemainingLabel(eventSchedule)
        )
        EventAssetType.FINISHED -> EventLabels(
            context.getString(R.string.finished),
            getAgoLabel(eventSchedule)
        )
        // For highlights the date slot carries the ago text and the time slot carries the video
        // length.
        EventAssetType.HIGHLIGHT -> EventLabels(
            getAgoLabel(eventSchedule),
            getHighlightDuration(asset)
        )
    }

    // Percentage of the live event's duration that has already elapsed.
    fun getProgress(eventSchedule: EventSchedule?): Int? {
        return if (eventSchedule != null && eventSchedule.eventAssetType == EventAssetType.LIVE) {
            val start = eventSchedule.startAtMs
            // Dividing the duration by 100 gives milliseconds per percent. For example, start 0,
            // end 200000 and now 50000 give 50000 / 2000 = 25. The result is not clamped, so it is
            // negative before the start and above 100 after the end.
            val duration = eventSchedule.endAtMs - start
            ((ShowmaxDate.now - start) / (duration / 100)).toInt()
        } else {
            null
        }
    }

    private fun getDateLabel(eventSchedule: EventSchedule, showFullDate: Boolean): String =
        when {
            // The one-hour check runs before isToday, so a near event gets countdown wording. With
            // showFullDate the slot stays empty because getTimeLabel then adds the starts-in
            // prefix itself.
            timeFormat.isInOneHour(eventSchedule.startAtMs) -> if (showFullDate) "" else context.getString(R.string.starts_in)
            timeFormat.isToday(eventSchedule.startAtMs) -> context.getString(R.string.today)
            timeFormat.isTomorrow(eventSchedule.startAtMs) -> context.getString(R.string.tomorrow)
            else -> timeFormat.getEventDateString(eventSchedule.startAtMs)
        }

    private fun getTimeLabel(eventSchedule: EventSchedule, shortTime: Boolean, showFullDate: Boolean): String =
        if (timeFormat.isInOneHour(eventSchedule.startAtMs)) {
            val prefix = if (showFullDate) context.getString(R.string.starts_in) else null
            val duration = timeFormat.getDuration(eventSchedule.startAtMs - ShowmaxDate.now)
            // listOfNotNull drops the missing prefix, so without showFullDate only the countdown
            // is returned.
            listOfNotNull(prefix, duration).joinToString(" ")
        } else {
            if (shortTime) {
                // shortTime shows a start-to-end range instead of the start time alone.
                context.getString(R.string.time_range, timeFormat.getTime(eventSchedule.startAtMs), timeFormat.getTime(eventSchedule.endAtMs))
            } else {
                timeFormat.getTime(eventSchedule.startAtMs)
            }
        }

    private fun getHighlightDuration(network: AssetNetwork): String {
        // Takes the length, in seconds, of the video whose usage is "main" and converts it to
        // milliseconds. With no such video, zero is formatted.
        val durationSeconds = network.videos
            ?.find { it.usage == "main" }
            ?.duration
            ?.toLong()
            ?: 0

        return timeFormat.getDuration(durationSeconds * 1000)
    }

    fun getRemainingLabel(eventSchedule: EventSchedule): String {
        val duration = timeFormat.getDuration(eventSchedule.endAtMs - ShowmaxDate.now)
        return context.getString(R.string.event_remaining_time, duration)
    }

    /**
     * Checks run in order: more than a day ago shows the end date, under an hour shows minutes,
     * and anything between shows hours.
     */
    private fun getAgoLabel(eventSchedule: EventSchedule): String = when {
        timeFormat.isMoreThanDayAgo(eventSchedule.endAtMs) -> timeFormat.getEventDateString(eventSchedule.endAtMs)
        timeFormat.isLessThanHourAgo(eventSchedule.endAtMs) -> context.getString(R.string.minutes_ago, timeFormat.getMinutesAgo(eventSchedule.endAtMs))
        else -> context.getString(R.string.hours_ago, timeFormat.getHoursAgo(eventSchedule.endAtMs))
    }

    data class EventLabels(
        val date: String = "",
        val time: String = ""
    )
}
