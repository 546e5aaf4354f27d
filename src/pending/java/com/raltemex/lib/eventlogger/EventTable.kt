package com.raltemex.lib.eventlogger

import android.support.annotation.VisibleForTesting
import com.raltemex.lib.log.CrashTracker
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.Sort

/** Realm access for [EventRecord] entities. */
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
internal open class EventTable {

    /** Maps entity database representation to (Realm ↔ kotlin). */
    private val mapper = EventMapper()

    /** Realm Configuration used by [EventTable]. */
    open val realmConfiguration = lazy {
        // Lazy, so the configuration is built only on first database access; open, so tests can
        // supply another.
        RealmConfiguration
                .Builder()
                .name("event-logger.realm")
                .modules(EventLoggerRealmModule())
                .build()
    }

    /** Tracks app misbehaviour. */
    private val crashTracker = CrashTracker()

    /**
     * Saves events to database.
     *
     * @param events the events to be saved.
     */
    fun saveEvents(events: List<EventRecord>) {
        // copyToRealm only inserts; an id that is already stored makes Realm throw and aborts the
        // whole transaction.
        Realm.getInstance(realmConfiguration.value).use { realm ->
            realm.executeTransaction { r ->
                r.copyToRealm(events.map { mapper.toRealmObject(it) })
            }
        }
    }

    /**
     * Loads events from database to the memory.
     *
     * @return the events loaded from database.
     */
    fun loadEvents(): List<EventRecord> {
        // Highest priority comes first, and the order among equal priorities is not specified.
        // Records are mapped before the Realm closes.
        Realm.getInstance(realmConfiguration.value).use { realm ->
            return realm
                    .where(EventLoggerRealmObject::class.java)
                    .findAllSorted(EventLoggerRealmObject::priority.name, Sort.DESCENDING)
                    .map { mapper.toEventRecord(it) }
        }
    }

    /**
     * Deletes events from database.
     *
     * @param events the events to be deleted.
     */
    fun deleteEvents(events: List<EventRecord>) {
        // A query without conditions would match every stored event
        if (events.isEmpty()) return
        Realm.getInstance(realmConfiguration.value).use { realm ->
            realm.executeTransaction { r ->
                var query = r.where(EventLoggerRealmObject::class.java)

                // Builds id == a OR id == b ...; or() goes only between conditions, never before
                // the first.
                events
                        .map { it.id }
                        .forEachIndexed { index, id ->
                            if (index > 0) query = query.or()
                            query = query.equalTo(EventLoggerRealmObject::id.name, id)
                        }
                // Ids not present in the database simply match nothing; no error is raised.
                query.findAll().deleteAllFromRealm()
            }
        }
    }

    /** Unexpected count of events. */
    @Suppress("MemberVisibilityCanPrivate")
    internal class TooManyEventsException : Exception()
}
