package com.raltemex.lib.download.store

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.BehaviorProcessor

/**
 * Repository of available slots for new downloads.
 */
class RemainingDownloadsRepository {

    /**
     * Serialized so setRemaining may be called from several threads.
     */
    private val subject: FlowableProcessor<Int> = BehaviorProcessor.create<Int>().toSerialized()

    /** Current limit of available download slots. */
    @get:Synchronized
    @set:Synchronized
    var limit: Int = 25

    /**
     * Currently available number of download slots.
     */
    val remaining: Flowable<Int>
        get() = subject.hide().onBackpressureLatest()

    /**
     * Starts at Integer.MAX_VALUE, meaning no slot limit until setRemaining reports a count.
     */
    init {
        subject.onNext(Integer.MAX_VALUE)
    }

    fun setRemaining(value: Int) {
        subject.onNext(value)
    }
}
