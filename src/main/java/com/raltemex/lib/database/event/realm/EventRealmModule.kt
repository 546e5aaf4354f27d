/*
 * Realm library module whose schema holds only EventLoggerRealmObject.
 */
package com.raltemex.lib.database.event.realm

import io.realm.annotations.RealmModule

@RealmModule(library = true, classes = [EventLoggerRealmObject::class])
open class EventRealmModule
