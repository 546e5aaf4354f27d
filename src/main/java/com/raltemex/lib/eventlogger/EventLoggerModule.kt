package com.raltemex.lib.eventlogger

import io.realm.annotations.RealmModule

/**
 * EventLogger Realm model module.
 *
 * This will bundle all Realm model classes in this library in a module.
 */
@RealmModule(library = true, allClasses = true)
class EventLoggerModule
