/*
 * Takes a fresh memory snapshot from ActivityManager on each call and returns it as a map under
 * four string keys, including the available share as a rounded whole percentage.
 */
package com.raltemex.lib.info

import android.app.ActivityManager
import android.content.Context
import kotlin.math.roundToLong

class MemoryInfo(
    val context: Context
) {

    private val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    fun getMemoryInfo(): Map<String, Any> {

        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        // Guards the division: if the total is zero or negative, the percentage is -1, while the
        // raw fields are still passed through. Example: 1,500 of 4,000 bytes available gives 37.5,
        // which rounds to 38.
        return if (memoryInfo.totalMem > 0L) {
            val availableInPercent = (100.0 * memoryInfo.availMem / memoryInfo.totalMem).roundToLong()

            mapOf(
                MEMORY_PERCENT_AVAILABLE to availableInPercent,
                MEMORY_AVAILABLE to memoryInfo.availMem,
                MEMORY_TOTAL to memoryInfo.totalMem,
                MEMORY_LOW_MEMORY to memoryInfo.lowMemory
            )
        } else {
            mapOf(
                MEMORY_PERCENT_AVAILABLE to UNDEFINED,
                MEMORY_AVAILABLE to memoryInfo.availMem,
                MEMORY_TOTAL to memoryInfo.totalMem,
                MEMORY_LOW_MEMORY to memoryInfo.lowMemory
            )
        }
    }

    companion object {
        private const val MEMORY_PERCENT_AVAILABLE = "memory_percent_available"
        private const val MEMORY_AVAILABLE = "memory_available"
        private const val MEMORY_TOTAL = "memory_total"
        private const val MEMORY_LOW_MEMORY = "memory_low_memory"

        private const val UNDEFINED = -1
    }
}
