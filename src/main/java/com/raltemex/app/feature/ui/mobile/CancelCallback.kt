/*
 * Fails a Single with OnCanceledException when invoked; tryOnError drops the error quietly if the
 * Single has already finished or been disposed.
 */
package com.raltemex.app.feature.ui.mobile

import com.raltemex.app.feature.detail.ui.mobile.dialog.OnCanceledException
import io.reactivex.rxjava3.core.SingleEmitter

internal class CancelCallback(private val emitter: SingleEmitter<*>) : () -> Unit {
    override fun invoke() {
        emitter.tryOnError(OnCanceledException())
    }
}
