package com.raltemex.app.feature.ui.mobile

import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Passes each delivered result to the emitter as the Single's success value.
 */
internal class SuccessCallback<T : Any>(private val emitter: SingleEmitter<T>) : (T) -> Unit {
    override fun invoke(result: T) {
        emitter.onSuccess(result)
    }
}
