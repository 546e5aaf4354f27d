/*
 * Realm-persisted event log entry holding a string value and an integer priority, keyed by its
 * string id.
 */
package com.raltemex.lib.database.event.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class EventLoggerRealmObject(

    var value: String = "",

    var priority: Int = 0,

    @PrimaryKey
    var id: String = ""

) : RealmObject() {

    /**
     * Lists all three fields for logging.
     */
    override fun toString(): String = "EventLoggerRealmObject(id=$id, value=$value, priority=$priority)"
}
