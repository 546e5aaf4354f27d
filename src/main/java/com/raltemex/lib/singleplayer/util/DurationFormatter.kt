package com.raltemex.lib.singleplayer.util

import java.util.Locale
import java.util.concurrent.TimeUnit

object DurationFormatter {

    /**
     * Formats milliseconds to a time string.
     *
     * @param durationLeftMs time which should be formated in milliseconds.
     * @param insertMinusPrefix if true, "-" is prepended to the start of the string.
     *
     * @return formatted string, e.g. 2:15:33
     */
    fun formatDuration(durationLeftMs: Long, insertMinusPrefix: Boolean = false): String {
        // For example, 8,133,000 ms gives 2:15:33. Hours never wrap at 24.
        val hours = TimeUnit.MILLISECONDS.toHours(durationLeftMs)
        val minutes: Long =
            TimeUnit.MILLISECONDS.toMinutes(durationLeftMs - TimeUnit.HOURS.toMillis(hours))
        val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(
            durationLeftMs - TimeUnit.HOURS.toMillis(hours) -
                TimeUnit.MINUTES.toMillis(minutes)
        )
        // The prefix is "- " with a space.
        val fullTimeText = if (insertMinusPrefix) "- %d:%02d:%02d" else "%d:%02d:%02d"
        val shortTimeText = if (insertMinusPrefix) "- %02d:%02d" else "%02d:%02d"

        // Under one hour, hours are dropped and minutes are zero-padded. For example, 933,000 ms
        // gives "15:33".
        return if (hours > 0) {
            String.format(Locale.getDefault(), fullTimeText, hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), shortTimeText, minutes, seconds)
        }
    }
}
