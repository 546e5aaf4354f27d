/*
 * During a Realm schema migration, adds a Boolean trialSubscription field to
 * UserSessionRealmEntity when that field is missing.
 */
package com.raltemex.lib.info

import com.raltemex.lib.realm.migration.SchemaMigration

import io.realm.DynamicRealm
import io.realm.RealmSchema

/**
 * Adds following fields:
 * - trialSubscription: Boolean
 */
object UserSessionMigration : SchemaMigration {

    override fun migrate(realm: DynamicRealm, realmSchema: RealmSchema) {
        // Does nothing when the schema has no UserSessionRealmEntity class.
        realmSchema.get("UserSessionRealmEntity")?.let {
            // The check lets the migration run again without adding the field twice.
            if (!it.hasField("trialSubscription")) {
                it.addField("trialSubscription", Boolean::class.java)
            }
        }
    }
}
