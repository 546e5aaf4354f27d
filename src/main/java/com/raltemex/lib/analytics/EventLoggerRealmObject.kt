/*
 * Realm row for a queued event, keyed by its id, storing the event value and a numeric priority
 * level.
 */
package com.raltemex.lib.analytics

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

internal open class EventLoggerRealmObject(

    var value: String = "",
    var priority: Int = 0,

    @PrimaryKey
    var id: String = ""

) : RealmObject() {

    override fun toString(): String {
        return "EventLoggerRealmObject(id=$id, value=$value, priority=$priority)"
    }
}
