/*
 * Writes one event into the Realm store as a transaction, replacing any stored row that has the
 * same id.
 */
package com.raltemex.lib.analytics

import io.realm.Realm

internal class EventInserter(private val table: EventTable, private val event: Event)
    : Realm.Transaction {

    override fun execute(realm: Realm) {
        val eventObject = EventLoggerRealmObject(
            value = event.value,
            priority = event.priority.level,
            id = event.id
        )
        realm.copyToRealmOrUpdate(eventObject)
    }
}
