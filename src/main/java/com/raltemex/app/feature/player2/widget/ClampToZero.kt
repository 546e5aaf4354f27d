package com.raltemex.app.feature.player2.widget

import rx.functions.Func1

/**
 * A map operator for rx that ensures the value is always at least 0.
 */
object ClampToZero: Func1<Long, Long> {
    /**
     * Negative values become 0, for example -5 → 0, while 1200 stays 1200.
     */
    override fun call(it: Long): Long {
        return Math.max(it, 0L)
    }
}
