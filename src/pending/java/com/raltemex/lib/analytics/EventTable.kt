/*
 * Holds the Realm configuration for the event store and reads queued events back, highest priority
 * first.
 */
package com.raltemex.lib.analytics

import com.raltemex.lib.log.Logger
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.Sort

/**
 * [Event] queue table that is responsible for maintaining event queue lifecycle.
 */
internal class EventTable {

    internal val logger: Logger? = null

    private val eventQueueHelper = EventQueueHelper()

    /**
     * Built on first use and shared by every Realm opened for events.
     */
    internal val realmConfig by lazy {
        RealmConfiguration.Builder()
            .name("event-logger.realm")
            .modules(EventLoggerRealmModule())
            .build()
    }

    /**
     * Loads the event queue.
     */
    fun loadEvents(): List<Event> {
        // The Realm instance is closed when the block ends, including on the return inside it.
        Realm.getInstance(realmConfig).use { r ->
            val sortedQueue = r.where(EventLoggerRealmObject::class.java)
                .findAll()
                .sort("priority", Sort.DESCENDING)
            return sortedQueue.map {
                // A stored level missing from EventPriority.byPriority makes the !! throw.
                Event(
                    id = it.id,
                    value = it.value,
                    priority = EventPriority.byPriority[it.priority]!!
                )
            }
        }
    }

    internal class TooManyEventsException(i: Int) : Exception("Queue size is: $i")
}
