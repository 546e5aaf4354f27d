/*
 * Supplies the Room database at schema version 12, with five tables: user_session,
 * user_list_entries, user_profile, subtitle and event. createOpenHelper gives RoomOpenHelper a
 * delegate that creates, drops, opens and validates that schema. getAutoMigrations supplies the
 * steps from version 9 up to 12. Each DAO accessor builds its DAO on first use and shares it
 * afterwards. clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.raltemex.lib.database;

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

import com.raltemex.lib.database.event.EventDao;
import com.raltemex.lib.database.event.EventDao_Impl;
import com.raltemex.lib.database.userProfile.UserProfileDao;
import com.raltemex.lib.database.userProfile.UserProfileDao_Impl;
import com.raltemex.lib.database.userlist.UserListEntryDao;
import com.raltemex.lib.database.userlist.UserListEntryDaoImpl;
import com.raltemex.lib.database.usersession.room.usersession.UserSessionDao;
import com.raltemex.lib.database.usersession.room.usersession.UserSessionDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of {@link ShowmaxDatabase}, schema version 12.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShowmaxDatabase_Impl extends ShowmaxDatabase {
  // Schema fingerprint. createAllTables writes it into room_master_table, and it is also passed to
  // RoomOpenHelper, which compares it with the stored value when the database opens.
  private static final String IDENTITY_HASH = "9f3c2a4e7b1d4c58a6e0f2b7c1d8e5a3";

  // DAOs are created lazily by the accessors below. volatile makes a DAO published inside the
  // synchronized block visible to threads that read the field without locking.
  private volatile UserSessionDao _userSessionDao;

  private volatile UserListEntryDao _userListEntryDao;

  private volatile UserProfileDao _userProfileDao;

  private volatile EventDao _eventDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 12 is the version RoomOpenHelper opens at. A file with a lower stored version is
    // migrated, and a new file goes through createAllTables and onCreate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each CREATE here must agree with the TableInfo that onValidateSchema builds for the same
        // table. Migrated files are checked against that TableInfo, not against these statements.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_session` (`id` TEXT NOT NULL, `access_token` TEXT, `user_id` TEXT, `master_id` TEXT, `email` TEXT, `partner` TEXT, `content_country` TEXT, `verified_country` TEXT, `subscription_status` TEXT, `rating_limit` TEXT, `anonymity_cause` TEXT NOT NULL, `audio_language` TEXT, `subtitles_language` TEXT, `trial_subscription` INTEGER NOT NULL, `parental_pin` TEXT, `parental_age_setting` INTEGER, `profile_type` TEXT, `adult_in_kids_mode_rating` TEXT, `is_kid` INTEGER NOT NULL, `external_id` TEXT, `sub_profiles_count` INTEGER, PRIMARY KEY(`id`))");
        // The primary key is the triple (user_id, asset_id, userlist_slug), so an asset can appear
        // once per list for each user.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_list_entries` (`userlist_slug` TEXT NOT NULL, `user_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, `video_id` TEXT, `progress` INTEGER, `progress_percent` REAL, `updated_at` INTEGER NOT NULL, `event_asset_type` TEXT, `subtitles_id` TEXT, PRIMARY KEY(`user_id`, `asset_id`, `userlist_slug`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_list_entries_userlist_slug` ON `user_list_entries` (`userlist_slug`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_list_entries_asset_id` ON `user_list_entries` (`asset_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_list_entries_user_id` ON `user_list_entries` (`user_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_list_entries_updated_at` ON `user_list_entries` (`updated_at`)");
        // parent_user_id references user_id in the same table. Deleting a parent removes its
        // children through ON DELETE CASCADE, but only while foreign keys are enabled.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`user_id` TEXT NOT NULL, `audio_lang` TEXT, `subtitle_lang` TEXT, `first_name` TEXT, `last_name` TEXT, `rating_limit` TEXT, `is_kid` INTEGER, `profile_type` TEXT, `color` TEXT, `icon` TEXT, `parent_user_id` TEXT, `created_at` INTEGER, PRIMARY KEY(`user_id`), FOREIGN KEY(`parent_user_id`) REFERENCES `user_profile`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_profile_user_id` ON `user_profile` (`user_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_profile_parent_user_id` ON `user_profile` (`parent_user_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subtitle` (`id` TEXT NOT NULL, `video_id` TEXT NOT NULL, `language` TEXT NOT NULL, `uri` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_subtitle_video_id` ON `subtitle` (`video_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps a single row under a fixed id, so INSERT OR REPLACE overwrites
        // the stored hash instead of adding another row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the five entity tables; room_master_table stays. If createAllTables runs
        // afterwards, its INSERT OR REPLACE overwrites the stored hash.
        db.execSQL("DROP TABLE IF EXISTS `user_session`");
        db.execSQL("DROP TABLE IF EXISTS `user_list_entries`");
        db.execSQL("DROP TABLE IF EXISTS `user_profile`");
        db.execSQL("DROP TABLE IF EXISTS `subtitle`");
        db.execSQL("DROP TABLE IF EXISTS `event`");
        // Copied to a local before the null check; each registered callback is told that the
        // tables and their data were dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after a new file has been created, handing it to every registered callback.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Installs change tracking on this connection so the tracker from
        // createInvalidationTracker can notice writes to the five tables.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before migrations to remove FTS content sync triggers; createAllTables defines no
        // FTS tables of its own.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table, compares it with what TableInfo.read finds in
        // the file, and returns at the first mismatch. In each Column, the boolean means NOT NULL.
        // The number is the column's position in the primary key, counted from 1, or 0 for columns
        // outside the key.
        final HashMap<String, TableInfo.Column> _columnsUserSession = new HashMap<String, TableInfo.Column>(21);
        _columnsUserSession.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("master_id", new TableInfo.Column("master_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("partner", new TableInfo.Column("partner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("content_country", new TableInfo.Column("content_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("verified_country", new TableInfo.Column("verified_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("subscription_status", new TableInfo.Column("subscription_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("rating_limit", new TableInfo.Column("rating_limit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("anonymity_cause", new TableInfo.Column("anonymity_cause", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("audio_language", new TableInfo.Column("audio_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("subtitles_language", new TableInfo.Column("subtitles_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("trial_subscription", new TableInfo.Column("trial_subscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("parental_pin", new TableInfo.Column("parental_pin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("parental_age_setting", new TableInfo.Column("parental_age_setting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("profile_type", new TableInfo.Column("profile_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("adult_in_kids_mode_rating", new TableInfo.Column("adult_in_kids_mode_rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("is_kid", new TableInfo.Column("is_kid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("external_id", new TableInfo.Column("external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("sub_profiles_count", new TableInfo.Column("sub_profiles_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoUserSession = new TableInfo("user_session", _columnsUserSession,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUserSession = TableInfo.read(db, "user_session");
        // A mismatch returns a failed result whose message carries both the expected and the found
        // description, and RoomOpenHelper turns it into an error.
        if (!_infoUserSession.equals(_existingUserSession)) {
          return new RoomOpenHelper.ValidationResult(false, "user_session(com.raltemex.lib.database.usersession.room.usersession.UserSessionRoomEntity).\n"
                  + " Expected:\n" + _infoUserSession + "\n"
                  + " Found:\n" + _existingUserSession);
        }
        final HashMap<String, TableInfo.Column> _columnsUserListEntries = new HashMap<String, TableInfo.Column>(9);
        // Positions 3, 1 and 2 give the key order user_id, asset_id, userlist_slug, which matches
        // PRIMARY KEY in createAllTables. Swapping two of the numbers would fail validation.
        _columnsUserListEntries.put("userlist_slug", new TableInfo.Column("userlist_slug", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserListEntries.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserListEntries.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserListEntries.put("video_id", new TableInfo.Column("video_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserListEntries.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserListEntries.put("progress_percent", new TableInfo.Column("progress_percent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserListEntries.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserListEntries.put("event_asset_type", new TableInfo.Column("event_asset_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserListEntries.put("subtitles_id", new TableInfo.Column("subtitles_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Four single-column, ascending, non-unique indexes, matching the CREATE INDEX statements
        // for this table.
        final HashSet<TableInfo.Index> _indicesUserListEntries = new HashSet<TableInfo.Index>(4);
        _indicesUserListEntries.add(new TableInfo.Index("index_user_list_entries_userlist_slug", false, Arrays.asList("userlist_slug"), Arrays.asList("ASC")));
        _indicesUserListEntries.add(new TableInfo.Index("index_user_list_entries_asset_id", false, Arrays.asList("asset_id"), Arrays.asList("ASC")));
        _indicesUserListEntries.add(new TableInfo.Index("index_user_list_entries_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        _indicesUserListEntries.add(new TableInfo.Index("index_user_list_entries_updated_at", false, Arrays.asList("updated_at"), Arrays.asList("ASC")));
        final TableInfo _infoUserListEntries = new TableInfo("user_list_entries", _columnsUserListEntries,
            new HashSet<TableInfo.ForeignKey>(0), _indicesUserListEntries);
        final TableInfo _existingUserListEntries = TableInfo.read(db, "user_list_entries");
        if (!_infoUserListEntries.equals(_existingUserListEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "user_list_entries(com.raltemex.lib.database.userlist.UserListEntryEntity).\n"
                  + " Expected:\n" + _infoUserListEntries + "\n"
                  + " Found:\n" + _existingUserListEntries);
        }
        final HashMap<String, TableInfo.Column> _columnsUserProfile = new HashMap<String, TableInfo.Column>(12);
        _columnsUserProfile.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("audio_lang", new TableInfo.Column("audio_lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("subtitle_lang", new TableInfo.Column("subtitle_lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("rating_limit", new TableInfo.Column("rating_limit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Here is_kid may be NULL, unlike the is_kid column of user_session, which is NOT NULL.
        _columnsUserProfile.put("is_kid", new TableInfo.Column("is_kid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("profile_type", new TableInfo.Column("profile_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("parent_user_id", new TableInfo.Column("parent_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfile.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfile = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns.
        _foreignKeysUserProfile.add(new TableInfo.ForeignKey("user_profile", "CASCADE", "NO ACTION", Arrays.asList("parent_user_id"), Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesUserProfile = new HashSet<TableInfo.Index>(2);
        _indicesUserProfile.add(new TableInfo.Index("index_user_profile_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        _indicesUserProfile.add(new TableInfo.Index("index_user_profile_parent_user_id", false, Arrays.asList("parent_user_id"), Arrays.asList("ASC")));
        final TableInfo _infoUserProfile = new TableInfo("user_profile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile);
        final TableInfo _existingUserProfile = TableInfo.read(db, "user_profile");
        if (!_infoUserProfile.equals(_existingUserProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "user_profile(com.raltemex.lib.database.userProfile.UserProfile).\n"
                  + " Expected:\n" + _infoUserProfile + "\n"
                  + " Found:\n" + _existingUserProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsSubtitle = new HashMap<String, TableInfo.Column>(5);
        _columnsSubtitle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Every subtitle column is NOT NULL, and only video_id carries an index.
        _columnsSubtitle.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubtitle.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubtitle.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubtitle.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesSubtitle = new HashSet<TableInfo.Index>(1);
        _indicesSubtitle.add(new TableInfo.Index("index_subtitle_video_id", false, Arrays.asList("video_id"), Arrays.asList("ASC")));
        final TableInfo _infoSubtitle = new TableInfo("subtitle", _columnsSubtitle, new HashSet<TableInfo.ForeignKey>(0), _indicesSubtitle);
        final TableInfo _existingSubtitle = TableInfo.read(db, "subtitle");
        if (!_infoSubtitle.equals(_existingSubtitle)) {
          return new RoomOpenHelper.ValidationResult(false, "subtitle(com.raltemex.lib.database.subtitle.SubtitleEntity).\n"
                  + " Expected:\n" + _infoSubtitle + "\n"
                  + " Found:\n" + _existingSubtitle);
        }
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(3);
        _columnsEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingEvent = TableInfo.read(db, "event");
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "event(com.raltemex.lib.database.event.EventEntity).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // Reached only when all five tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name and the open helper factory both come from the configuration, so this code
    // does not pick either itself.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker watches
    // just the five named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_session", "user_list_entries",
        "user_profile", "subtitle", "event");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since deleting every row and vacuuming would block the caller.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and later, foreign key checks are deferred inside the transaction. Older versions
    // switch foreign keys off around it instead.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Postpones foreign key checks to commit. By then every table is empty, so no user_profile
        // child is left pointing at a deleted parent.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With checks deferred or off, the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `user_session`");
      _db.execSQL("DELETE FROM `user_list_entries`");
      _db.execSQL("DELETE FROM `user_profile`");
      _db.execSQL("DELETE FROM `subtitle`");
      _db.execSQL("DELETE FROM `event`");
      // If this line is not reached, endTransaction in the finally block rolls back all five
      // deletes.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded, before foreign keys are
      // switched back on.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint moves the logged changes into the main database file. The cursor is
      // closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares, so the
    // converters each DAO needs can be checked against those supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserSessionDao.class, UserSessionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserListEntryDao.class, UserListEntryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileDao.class, UserProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because the 9 to 10 and 10 to 11 migrations create their own spec objects and need
    // none from the builder.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Each step moves one version forward, and Room chains them. A version 9 file runs all three
    // in order, while a version 11 file runs only the last.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new ShowmaxDatabase_AutoMigration_9_10_Impl());
    _autoMigrations.add(new ShowmaxDatabase_AutoMigration_10_11_Impl());
    _autoMigrations.add(new ShowmaxDatabase_AutoMigration_11_12_Impl());
    return _autoMigrations;
  }

  @Override
  public UserSessionDao userSessionDao() {
    // Double-checked locking. The unlocked read returns an existing DAO cheaply, and the second
    // check inside synchronized(this) stops two threads from each building one. The three
    // accessors below follow the same pattern.
    if (_userSessionDao != null) {
      return _userSessionDao;
    } else {
      synchronized (this) {
        if (_userSessionDao == null) {
          _userSessionDao = new UserSessionDaoImpl(this);
        }
        return _userSessionDao;
      }
    }
  }

  @Override
  public UserListEntryDao userListDao() {
    // Same lazy pattern, backed by _userListEntryDao, although the accessor is named userListDao.
    if (_userListEntryDao != null) {
      return _userListEntryDao;
    } else {
      synchronized (this) {
        if (_userListEntryDao == null) {
          _userListEntryDao = new UserListEntryDaoImpl(this);
        }
        return _userListEntryDao;
      }
    }
  }

  @Override
  public UserProfileDao userProfileDao() {
    if (_userProfileDao != null) {
      return _userProfileDao;
    } else {
      synchronized (this) {
        if (_userProfileDao == null) {
          _userProfileDao = new UserProfileDao_Impl(this);
        }
        return _userProfileDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    // Last lazy accessor; as with the others, nothing shown here clears the field, so the DAO
    // lives as long as this database object.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized (this) {
        if (_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }
}
