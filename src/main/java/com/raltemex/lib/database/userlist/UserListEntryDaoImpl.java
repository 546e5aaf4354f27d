/*
 * Reads and writes rows of the user_list_entries table through Room, mapping each row to a
 * UserListEntryEntity and back. Writes go through one INSERT OR REPLACE adapter and two reusable
 * DELETE statements, each wrapped in a database transaction so that a failure rolls back the whole
 * call. Reads bind the user id, the list slug and sometimes an asset id as query parameters, then
 * map the columns by name, converting updated_at and event_asset_type through the shared
 * Converters instance. The blocking getters run their query once and release the pooled statement
 * at once, while the Flowable methods keep their statement alive and re-run it each time the table
 * changes.
 */
package com.raltemex.lib.database.userlist;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltemex.lib.database.Converters;
import com.raltemex.lib.pojo.catalogue.EventAssetType;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserListEntryDaoImpl implements UserListEntryDao {
  // Owns the connection and the transactions; every statement here runs against it, and its
  // invalidation tracking drives the re-queries of the Flowable methods.
  private final RoomDatabase database;

  // Writes one entity per execution; its bind order must match the column list in createQuery,
  // because the placeholders are positional.
  private final EntityInsertionAdapter<UserListEntryEntity> insertionAdapter;

  // One converter instance serves both binding and reading, so a Date or EventAssetType written
  // through one method is read back through the matching reverse method.
  private final Converters converters = new Converters();

  // Reusable DELETE statement keyed by user and list; each acquire must be paired with a release
  // so the next caller can reuse it.
  private final SharedSQLiteStatement deleteByUserAndSlugStatement;

  // Same as the list-wide delete, but also narrowed by asset id.
  private final SharedSQLiteStatement deleteByUserSlugAndAssetStatement;

  // Only builds the statement holders; no query runs until a DAO method is called.
  public UserListEntryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UserListEntryEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing one on the table's primary key
        // or a unique constraint deletes the old row and stores the new one, so inserting the same
        // entry again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `user_list_entries` (`userlist_slug`,`user_id`,`asset_id`,`video_id`,`progress`,`progress_percent`,`updated_at`,`event_asset_type`,`subtitles_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // SQLite parameters are 1-based, so index 1 is userlist_slug and index 9 is subtitles_id, in
      // the order of the column list. Each nullable field is checked first because bindString,
      // bindLong and bindDouble take non-null values; a null becomes SQL NULL. For example, an
      // entry with no progress but a percent of 0.5 binds NULL at index 5 and 0.5 at index 6.
      @Override
      public void bind(SupportSQLiteStatement statement, UserListEntryEntity value) {
        if (value.getUserlistSlug() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserlistSlug());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        if (value.getAssetId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAssetId());
        }
        if (value.getVideoId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getVideoId());
        }
        if (value.getProgress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getProgress());
        }
        if (value.getProgressPercent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, value.getProgressPercent());
        }
        // The Date is turned into a Long by the converter before binding; if the converter returns
        // null, updated_at is stored as NULL.
        final Long _tmp = converters.dateToLong(value.getUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        // The asset type is stored as the String the converter returns, and is read back through
        // stringToAssetType.
        final String _tmp_1 = converters.assetTypeToString(value.getEventAssetType());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        if (value.getSubtitlesId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSubtitlesId());
        }
      }
    };
    // Both DELETE statements take the user id first and the list slug second, matching the
    // placeholder order in their SQL.
    this.deleteByUserAndSlugStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_list_entries WHERE user_id = ? AND userlist_slug = ?";
        return _query;
      }
    };
    this.deleteByUserSlugAndAssetStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_list_entries WHERE user_id = ? AND userlist_slug = ? AND asset_id = ?";
        return _query;
      }
    };
  }

  // Returns an empty list, so no converter has to be supplied from outside; the Converters field
  // above is created directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(List<UserListEntryEntity> entries) {
    // Room check made before blocking database work; it throws if the caller is inside a
    // suspending transaction.
    database.assertNotSuspendingTransaction();
    // All rows go in one transaction, so either every entry is written or, if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted.
    // An empty list commits a transaction with no changes.
    database.beginTransaction();
    try {
      // The raw Iterable cast passes the list to the adapter's Iterable overload, which runs the
      // INSERT once per element in list order; when two elements share a key, the later one wins
      // through OR REPLACE.
      insertionAdapter.insert((Iterable) entries);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertEntry(UserListEntryEntity entry) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(entry);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void replaceEntries(String userId, String listSlug, List<UserListEntryEntity> entries) {
    // The transaction wraps whatever the default body does, so if it throws, the success flag is
    // never set and endTransaction undoes all of its changes together; any begin and end pairs of
    // other DAO methods it calls nest inside this one.
    database.beginTransaction();
    try {
      // Runs the interface's default implementation inside one transaction
      UserListEntryDao.DefaultImpls.replaceEntries(this, userId, listSlug, entries);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteListEntries(String userId, String listSlug) {
    database.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it is bound before the transaction begins and released
    // in finally only after endTransaction, so it is not handed to another caller while still in
    // use.
    final SupportSQLiteStatement _stmt = deleteByUserAndSlugStatement.acquire();
    int _argIndex = 1;
    // A null argument binds NULL, and because user_id = NULL is never true in SQL, such a call
    // deletes nothing.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (listSlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, listSlug);
    }
    database.beginTransaction();
    try {
      // The number of deleted rows is returned by this call but discarded here; a pair with no
      // entries simply deletes zero rows.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByUserAndSlugStatement.release(_stmt);
    }
  }

  @Override
  public void deleteEntryForAsset(String userId, String listSlug, String assetId) {
    database.assertNotSuspendingTransaction();
    // Same flow as deleteListEntries with a third parameter, so only rows of this one asset in
    // this user's list are removed.
    final SupportSQLiteStatement _stmt = deleteByUserSlugAndAssetStatement.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (listSlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, listSlug);
    }
    _argIndex = 3;
    // A null asset id matches no row, so nothing is deleted.
    if (assetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, assetId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByUserSlugAndAssetStatement.release(_stmt);
    }
  }

  // Fetches every entry of one user's list once, on the calling thread.
  @Override
  public List<UserListEntryEntity> getEntries(String userId, String listSlug) {
    final String _sql = "SELECT * FROM user_list_entries WHERE user_id = ? AND userlist_slug = ?";
    // Takes a pooled query object with two argument slots; it is released in finally so the pool
    // gets it back even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With a null userId or listSlug the equality test never matches, so the result is an empty
    // list, not null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (listSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listSlug);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up by name once before the loop, so the order of SELECT * does not
      // matter; a renamed or missing column throws here instead of misreading data.
      final int _cursorIndexOfUserlistSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "userlist_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_percent");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfEventAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_asset_type");
      final int _cursorIndexOfSubtitlesId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles_id");
      // Capacity is preset to the row count so the list does not grow while it is filled.
      final List<UserListEntryEntity> _result = new ArrayList<UserListEntryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserListEntryEntity _item;
        final String _tmpUserlistSlug;
        if (_cursor.isNull(_cursorIndexOfUserlistSlug)) {
          _tmpUserlistSlug = null;
        } else {
          _tmpUserlistSlug = _cursor.getString(_cursorIndexOfUserlistSlug);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final Long _tmpProgress;
        // getLong and getDouble return primitives and cannot yield null, so the isNull check is
        // what keeps a NULL progress distinct from a stored zero.
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
        }
        final Double _tmpProgressPercent;
        if (_cursor.isNull(_cursorIndexOfProgressPercent)) {
          _tmpProgressPercent = null;
        } else {
          _tmpProgressPercent = _cursor.getDouble(_cursorIndexOfProgressPercent);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Date _tmpUpdatedAt;
        // updated_at is read as a Long and handed to longToDate, the reverse of the dateToLong
        // used when binding; a NULL column passes null to the converter.
        _tmpUpdatedAt = converters.longToDate(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEventAssetType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEventAssetType);
        }
        final EventAssetType _tmpEventAssetType;
        // The stored String goes back through stringToAssetType; a NULL column passes null to the
        // converter.
        _tmpEventAssetType = converters.stringToAssetType(_tmp_1);
        final String _tmpSubtitlesId;
        if (_cursor.isNull(_cursorIndexOfSubtitlesId)) {
          _tmpSubtitlesId = null;
        } else {
          _tmpSubtitlesId = _cursor.getString(_cursorIndexOfSubtitlesId);
        }
        // The constructor takes the nine values in the same order as the columns in the INSERT;
        // swapping two String arguments would still compile but put values in the wrong fields.
        _item = new UserListEntryEntity(_tmpUserlistSlug,_tmpUserId,_tmpAssetId,_tmpVideoId,_tmpProgress,_tmpProgressPercent,_tmpUpdatedAt,_tmpEventAssetType,_tmpSubtitlesId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Arguments are bound once, up front; the same bound statement is reused for every emission.
  @Override
  public Flowable<List<UserListEntryEntity>> observeEntries(String userId, String listSlug) {
    final String _sql = "SELECT * FROM user_list_entries WHERE user_id = ? AND userlist_slug = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (listSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listSlug);
    }
    // RxRoom runs the callable on subscription and again each time user_list_entries is
    // invalidated by a write, so the Flowable emits the full fresh list after any insert, replace
    // or delete on the table, including writes to other users' rows.
    return RxRoom.createFlowable(database, false, new String[] {"user_list_entries"}, new Callable<List<UserListEntryEntity>>() {
      @Override
      public List<UserListEntryEntity> call() throws Exception {
        // Unlike getEntries, the statement is not released here, because each later invalidation
        // runs this same callable again with it.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUserlistSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "userlist_slug");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_percent");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfEventAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_asset_type");
          final int _cursorIndexOfSubtitlesId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles_id");
          final List<UserListEntryEntity> _result = new ArrayList<UserListEntryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserListEntryEntity _item;
            final String _tmpUserlistSlug;
            if (_cursor.isNull(_cursorIndexOfUserlistSlug)) {
              _tmpUserlistSlug = null;
            } else {
              _tmpUserlistSlug = _cursor.getString(_cursorIndexOfUserlistSlug);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final Long _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            }
            final Double _tmpProgressPercent;
            if (_cursor.isNull(_cursorIndexOfProgressPercent)) {
              _tmpProgressPercent = null;
            } else {
              _tmpProgressPercent = _cursor.getDouble(_cursorIndexOfProgressPercent);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Date _tmpUpdatedAt;
            _tmpUpdatedAt = converters.longToDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEventAssetType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEventAssetType);
            }
            final EventAssetType _tmpEventAssetType;
            _tmpEventAssetType = converters.stringToAssetType(_tmp_1);
            final String _tmpSubtitlesId;
            if (_cursor.isNull(_cursorIndexOfSubtitlesId)) {
              _tmpSubtitlesId = null;
            } else {
              _tmpSubtitlesId = _cursor.getString(_cursorIndexOfSubtitlesId);
            }
            _item = new UserListEntryEntity(_tmpUserlistSlug,_tmpUserId,_tmpAssetId,_tmpVideoId,_tmpProgress,_tmpProgressPercent,_tmpUpdatedAt,_tmpEventAssetType,_tmpSubtitlesId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts one asset in one user's list and re-emits the count after every change to the table, so
  // a caller can follow whether the asset is in the list.
  @Override
  public Flowable<Integer> observeAssetEntryCount(String userId, String listSlug, String assetId) {
    // COUNT(asset_id) counts rows whose asset_id is not NULL; the WHERE clause already requires
    // asset_id to equal the argument, so this is the number of matching rows, 0 when none match or
    // when assetId is null.
    final String _sql = "SELECT COUNT(asset_id) FROM user_list_entries WHERE user_id = ? AND userlist_slug = ? AND asset_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (listSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listSlug);
    }
    _argIndex = 3;
    if (assetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetId);
    }
    return RxRoom.createFlowable(database, false, new String[] {"user_list_entries"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // COUNT returns one row even when nothing matches, so the first row carries the count;
          // the null branches give null only when no row or a NULL value comes back.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking single lookup of one asset in one user's list.
  @Override
  public UserListEntryEntity getEntryForAsset(String userId, String listSlug, String assetId) {
    final String _sql = "SELECT * FROM user_list_entries WHERE user_id = ? AND userlist_slug = ? AND asset_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (listSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listSlug);
    }
    _argIndex = 3;
    if (assetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUserlistSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "userlist_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_percent");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfEventAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_asset_type");
      final int _cursorIndexOfSubtitlesId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles_id");
      final UserListEntryEntity _result;
      // Only the first row is mapped; if several rows match, the rest are ignored, and with no
      // match the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpUserlistSlug;
        if (_cursor.isNull(_cursorIndexOfUserlistSlug)) {
          _tmpUserlistSlug = null;
        } else {
          _tmpUserlistSlug = _cursor.getString(_cursorIndexOfUserlistSlug);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final Long _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
        }
        final Double _tmpProgressPercent;
        if (_cursor.isNull(_cursorIndexOfProgressPercent)) {
          _tmpProgressPercent = null;
        } else {
          _tmpProgressPercent = _cursor.getDouble(_cursorIndexOfProgressPercent);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Date _tmpUpdatedAt;
        _tmpUpdatedAt = converters.longToDate(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEventAssetType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEventAssetType);
        }
        final EventAssetType _tmpEventAssetType;
        _tmpEventAssetType = converters.stringToAssetType(_tmp_1);
        final String _tmpSubtitlesId;
        if (_cursor.isNull(_cursorIndexOfSubtitlesId)) {
          _tmpSubtitlesId = null;
        } else {
          _tmpSubtitlesId = _cursor.getString(_cursorIndexOfSubtitlesId);
        }
        _result = new UserListEntryEntity(_tmpUserlistSlug,_tmpUserId,_tmpAssetId,_tmpVideoId,_tmpProgress,_tmpProgressPercent,_tmpUpdatedAt,_tmpEventAssetType,_tmpSubtitlesId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query as getEntryForAsset, but observed: each emission is a list, empty when the asset is
  // absent, and a new one is emitted after every change to the table.
  @Override
  public Flowable<List<UserListEntryEntity>> findEntriesForAsset(String userId, String listSlug,
      String assetId) {
    final String _sql = "SELECT * FROM user_list_entries WHERE user_id = ? AND userlist_slug = ? AND asset_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (listSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listSlug);
    }
    _argIndex = 3;
    if (assetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetId);
    }
    return RxRoom.createFlowable(database, false, new String[] {"user_list_entries"}, new Callable<List<UserListEntryEntity>>() {
      @Override
      public List<UserListEntryEntity> call() throws Exception {
        // The bound statement is reused across runs, so only the cursor is opened and closed here
        // each time.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUserlistSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "userlist_slug");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_percent");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfEventAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_asset_type");
          final int _cursorIndexOfSubtitlesId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles_id");
          final List<UserListEntryEntity> _result = new ArrayList<UserListEntryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserListEntryEntity _item;
            final String _tmpUserlistSlug;
            if (_cursor.isNull(_cursorIndexOfUserlistSlug)) {
              _tmpUserlistSlug = null;
            } else {
              _tmpUserlistSlug = _cursor.getString(_cursorIndexOfUserlistSlug);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final Long _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            }
            final Double _tmpProgressPercent;
            if (_cursor.isNull(_cursorIndexOfProgressPercent)) {
              _tmpProgressPercent = null;
            } else {
              _tmpProgressPercent = _cursor.getDouble(_cursorIndexOfProgressPercent);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Date _tmpUpdatedAt;
            _tmpUpdatedAt = converters.longToDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEventAssetType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEventAssetType);
            }
            final EventAssetType _tmpEventAssetType;
            _tmpEventAssetType = converters.stringToAssetType(_tmp_1);
            final String _tmpSubtitlesId;
            if (_cursor.isNull(_cursorIndexOfSubtitlesId)) {
              _tmpSubtitlesId = null;
            } else {
              _tmpSubtitlesId = _cursor.getString(_cursorIndexOfSubtitlesId);
            }
            _item = new UserListEntryEntity(_tmpUserlistSlug,_tmpUserId,_tmpAssetId,_tmpVideoId,_tmpProgress,_tmpProgressPercent,_tmpUpdatedAt,_tmpEventAssetType,_tmpSubtitlesId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
