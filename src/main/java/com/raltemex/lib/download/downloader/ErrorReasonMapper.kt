/*
 * Maps a failure reason to a domain code. HTTP standard codes and the listed values 1001 to 1009
 * pass through unchanged; any other value, including 1003, becomes 1000.
 */
package com.raltemex.lib.download.downloader

import com.raltemex.lib.download.ToDomainEntityMapper

/**
 * Maps reasons for errors from [download manager][Download]
 */
class ErrorReasonMapper : ToDomainEntityMapper<Int, Int> {

    override fun toDomainEntity(exoFailureReason: Int): Int {
        // HTTP standard error codes are passed through unchanged
        if (DownloadFileError.Type.isHttpRFCStandardError(exoFailureReason)) return exoFailureReason

        return when (exoFailureReason) {
            1001 -> 1001
            1002 -> 1002
            1004 -> 1004
            1005 -> 1005
            1006 -> 1006
            1007 -> 1007
            1008 -> 1008
            1009 -> 1009
            else -> 1000
        }
    }

    /**
     * One shared instance, since the mapper holds no state.
     */
    companion object {
        @JvmStatic
        val INSTANCE = ErrorReasonMapper()
    }
}
