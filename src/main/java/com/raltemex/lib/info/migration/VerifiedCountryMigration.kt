/*
 * Runs as a schema migration step that alters UserSessionRealmEntity only if the class exists in
 * the schema and has no verifiedCountry field yet.
 */
package com.raltemex.lib.info.migration

import com.raltemex.lib.realm.migration.SchemaMigration
import io.realm.DynamicRealm
import io.realm.RealmSchema

/**
 * Realm migration. Adds new `verifiedCountry` field into "UserSessionRealmEntity".
 */
object VerifiedCountryMigration : SchemaMigration {
    override fun migrate(realm: DynamicRealm, realmSchema: RealmSchema) {
        realmSchema.get("UserSessionRealmEntity")?.let { scheme ->
            if (!scheme.hasField("verifiedCountry")) {
                // Passing the String class creates a nullable string column, so objects stored
                // before this migration keep null in it.
                scheme.addField("verifiedCountry", String::class.java)
            }
        }
    }
}
