package com.raltemex.app.feature.ui.mobile

import com.raltemex.app.feature.detail.ui.mobile.dialog.OnCanceledException
import io.reactivex.rxjava3.core.u

/**
 * A dismissal without a result reaches the subscriber as OnCanceledException.
 */
internal class CancelCallback(private val emitter: u<*>) : () -> Unit {
    override fun invoke() {
        emitter.onError(OnCanceledException())
    }
}
