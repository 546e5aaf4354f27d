/*
 * Converts bus Params to WorkManager Data and back; on the way back only String and Int values are
 * copied, and other types are dropped.
 */
package com.raltemex.lib.download.job

import androidx.work.Data
import com.raltemex.lib.bus.Params

internal fun Params.toData(): Data =
    Data.Builder().putAll(map).build()

internal fun Data.toParams(): Params {
    val b = Params.builder()
    keyValueMap.forEach { (k, v) ->
        if (v is String) b.putString(k, v)
        if (v is Int) b.putInt(k, v)
    }
    return b.build()
}
