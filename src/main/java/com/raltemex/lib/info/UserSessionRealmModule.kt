/*
 * Realm library module covering all model classes, registered by realmConfigurationProvider.
 */
package com.raltemex.lib.info

import io.realm.annotations.RealmModule

@RealmModule(library = true, allClasses = true)
internal open class UserSessionRealmModule
