/*
 * Registers all of this library's Realm classes as one library module.
 */
package com.raltemex.lib.download.store

import io.realm.annotations.RealmModule

@RealmModule(
  library = true,
  allClasses = true
)
internal open class DownloadRealmModule
