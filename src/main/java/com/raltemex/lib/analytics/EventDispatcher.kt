package com.raltemex.lib.analytics

import com.raltemex.lib.info.ConnectionType
import com.raltemex.lib.info.ConnectionTypeInfo
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Sends queued events whenever any of the [triggers] emits.
 *
 * @property triggers event generators. If any of them calls onNext(), event aggregator will initiate event send.
 * @property network used to send grouped list of events.
 * @property eventsQueue queue from which the events are retrieved and deleted after successful send.
 * @property connectionTypeInfo info about the connection. We won't try to send any event if there is no connection.
 * @property intervalNanos minimum time after a failed send before the next attempt.
 */
class EventDispatcher(
    private val triggers: Collection<Flowable<out Any>>,
    private val network: EventNetwork,
    private val eventsQueue: EventQueue,
    private val connectionTypeInfo: ConnectionTypeInfo,
    private val intervalNanos: Long = DEFAULT_INTERVAL_NANOS
) {

    private val lastSentNanos = AtomicLong(0)

    internal fun run(): Flowable<Unit> {
        // Triggers that arrive while a send is running collapse into the latest one, and prefetch
        // 1 keeps sends strictly one at a time.
        return Flowable.merge(triggers)
            .onBackpressureLatest() // override buffer backpressure strategy
            // handle one trigger at a time
            .observeOn(Schedulers.computation(), false, 1)
            .map { eventsQueue.events }
            .filter { it.isNotEmpty() }
            .filter { connectionTypeInfo.connectionInfo.connectionType != ConnectionType.OFFLINE }
            .filter { System.nanoTime() - lastSentNanos.get() > intervalNanos }
            .map<Unit> { events ->
                val postResult = network.send(events)

                // When the flag is enabled, the sent events are removed from the queue.
                if (postResult.enabled) {
                    eventsQueue.deleteEvents(events)
                } else {
                    // Otherwise the time is stored, so the filter above skips triggers until
                    // intervalNanos has passed.
                    lastSentNanos.set(System.nanoTime())
                }

                return@map Unit
            }
    }

    companion object {
        /**
         * 30 s, i.e. 30_000_000_000 ns.
         */
        val DEFAULT_INTERVAL_NANOS = TimeUnit.SECONDS.toNanos(30)
    }
}
