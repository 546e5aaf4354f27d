package com.raltemex.lib.utils

import android.os.SystemClock
import android.view.View
import com.raltemex.lib.android.utils.StringIds

/**
 * Ignores clicks on a view that arrive within 600 ms of that view's last accepted click. The time
 * is stored in the view's tag, so each view keeps its own state.
 */
class OnSingleClickListener(private val action: (View) -> Unit) :
    View.OnClickListener {

    companion object {
        private const val DEBOUNCE = 600L
    }

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        val lastTime = v.getTag(StringIds.labelId) as Long? ?: 0L

        if (currentTime - lastTime < DEBOUNCE) return

        v.setTag(StringIds.labelId, SystemClock.elapsedRealtime())

        action(v)
    }
}
