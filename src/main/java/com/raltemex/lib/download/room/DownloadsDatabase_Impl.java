/*
 * Room database implementation that stores downloads in four tables: local_download is the parent
 * of local_variant and download_error through cascading foreign keys, and remote_download stands
 * alone. createOpenHelper hands Room a delegate at schema version 3 that creates the tables,
 * enables foreign keys on each open, drops everything on a destructive migration, and checks the
 * file's real schema against an expected description of every table. Files at versions 1 or 2
 * reach version 3 through the two auto migrations. The two DAOs are built lazily, once per
 * database instance, with double-checked locking on volatile fields. clearAllTables empties all
 * four tables in one transaction and then compacts the file.
 */
package com.raltemex.lib.download.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DownloadsDatabase_Impl extends DownloadsDatabase {
  /**
   * Built on first call to localDownloadDao; volatile so a value written inside the synchronized
   * block is seen by the unlocked first check in other threads.
   */
  private volatile LocalDownloadDao _localDownloadDao;

  /**
   * Built on first call to remoteDownloadDao, with the same visibility rule as _localDownloadDao.
   */
  private volatile RemoteDownloadDao _remoteDownloadDao;

  @Override
  public void clearAllTables() {
    // The base class check rejects the call on the main thread, since deleting every row and
    // vacuuming can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Postpones foreign key checks until commit, so no row removed mid-transaction is reported
      // as a violation while parents and children are half deleted.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Child tables go first, then their parent local_download; remote_download has no foreign
      // keys, so its position does not matter.
      _db.execSQL("DELETE FROM `local_variant`");
      _db.execSQL("DELETE FROM `download_error`");
      _db.execSQL("DELETE FROM `local_download`");
      _db.execSQL("DELETE FROM `remote_download`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws; because setTransactionSuccessful was not reached in that
      // case, every delete is rolled back together.
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log contents into the main file before VACUUM;
      // only the side effect is needed, so the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // transaction around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The schema has no shadow tables and no views, so both maps stay empty and the tracker
    // watches the four tables by name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "local_variant","download_error","local_download","remote_download");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 3 is the schema version; the first hash passed at the end of this call must equal the one
    // written into room_master_table, or RoomOpenHelper treats the file as a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The DEFAULT on encoding_package lets rows be written without that column, and it must
        // stay identical to the default listed in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_variant` (`local_variant_id` TEXT NOT NULL, `parent_local_download_id` TEXT NOT NULL, `packaging_task_id` TEXT NOT NULL, `encoding_package` TEXT NOT NULL DEFAULT 'MIGRATED_VALUE', `asset_id` TEXT NOT NULL, `video_id` TEXT NOT NULL, `url` TEXT NOT NULL, `pssh` TEXT NOT NULL, `size` INTEGER NOT NULL, `restrictions_hdcp_level` TEXT, `restrictions_security_level` INTEGER, PRIMARY KEY(`local_variant_id`), FOREIGN KEY(`parent_local_download_id`) REFERENCES `local_download`(`local_download_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Both local_variant indexes also appear in onValidateSchema; changing one place without
        // the other makes every open fail validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_local_variant_local_variant_id` ON `local_variant` (`local_variant_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_local_variant_parent_local_download_id` ON `local_variant` (`parent_local_download_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_error` (`download_error_id` TEXT NOT NULL, `parent_local_download_id` TEXT NOT NULL, `reason` TEXT, `message` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `handled_at` INTEGER, PRIMARY KEY(`download_error_id`), FOREIGN KEY(`parent_local_download_id`) REFERENCES `local_download`(`local_download_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_download_error_download_error_id` ON `download_error` (`download_error_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_download_error_parent_local_download_id` ON `download_error` (`parent_local_download_id`)");
        // Parent table: deleting a row here also deletes its local_variant and download_error
        // rows, but only because onOpen turns foreign keys on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_download` (`local_download_id` TEXT NOT NULL, `remote_id` TEXT, `user_id` TEXT NOT NULL, `master_user_id` TEXT NOT NULL DEFAULT 'migrated_master_user_id', `license_key_id` BLOB, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `local_state` TEXT, PRIMARY KEY(`local_download_id`))");
        // No foreign key links this table to local_download; local_download.remote_id is a
        // nullable TEXT column that SQLite does not enforce.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remote_download` (`remote_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, `device_id` TEXT, `state` TEXT, `progress` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `expires_at` INTEGER, `available_events` TEXT, `view_validity` INTEGER, PRIMARY KEY(`remote_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single row with id 42 stores the schema hash; INSERT OR REPLACE keeps it to one row
        // even if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '24462c5567604503eccdac47e97ae4e9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Children are dropped before local_download, mirroring the delete order in
        // clearAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `local_variant`");
        _db.execSQL("DROP TABLE IF EXISTS `download_error`");
        _db.execSQL("DROP TABLE IF EXISTS `local_download`");
        _db.execSQL("DROP TABLE IF EXISTS `remote_download`");
        // mCallbacks is null when no callbacks were registered, so every callback loop checks it
        // first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback is told that all data was discarded, after the tables are gone.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is new, after createAllTables has built the schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the callbacks run, so code inside them can already use the database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection before any callback or query can modify the
        // tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrations run; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQLite type, not-null flag, position in the primary key (1
        // for the sole key column, 0 otherwise) and default value; this expected shape is compared
        // with what TableInfo.read finds in the file.
        final HashMap<String, TableInfo.Column> _columnsLocalVariant = new HashMap<String, TableInfo.Column>(11);
        _columnsLocalVariant.put("local_variant_id", new TableInfo.Column("local_variant_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalVariant.put("parent_local_download_id", new TableInfo.Column("parent_local_download_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalVariant.put("packaging_task_id", new TableInfo.Column("packaging_task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default keeps its single quotes because it is compared with the default text SQLite
        // reports for the column.
        _columnsLocalVariant.put("encoding_package", new TableInfo.Column("encoding_package", "TEXT", true, 0, "'MIGRATED_VALUE'", TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalVariant.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalVariant.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalVariant.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalVariant.put("pssh", new TableInfo.Column("pssh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalVariant.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalVariant.put("restrictions_hdcp_level", new TableInfo.Column("restrictions_hdcp_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalVariant.put("restrictions_security_level", new TableInfo.Column("restrictions_security_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalVariant = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, local columns and
        // referenced columns; they must match the FOREIGN KEY clause in createAllTables.
        _foreignKeysLocalVariant.add(new TableInfo.ForeignKey("local_download", "CASCADE", "NO ACTION",Arrays.asList("parent_local_download_id"),Arrays.asList("local_download_id")));
        final HashSet<TableInfo.Index> _indicesLocalVariant = new HashSet<TableInfo.Index>(2);
        _indicesLocalVariant.add(new TableInfo.Index("index_local_variant_local_variant_id", false, Arrays.asList("local_variant_id"), Arrays.asList("ASC")));
        _indicesLocalVariant.add(new TableInfo.Index("index_local_variant_parent_local_download_id", false, Arrays.asList("parent_local_download_id"), Arrays.asList("ASC")));
        final TableInfo _infoLocalVariant = new TableInfo("local_variant", _columnsLocalVariant, _foreignKeysLocalVariant, _indicesLocalVariant);
        // Reads the real table from the file; tables are checked one by one and the first mismatch
        // returns at once, so later tables are not examined.
        final TableInfo _existingLocalVariant = TableInfo.read(_db, "local_variant");
        if (!_infoLocalVariant.equals(_existingLocalVariant)) {
          // A false result with both descriptions in the message makes opening the database fail,
          // showing exactly which columns, keys or indexes differ.
          return new RoomOpenHelper.ValidationResult(false, "local_variant(com.raltemex.lib.download.room.localVariant.LocalVariantRoomEntity).\n"
                  + " Expected:\n" + _infoLocalVariant + "\n"
                  + " Found:\n" + _existingLocalVariant);
        }
        // Same check for download_error: seven columns, one cascading key to local_download and
        // two indexes.
        final HashMap<String, TableInfo.Column> _columnsDownloadError = new HashMap<String, TableInfo.Column>(7);
        _columnsDownloadError.put("download_error_id", new TableInfo.Column("download_error_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadError.put("parent_local_download_id", new TableInfo.Column("parent_local_download_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadError.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadError.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadError.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadError.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadError.put("handled_at", new TableInfo.Column("handled_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadError = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDownloadError.add(new TableInfo.ForeignKey("local_download", "CASCADE", "NO ACTION",Arrays.asList("parent_local_download_id"),Arrays.asList("local_download_id")));
        final HashSet<TableInfo.Index> _indicesDownloadError = new HashSet<TableInfo.Index>(2);
        _indicesDownloadError.add(new TableInfo.Index("index_download_error_download_error_id", false, Arrays.asList("download_error_id"), Arrays.asList("ASC")));
        _indicesDownloadError.add(new TableInfo.Index("index_download_error_parent_local_download_id", false, Arrays.asList("parent_local_download_id"), Arrays.asList("ASC")));
        final TableInfo _infoDownloadError = new TableInfo("download_error", _columnsDownloadError, _foreignKeysDownloadError, _indicesDownloadError);
        final TableInfo _existingDownloadError = TableInfo.read(_db, "download_error");
        if (!_infoDownloadError.equals(_existingDownloadError)) {
          return new RoomOpenHelper.ValidationResult(false, "download_error(com.raltemex.lib.download.room.downloadError.DownloadErrorRoomEntity).\n"
                  + " Expected:\n" + _infoDownloadError + "\n"
                  + " Found:\n" + _existingDownloadError);
        }
        // local_download is checked last among the linked tables; its master_user_id default is
        // compared quotes included.
        final HashMap<String, TableInfo.Column> _columnsLocalDownload = new HashMap<String, TableInfo.Column>(8);
        _columnsLocalDownload.put("local_download_id", new TableInfo.Column("local_download_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDownload.put("remote_id", new TableInfo.Column("remote_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDownload.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDownload.put("master_user_id", new TableInfo.Column("master_user_id", "TEXT", true, 0, "'migrated_master_user_id'", TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDownload.put("license_key_id", new TableInfo.Column("license_key_id", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDownload.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDownload.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDownload.put("local_state", new TableInfo.Column("local_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean this table must have no foreign keys and no indexes; an extra index in
        // the file would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalDownload = new TableInfo("local_download", _columnsLocalDownload, _foreignKeysLocalDownload, _indicesLocalDownload);
        final TableInfo _existingLocalDownload = TableInfo.read(_db, "local_download");
        if (!_infoLocalDownload.equals(_existingLocalDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "local_download(com.raltemex.lib.download.room.localDownload.LocalDownloadRoomEntity).\n"
                  + " Expected:\n" + _infoLocalDownload + "\n"
                  + " Found:\n" + _existingLocalDownload);
        }
        // remote_download is checked last; its eleven columns, with only remote_id in the key,
        // must match createAllTables exactly.
        final HashMap<String, TableInfo.Column> _columnsRemoteDownload = new HashMap<String, TableInfo.Column>(11);
        _columnsRemoteDownload.put("remote_id", new TableInfo.Column("remote_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDownload.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDownload.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDownload.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDownload.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDownload.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDownload.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDownload.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDownload.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDownload.put("available_events", new TableInfo.Column("available_events", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteDownload.put("view_validity", new TableInfo.Column("view_validity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteDownload = new TableInfo("remote_download", _columnsRemoteDownload, _foreignKeysRemoteDownload, _indicesRemoteDownload);
        final TableInfo _existingRemoteDownload = TableInfo.read(_db, "remote_download");
        if (!_infoRemoteDownload.equals(_existingRemoteDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_download(com.raltemex.lib.download.room.remoteDownload.RemoteDownloadRoomEntity).\n"
                  + " Expected:\n" + _infoRemoteDownload + "\n"
                  + " Found:\n" + _existingRemoteDownload);
        }
        // Reached only when all four tables match, so the file is accepted as-is.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "24462c5567604503eccdac47e97ae4e9", "e744aeca430b773fed80ecf67254f7c0");
    // The configuration carries the name from the builder and the callback above, which drives
    // creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so which SQLite helper implementation runs
    // is decided there.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Listed from 1→2 to 2→3, so a version 1 file is upgraded through both steps in turn to reach
    // version 3.
    return Arrays.asList(new DownloadsDatabase_AutoMigration_1_2_Impl(),
        new DownloadsDatabase_AutoMigration_2_3_Impl());
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Neither auto migration needs a spec class, so the set is empty and the map argument of
    // getAutoMigrations goes unused.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports the type converter classes it needs, keyed by its interface, so the base
    // class can check that they were provided.
    _typeConvertersMap.put(LocalDownloadDao.class, LocalDownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemoteDownloadDao.class, RemoteDownloadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LocalDownloadDao localDownloadDao() {
    // Fast path without locking once the DAO exists.
    if (_localDownloadDao != null) {
      return _localDownloadDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads arriving together still build only one
        // instance.
        if(_localDownloadDao == null) {
          _localDownloadDao = new LocalDownloadDao_Impl(this);
        }
        return _localDownloadDao;
      }
    }
  }

  @Override
  public RemoteDownloadDao remoteDownloadDao() {
    // Fast path without locking once the DAO exists.
    if (_remoteDownloadDao != null) {
      return _remoteDownloadDao;
    } else {
      synchronized(this) {
        // Second check under the lock keeps remoteDownloadDao to one instance per database.
        if(_remoteDownloadDao == null) {
          _remoteDownloadDao = new RemoteDownloadDao_Impl(this);
        }
        return _remoteDownloadDao;
      }
    }
  }
}
