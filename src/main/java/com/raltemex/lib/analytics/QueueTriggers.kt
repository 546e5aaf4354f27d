package com.raltemex.lib.analytics

import androidx.annotation.VisibleForTesting
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.TimeUnit

/**
 * Gives a pre-defined list of triggers that send analytics events.
 * The defined trigger types are:
 *
 * - queue size: when the queue holds more than [QUEUE_SIZE] events.
 * - interval: every 30 seconds.
 * - flush: emits when [flush] is called.
 */
class QueueTriggers : TriggersProvider {

    /**
     * Stays empty until observeQueueSize is called, so there is no size trigger before then.
     */
    var queueSize : Flowable<Int> = Flowable.empty()
        private set

    private val flushProcessor = PublishProcessor.create<Boolean>().toSerialized()

    /**
     * The first tick comes 30 seconds after subscribing, not at once.
     */
    var interval: Flowable<Long> = Flowable.interval(30, TimeUnit.SECONDS)
        private set

    /**
     * A new list is built on each read, so it picks up the current queueSize.
     */
    override val triggers: List<Flowable<out Any>> get() = listOf(
        queueSize, flushProcessor, interval
    )

    @VisibleForTesting
    override fun observeQueueSize(observable: Flowable<Int>) {
        // Fires on every size update above 20 (21, 22, …), not just once on crossing.
        queueSize = observable
            .filter { t -> t > QUEUE_SIZE }
    }

    companion object {
        const val QUEUE_SIZE = 20
    }

    override fun flush() {
        flushProcessor.onNext(true)
    }
}
