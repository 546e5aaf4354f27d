package com.raltemex.lib.database.usersession.realm

import io.realm.annotations.RealmModule

/**
 * Annotated [RealmModule] used by user session [RealmObject]s.
 */
@RealmModule(allClasses = true, library = true)
internal class UserSessionRealmModule
