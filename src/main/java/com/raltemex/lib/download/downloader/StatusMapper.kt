package com.raltemex.lib.download.downloader

import com.raltemex.lib.download.ToDomainEntityMapper

/**
 * Maps a downloader status code to the domain status code.
 */
class StatusMapper : ToDomainEntityMapper<Int, Int> {

    /**
     * Known codes (2, 4, 8, 16) are kept as they are; any other code maps to 1.
     */
    override fun toDomainEntity(o: Int): Int {
        // Any other code, including 0 or a negative one, maps to 1. The result is always 1, 2, 4,
        // 8 or 16.
        return when (o) {
            2 -> 2
            4 -> 4
            8 -> 8
            16 -> 16
            else -> 1
        }
    }

    companion object {
        @JvmStatic
        val INSTANCE = StatusMapper()
    }
}
