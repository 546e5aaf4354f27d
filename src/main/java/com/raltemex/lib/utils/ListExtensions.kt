package com.raltemex.lib.utils

import android.support.annotation.Size

/**
 * Splits a collection into smaller sub-lists by a predetermined size.
 */
inline fun <T> List<T>.partition(@Size(min = 1) partitionSize: Int): ArrayList<List<T>> {
    val size = this.size
    val partitions = arrayListOf<List<T>>()

    // An empty list gives no chunks; a non-positive step throws.
    for (start in 0 until size step partitionSize) {
        // The last chunk is clamped: 5 items by 2 give [0,2), [2,4), [4,5).
        val end = if (start + partitionSize < size) start + partitionSize else size
        partitions.add(this.subList(start, end))
    }

    return partitions
}
