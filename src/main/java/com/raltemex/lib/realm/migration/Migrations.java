package com.raltemex.lib.realm.migration;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.raltemex.lib.log.Logger;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Container for all database migrations.
 * <p/>
 * To provide migrations, use a builder. Registered migrations will be used
 * based on their order.
 * <p/>
 * E.g. for schema version set to 2
 * <pre>
 * new Migrations.Builder()
 *      .register(new Migration1())
 *      .register(new Migration2())
 *      .build()
 * </pre>
 * Registered migration to schema version 2 will be {@code Migration2}.
 */
public class Migrations implements RealmMigration {

    public static final String TAG = "Migrations";
    private static final Logger logger = new Logger(TAG);

    private final List<SchemaMigration> migrations;
    private final int initialSchemeVersion;

    public static class Builder {

        private final List<SchemaMigration> migrations = new LinkedList<>();
        private final int initialSchemeVersion;

        public Builder() {
            this(0);
        }

        public Builder(int initialSchemeVersion) {
            this.initialSchemeVersion = initialSchemeVersion;
        }

        public Migrations build() {
            return new Migrations(this);
        }

        /**
         * Registration order decides which version each migration produces, so never reorder or
         * remove registered migrations.
         */
        public Migrations.Builder register(@NonNull SchemaMigration migration) {
            Intrinsics.checkNotNullParameter(migration, "migration is null");
            migrations.add(migration);
            return this;
        }
    }

    /**
     * Migrations define how to migrate Realm schema from smaller version X to bigger version Y.
     * That means that migrated Realm has version "Y - X" bigger.
     */
    private Migrations(Builder builder) {
        // This is a read-only view of the builder's list, so migrations registered on the same
        // builder after build() also appear here.
        this.migrations = Collections.unmodifiableList(builder.migrations);
        this.initialSchemeVersion = builder.initialSchemeVersion;
    }

    /**
     * Gets the schema version reached after running all registered migrations.
     * Version is calculated from the registered migrations starting from initialSchemeVersion,
     * meaning that for version 2, there have to be 2 registered migrations after the initial version.
     * Versions below initialSchemeVersion cannot be migrated.
     *
     * @return the initial schema version plus the number of registered migrations
     */
    public int getSchemaVersion() {
        // E.g. initial version 0 with two registered migrations gives schema version 2.
        return migrations.size() + initialSchemeVersion;
    }

    /**
     * Migrate a DynamicRealm, starting from oldVersion, and until it reached newVersion.
     *
     * @param realm      the Realm database.
     * @param oldVersion the current schema version.
     * @param newVersion the newer schema version.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Fetched once and passed to every step, so all steps receive the same schema object.
        final RealmSchema schema = getRealmSchema(realm);
        // One migration per version step, run in registration order.
        for (long i = oldVersion; i < newVersion; i++) {
            // Index is the version being left minus initialSchemeVersion. E.g. initial 1,
            // migrating 1 to 3 runs index 0 then 1. An oldVersion below the initial version, or a
            // newVersion above getSchemaVersion(), indexes outside the list and throws.
            final SchemaMigration migration = migrations.get((int) i - initialSchemeVersion);

            migration.migrate(realm, schema);
        }
        logger.i("Realm migrated from " + oldVersion + " to " + newVersion);
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public RealmSchema getRealmSchema(DynamicRealm realm) {
        return realm.getSchema();
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances compare equal whatever migrations they hold.
        return o instanceof Migrations;
    }

    @Override
    public int hashCode() {
        // Constant to stay consistent with equals.
        return 37;
    }
}
