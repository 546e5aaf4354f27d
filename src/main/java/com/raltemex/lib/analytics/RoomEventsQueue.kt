/*
 * Adapts EventStore to EventQueue. Inserts, deletes and count updates are forwarded unchanged, and
 * reads go through fetchEventsSafely.
 */
package com.raltemex.lib.analytics

import com.raltemex.lib.database.event.EventEntity
import com.raltemex.lib.log.AppLogger
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.atomic.AtomicInteger

class RoomEventsQueue(private val repository: EventStore) : EventQueue {
    override fun observeSize(): Flowable<Int> = repository.observeCount()

    override fun deleteEvents(events: List<EventEntity>) {
        repository.deleteEvents(events)
    }

    override fun addEvent(event: Event) {
        repository.insert(event)
    }

    override val events: List<EventEntity>
        get() = fetchEventsSafely()

    /**
     * The first read failure is rethrown. failureCount resets only after a clear, so any second
     * failure wipes the store and returns an empty list, even with successful reads in between.
     */
    fun fetchEventsSafely(): List<EventEntity> {
        try {
            return repository.getAll()
        } catch (e: Throwable) {
            if (failureCount.incrementAndGet() > 1) {
                repository.clear()
                failureCount.set(0)
                LOG.errorWithThrowable("T95188 clearing event records", e)
                return emptyList()
            }
            throw e
        }
    }

    companion object {
        private val LOG = AppLogger("EventsQueueRoom")
    }

    private val failureCount = AtomicInteger(0)
}
