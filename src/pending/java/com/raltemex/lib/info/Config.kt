/*
 * Builds the Realm configuration for the user-session store.
 */
package com.raltemex.lib.info

import com.raltemex.lib.info.migration.UserSessionMigration
import com.raltemex.lib.info.migration.VerifiedCountryMigration
import com.raltemex.lib.realm.migration.Migrations
import io.realm.RealmConfiguration

/**
 * The schema version set below is read from this same migration set, so the two stay in step.
 */
private val migrations = Migrations.Builder()
    .register(UserSessionMigration)
    .register(VerifiedCountryMigration)
    .build()

val realmConfigurationProvider: () -> RealmConfiguration = {
    RealmConfiguration.Builder()
        .name("user-session.realm")
        .modules(UserSessionRealmModule())
        .migration(migrations)
        .schemaVersion(migrations.schemaVersion)
        .build()
}
