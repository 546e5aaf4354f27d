/*
 * Maps an integer network code to a JobRequest network type for JobRequestMapper.
 */
package com.raltemex.lib.download.job

import com.evernote.android.job.JobRequest
import com.raltemex.lib.download.ToDataEntityMapper

internal object NetworkTypeMapper : ToDataEntityMapper<Int?, JobRequest.NetworkType> {

    override fun toDataEntity(integer: Int?): JobRequest.NetworkType {
        // Null and every code other than 3, 0 or 1 throw, so a request with such a code cannot be
        // built.
        return when (integer) {
            3 -> JobRequest.NetworkType.ANY
            0 -> JobRequest.NetworkType.CONNECTED
            1 -> JobRequest.NetworkType.UNMETERED
            else -> throw UnsupportedOperationException("The network policy of type: " + integer + " is unsupported")
        }
    }
}
