/*
 * Removes stored event rows whose ids match the given events, as a single Realm transaction.
 */
package com.raltemex.lib.analytics

import io.realm.Realm

internal class EventDeleter(private val events: List<Event>) : Realm.Transaction {


    override fun execute(realm: Realm) {
        val ids: Array<String> = events.map {
            it.id
        }.toTypedArray()

        var findAll = realm.where(EventLoggerRealmObject::class.java)
        for (i in ids.indices) {
            // Conditions are joined with or, so rows matching any listed id are deleted.
            if (i > 0) findAll = findAll.or()
            findAll = findAll.equalTo("id", ids[i])
        }
        findAll.findAll().deleteAllFromRealm()
    }
}
