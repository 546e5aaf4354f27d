/*
 * Holds a process-wide offset that makes now return the clock's time plus a correction learned
 * from server timestamps. updateDateFromResponse changes the offset at most once per minDuration,
 * measured with nanoTime, and only when the drift exceeds 30 seconds. It then notifies the single
 * listener.
 */
package com.raltemex.lib.info

import androidx.annotation.VisibleForTesting
import java.util.Date
import kotlin.math.abs

object ShowmaxDate {

    private const val MIN_OFFSET = 30 * 1000 // ms
    private const val MIN_DURATION = 60 * 1000000000L // 60 s in ns
    private var currentOffset = 0L
    private var lastUpdate = 0L
    private var onChangeListener: OnChangeListener? = null
    private val DEFAULT_CLOCK: Clock = object : Clock {
        override fun now(): Long = System.currentTimeMillis()
    }
    private var minDuration = MIN_DURATION
    private var clock = DEFAULT_CLOCK

    fun getDateNow(): Date {
        return Date(now)
    }

    @get:Synchronized
    val now: Long
        get() = clock.now() + currentOffset

    @JvmName("nowMillis")
    fun getNow(): Long = now

    val dateNow: Date
        @JvmName("dateNowValue") get() = getDateNow()

    @VisibleForTesting
    fun setMockable(clock: Clock, minDuration: Long) {
        this.clock = clock
        this.minDuration = minDuration
        currentOffset = 0L
        lastUpdate = 0L
    }

    @Synchronized
    fun setOnChangeListener(onChangeListener: OnChangeListener) {
        this.onChangeListener = onChangeListener
    }

    @Synchronized
    fun updateDateFromResponse(timestamp: Long) {
        val now = System.nanoTime()
        // This interval is measured in nanoTime, separately from the millisecond clock that the
        // offset corrects.
        if (now - lastUpdate >= minDuration) {
            val nowCurrent = this.now
            val offsetCurrent = timestamp - nowCurrent
            if (abs(offsetCurrent) > MIN_OFFSET) {
                // The drift is added rather than assigned because now already includes the old
                // offset. Example: with offset 10,000, clock 1,000,000 and server 1,050,000, now
                // is 1,010,000, the drift is 40,000, and the offset becomes 50,000.
                currentOffset += offsetCurrent
                lastUpdate = now
                onChangeListener?.onChange(nowCurrent, timestamp, offsetCurrent)
            }
        }
    }

    @VisibleForTesting
    interface Clock {
        fun now(): Long
    }

    interface OnChangeListener {
        fun onChange(now: Long, timestamp: Long, offset: Long)
    }
}
