/*
 * Declares a Realm library module that includes every model class here.
 */
package com.raltemex.lib.eventlogger

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class EventLoggerRealmModule
