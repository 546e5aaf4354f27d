package com.raltemex.lib.analytics

import io.realm.annotations.RealmModule

/**
 * Annotated [RealmModule] used by Event Logger.
 */
@RealmModule(allClasses = true, library = true)
internal class EventLoggerRealmModule
