/*
 * Holds the picture-in-picture flag and pushes each change through a behavior processor. New
 * subscribers therefore receive the latest value first, which starts as false.
 */
package com.raltemex.lib.utils

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import java.util.concurrent.atomic.AtomicBoolean

class PictureInPictureMode {
    private var enabled = AtomicBoolean(false)
    private val pipSubject: FlowableProcessor<Boolean> = BehaviorProcessor.create<Boolean>().toSerialized()

    var lastTimeRestored = -1L
        private set

    val isEnabled: Boolean
        get() = enabled.get()

    @JvmName("enabledNow")
    fun isEnabled(): Boolean = enabled.get()

    fun setEnabled(show: Boolean) {
        enabled.set(show)
        pipSubject.onNext(show)

        if (!show) {
            // Records the wall-clock time on every disable, even if already disabled. The value -1
            // means it was never disabled.
            lastTimeRestored = System.currentTimeMillis()
        }
    }

    fun observe(): Flowable<Boolean> {
        return pipSubject
    }

    init {
        pipSubject.onNext(false)
    }
}
