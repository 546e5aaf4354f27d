/*
 * Stores remote download records in the Room table remote_download, keyed by remote_id for delete,
 * update and lookup. Two insert adapters share one binder: insertOrUpdate replaces a conflicting
 * row, while insert aborts on conflict. All reads go through readRemoteDownloads, which maps
 * columns by name and tolerates columns missing from the raw queries passed to select. Every write
 * and select run in their own transaction. findById and observeById read at most one row, and
 * observeById re-emits whenever the table changes.
 */
package com.raltemex.lib.download.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltemex.lib.download.room.remoteDownload.RemoteDownloadRoomEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation DAO of {@link RemoteDownloadDao}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteDownloadDao_Impl implements RemoteDownloadDao {
  private final RoomDatabase __db;

  // This INSERT OR REPLACE adapter is used by insertOrUpdate. A row whose key conflicts is
  // overwritten.
  private final EntityInsertionAdapter<RemoteDownloadRoomEntity> __insertionAdapterOfRemoteDownloadRoomEntity;

  // This INSERT OR ABORT adapter is used by insert. A conflicting row makes the insert throw, and
  // because the list is inserted inside one transaction, rows already inserted from it are rolled
  // back as well.
  private final EntityInsertionAdapter<RemoteDownloadRoomEntity> __insertionAdapterOfRemoteDownloadRoomEntity_1;

  private final EntityDeletionOrUpdateAdapter<RemoteDownloadRoomEntity> __deletionAdapterOfRemoteDownloadRoomEntity;

  // One compiled UPDATE is shared across calls. updatePlaying acquires it and releases it in its
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlaying;

  public RemoteDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteDownloadRoomEntity = new EntityInsertionAdapter<RemoteDownloadRoomEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `remote_download` (`remote_id`,`user_id`,`asset_id`,`device_id`,`state`,`progress`,`created_at`,`updated_at`,`expires_at`,`available_events`,`view_validity`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteDownloadRoomEntity value) {
        bindRemoteDownload(stmt, value);
      }
    };
    this.__insertionAdapterOfRemoteDownloadRoomEntity_1 = new EntityInsertionAdapter<RemoteDownloadRoomEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `remote_download` (`remote_id`,`user_id`,`asset_id`,`device_id`,`state`,`progress`,`created_at`,`updated_at`,`expires_at`,`available_events`,`view_validity`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteDownloadRoomEntity value) {
        bindRemoteDownload(stmt, value);
      }
    };
    this.__deletionAdapterOfRemoteDownloadRoomEntity = new EntityDeletionOrUpdateAdapter<RemoteDownloadRoomEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `remote_download` WHERE `remote_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteDownloadRoomEntity value) {
        // A null remote_id binds NULL. In SQL, remote_id = NULL matches no row, so nothing is
        // deleted.
        if (value.getRemoteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemoteId());
        }
      }
    };
    this.__preparedStmtOfUpdatePlaying = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE remote_download SET state = ?, expires_at = ? WHERE remote_id = ?";
      }
    };
  }

  // Binds all eleven columns in the order both insert queries list them. Nullable fields become
  // SQL NULL, and progress, expires_at and view_validity are stored as integers.
  private static void bindRemoteDownload(SupportSQLiteStatement stmt, RemoteDownloadRoomEntity value) {
    if (value.getRemoteId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getRemoteId());
    }
    if (value.getUserId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getUserId());
    }
    if (value.getAssetId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getAssetId());
    }
    if (value.getDeviceId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDeviceId());
    }
    if (value.getState() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getState());
    }
    if (value.getProgress() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getProgress());
    }
    // created_at and updated_at are bound without a null branch, unlike every other column.
    stmt.bindLong(7, value.getCreatedAt());
    stmt.bindLong(8, value.getUpdatedAt());
    if (value.getExpiresAt() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, value.getExpiresAt());
    }
    if (value.getAvailableEvents() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getAvailableEvents());
    }
    if (value.getViewValidity() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, value.getViewValidity());
    }
  }

  @Override
  public void insertOrUpdate(final List<RemoteDownloadRoomEntity> downloads) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure part-way leaves the table
      // unchanged.
      __insertionAdapterOfRemoteDownloadRoomEntity.insert(downloads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<RemoteDownloadRoomEntity> downloads) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRemoteDownloadRoomEntity_1.insert(downloads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<RemoteDownloadRoomEntity> downloads) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its remote_id. All deletions commit together.
      __deletionAdapterOfRemoteDownloadRoomEntity.handleMultiple(downloads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePlaying(final String state, final String id, final long expiresAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlaying.acquire();
    int _argIndex = 1;
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, expiresAt);
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released after the transaction ends, whether the update succeeded
      // or threw.
      __preparedStmtOfUpdatePlaying.release(_stmt);
    }
  }

  @Override
  public RemoteDownloadRoomEntity findById(final String id) {
    final String _sql = "SELECT * FROM remote_download WHERE remote_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RemoteDownloadRoomEntity> _list = readRemoteDownloads(_cursor);
      // Returns null when no row has this remote_id.
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<RemoteDownloadRoomEntity>> observeById(final String id) {
    final String _sql = "SELECT * FROM remote_download WHERE remote_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // The query re-runs whenever remote_download changes. It emits a list of zero or one element,
    // so absence shows as an empty list, since a Flowable cannot emit null.
    return RxRoom.createFlowable(__db, false, new String[]{"remote_download"}, new Callable<List<RemoteDownloadRoomEntity>>() {
      @Override
      public List<RemoteDownloadRoomEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRemoteDownloads(_cursor);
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

  @Override
  public List<RemoteDownloadRoomEntity> select(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        final List<RemoteDownloadRoomEntity> _result = readRemoteDownloads(_cursor);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /** Reads every row of the cursor; a column missing from a raw query reads as its default. */
  private static List<RemoteDownloadRoomEntity> readRemoteDownloads(Cursor _cursor) {
    // getColumnIndex returns -1 for a column the query did not select instead of throwing. For
    // example, SELECT remote_id, state yields entities with other text fields null, progress null,
    // and created_at and updated_at 0.
    final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndex(_cursor, "remote_id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
    final int _cursorIndexOfAssetId = CursorUtil.getColumnIndex(_cursor, "asset_id");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(_cursor, "device_id");
    final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
    final int _cursorIndexOfProgress = CursorUtil.getColumnIndex(_cursor, "progress");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
    final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndex(_cursor, "expires_at");
    final int _cursorIndexOfAvailableEvents = CursorUtil.getColumnIndex(_cursor, "available_events");
    final int _cursorIndexOfViewValidity = CursorUtil.getColumnIndex(_cursor, "view_validity");
    final List<RemoteDownloadRoomEntity> _result = new ArrayList<RemoteDownloadRoomEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final String _tmpRemoteId = readString(_cursor, _cursorIndexOfRemoteId);
      final String _tmpUserId = readString(_cursor, _cursorIndexOfUserId);
      final String _tmpAssetId = readString(_cursor, _cursorIndexOfAssetId);
      final String _tmpDeviceId = readString(_cursor, _cursorIndexOfDeviceId);
      final String _tmpState = readString(_cursor, _cursorIndexOfState);
      final Integer _tmpProgress;
      // progress is null when its column is absent or its cell is NULL. Otherwise it is read as an
      // int.
      if (_cursorIndexOfProgress == -1 || _cursor.isNull(_cursorIndexOfProgress)) {
        _tmpProgress = null;
      } else {
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
      }
      // Only created_at and updated_at fall back to 0 when absent. Every other missing field falls
      // back to null.
      final long _tmpCreatedAt = _cursorIndexOfCreatedAt == -1 ? 0 : _cursor.getLong(_cursorIndexOfCreatedAt);
      final long _tmpUpdatedAt = _cursorIndexOfUpdatedAt == -1 ? 0 : _cursor.getLong(_cursorIndexOfUpdatedAt);
      final Long _tmpExpiresAt = readLong(_cursor, _cursorIndexOfExpiresAt);
      final String _tmpAvailableEvents = readString(_cursor, _cursorIndexOfAvailableEvents);
      final Long _tmpViewValidity = readLong(_cursor, _cursorIndexOfViewValidity);
      _result.add(new RemoteDownloadRoomEntity(_tmpRemoteId, _tmpUserId, _tmpAssetId, _tmpDeviceId, _tmpState, _tmpProgress, _tmpCreatedAt, _tmpUpdatedAt, _tmpExpiresAt, _tmpAvailableEvents, _tmpViewValidity));
    }
    return _result;
  }

  // Returns null both for a column missing from the cursor (-1) and for a NULL cell.
  private static String readString(Cursor _cursor, int _index) {
    return _index == -1 || _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  // Same rule as readString: a missing column or a NULL cell gives null rather than 0.
  private static Long readLong(Cursor _cursor, int _index) {
    return _index == -1 || _cursor.isNull(_index) ? null : _cursor.getLong(_index);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are used by this DAO.
    return Collections.emptyList();
  }
}
