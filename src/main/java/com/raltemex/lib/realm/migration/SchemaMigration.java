/*
 * One step of a Realm schema migration, run against the dynamic Realm.
 */
package com.raltemex.lib.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public interface SchemaMigration {

    void migrate(DynamicRealm realm, RealmSchema originalSchema);

}
