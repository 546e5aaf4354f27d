package com.raltemex.lib.eventlogger

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** Realm-specific copy of [EventRecord] class. */
open class EventLoggerRealmObject(
        /** @see [EventRecord.value] */
        var value: String = "",

        /** @see [EventRecord.priority] */
        var priority: Int = 0,

        @PrimaryKey
        /** @see [EventRecord.id] */
        var id: String = ""

) : RealmObject() {
    /**
     * Shows the primary key first; value is printed in full, however long.
     */
    override fun toString(): String {
        return "EventLoggerRealmObject(id=$id, value=$value, priority=$priority)"
    }
}
