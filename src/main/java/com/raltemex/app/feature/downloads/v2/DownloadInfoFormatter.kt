/*
 * Turns download durations, expiry dates and byte sizes into display text. Durations go through
 * the injected TimeFormat. Past expiries use DateUtils relative spans, and future ones use an ICU
 * relative formatter, both wrapped in the companion's string resources. Each method reads the
 * clock itself and keeps no state between calls.
 */
package com.raltemex.app.feature.downloads.v2

import android.content.Context
import android.icu.text.RelativeDateTimeFormatter
import android.icu.text.RelativeDateTimeFormatter.Direction
import android.icu.text.RelativeDateTimeFormatter.RelativeUnit
import android.text.format.DateUtils
import androidx.annotation.StringRes
import com.raltemex.app.R
import com.raltemex.lib.utils.LocaleCompat
import com.raltemex.lib.utils.TimeFormat
import java.util.Date

/**
 * Download-specific text formatting utilities.
 */
class DownloadInfoFormatter(
    private val context: Context,
    private val timeFormat: TimeFormat
) {

    /**
     * Created once per formatter from getInstance(), which takes the default locale at that
     * moment.
     */
    private val relativeTimeFormatter: RelativeDateTimeFormatter = RelativeDateTimeFormatter.getInstance()
    fun formatDuration(durationMillis: Long): String {
        // Zero or negative durations show as a dash instead of being formatted.
        return if (durationMillis <= 0) {
            "-"
        } else {
            timeFormat.getDuration(durationMillis)
        }
    }

    fun formatExpiry(expiresAt: Date): String {
        // An expiry exactly at the current instant is not before it, so it falls into the future
        // branch.
        return if (expiresAt.before(Date())) {
            // Spans are measured to minute resolution, and FORMAT_SHOW_DATE is passed for older
            // times.
            val relativeTime = DateUtils.getRelativeTimeSpanString(
                    expiresAt.time,
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_SHOW_DATE
                )
            context.getString(expiredPastStringRes, relativeTime)
        } else {
            // future
            val currentTime = System.currentTimeMillis()
            // The first matching branch wins, so the one-hour check must stay ahead of the two-day
            // check, and days are the fallback.
            when {
                timeFormat.isInOneHour(
                    expiresAt.time, currentTime
                 ) -> {
                    // toIntExact throws ArithmeticException if the amount ahead does not fit in an
                    // Int.
                    val expiresInMinutes = Math.toIntExact(timeFormat.getMinutesAhead(expiresAt.time, currentTime))
                    context.getString(
                        expiryStringRes,
                        relativeTimeFormatter.format(
                            expiresInMinutes.toDouble(),
                            Direction.NEXT,
                            RelativeUnit.MINUTES
                        )
                    )
                }

                timeFormat.isInDays(
                    expiresAt.time, currentTime, 2
                 ) -> {
                    val expiresInHours = Math.toIntExact(timeFormat.getHoursAhead(expiresAt.time, currentTime))
                    context.getString(
                        expiryStringRes,
                        relativeTimeFormatter.format(
                            expiresInHours.toDouble(),
                            Direction.NEXT,
                            RelativeUnit.HOURS
                        )
                    )
                }

                else -> {
                    // Reached when neither narrower window matched.
                    val expiresInDays = Math.toIntExact(timeFormat.getDaysAhead(expiresAt.time, currentTime))
                    context.getString(
                        expiryStringRes,
                        relativeTimeFormatter.format(
                            expiresInDays.toDouble(),
                            Direction.NEXT,
                            RelativeUnit.DAYS
                        )
                    )
                }
            }
        }
    }

    fun formatSize(sizeBytes: Long): String {
        // Uses binary units: 1,048,576 bytes make 1 MB.
        val sizeMb = sizeBytes / 1024.0 / 1024
        // For example, 1,610,612,736 bytes is 1536 MB, which is above 999, so it shows "1.50 GB".
        // 524,288,000 bytes shows "500 MB", and 1000 MB shows "0.98 GB".
        return if (sizeMb > 999) {
            String.format(LocaleCompat.getDefaultDisplayLocale(), "%.2f GB", sizeMb / 1024)
        } else {
            String.format(LocaleCompat.getDefaultDisplayLocale(), "%.0f MB", sizeMb)
        }
    }

    /**
     * Resource ids are held here so they can be referenced without a formatter instance.
     */
    companion object {
        @StringRes
        val expiredPastStringRes: Int = R.string.downloads_expiry_past

        @StringRes
        val expiryStringRes: Int = R.string.downloads_expiry

        @StringRes
        val delimiterStringRes: Int = R.string.download_file_info_delimiter

        @StringRes
        val downloadingWithProgressStringRes: Int = R.string.downloads_downloading_with_progress
    }
}
