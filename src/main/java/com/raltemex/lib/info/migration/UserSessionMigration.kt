/*
 * Adds a primitive boolean trialSubscription column to UserSessionRealmEntity, only when that
 * class exists and lacks the field, so repeated runs change nothing.
 */
package com.raltemex.lib.info.migration

import com.raltemex.lib.realm.migration.SchemaMigration
import io.realm.DynamicRealm
import io.realm.RealmSchema

object UserSessionMigration : SchemaMigration {
    override fun migrate(realm: DynamicRealm, realmSchema: RealmSchema) {
        realmSchema.get("UserSessionRealmEntity")?.let { scheme ->
            if (!scheme.hasField("trialSubscription")) {
                // The primitive boolean type makes the new Realm column non-nullable.
                scheme.addField("trialSubscription", Boolean::class.javaPrimitiveType!!)
            }
        }
    }
}
