/*
 * Stores and loads downloads kept in three Room tables: local_download rows, plus local_variant
 * and download_error rows that point back to a download through parent_local_download_id. The
 * constructor builds the write paths once: insertion adapters for each table and reusable UPDATE
 * statements for single columns. Each write runs in its own transaction. Reads follow one pattern.
 * They query local_download, collect the parent ids in a first cursor pass, fetch the matching
 * variant and error rows with batched IN queries, then rewind and build one LocalDownloadRoom per
 * row in a second pass. Multi-step operations wrap the interface's default bodies in a transaction
 * so their reads and writes commit together. Two methods return Flowables that re-run a caller's
 * query when watched tables change.
 */
package com.raltemex.lib.download.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltemex.lib.download.room.downloadError.DownloadErrorRoomEntity;
import com.raltemex.lib.download.room.localDownload.LocalDownloadRoom;
import com.raltemex.lib.download.room.localDownload.LocalDownloadRoomEntity;
import com.raltemex.lib.download.room.localVariant.LocalVariantRoomEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implementation DAO of {@link LocalDownloadDao}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDownloadDao_Impl implements LocalDownloadDao {
  // Database that every statement and transaction here goes through. Its transactions nest, so the
  // multi-step methods further down can call the single-step methods inside one outer transaction.
  private final RoomDatabase __db;

  // Writes one local_download row with INSERT OR ABORT, so a row that clashes with a uniqueness
  // constraint makes the insert throw instead of overwriting the stored download.
  private final EntityInsertionAdapter<LocalDownloadRoomEntity> __insertionAdapterOfLocalDownloadRoomEntity;

  // Writes download_error rows with INSERT OR REPLACE, so a row that clashes with an existing key
  // replaces the stored one instead of failing.
  private final EntityInsertionAdapter<DownloadErrorRoomEntity> __insertionAdapterOfDownloadErrorRoomEntity;

  // Writes local_variant rows with INSERT OR REPLACE, so a variant that clashes with a stored key
  // overwrites it rather than throwing.
  private final EntityInsertionAdapter<LocalVariantRoomEntity> __insertionAdapterOfLocalVariantRoomEntity;

  // Compiled once and reused. It swaps the placeholder master user id for a real one, and only on
  // rows that still hold the placeholder.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserMasterId;

  // Reusable single-column update of remote_id, keyed by local_download_id.
  private final SharedSQLiteStatement __preparedStmtOf_updateRemoteId;

  // Reusable single-column update of local_state, keyed by local_download_id.
  private final SharedSQLiteStatement __preparedStmtOf_updateState;

  // Reusable single-column update of the BLOB license_key_id, keyed by local_download_id.
  private final SharedSQLiteStatement __preparedStmtOf_updateLicense;

  // Reusable update of handled_at on one download_error row, keyed by both its own id and its
  // parent download id.
  private final SharedSQLiteStatement __preparedStmtOf_updateHandleAt;

  // Creates every adapter and shared statement up front. The SQL text lives only here, and each
  // adapter's bind method must fill placeholders in the same order as its column list.
  public LocalDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalDownloadRoomEntity = new EntityInsertionAdapter<LocalDownloadRoomEntity>(__db) {
      @Override
      public String createQuery() {
        // Eight columns map to eight placeholders. The bind method below fills positions 1 to 8 in
        // exactly this order, so adding or moving a column means changing both the list and the
        // binds.
        return "INSERT OR ABORT INTO `local_download` (`local_download_id`,`remote_id`,`user_id`,`master_user_id`,`license_key_id`,`created_at`,`updated_at`,`local_state`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalDownloadRoomEntity value) {
        // Each nullable string binds SQL NULL when absent, because the statement's bindString does
        // not accept a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRemoteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getMasterUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMasterUserId());
        }
        if (value.getLicenseKeyId() == null) {
          stmt.bindNull(5);
        } else {
          // The license key id is a byte array stored as a BLOB. It is the only binary column of
          // local_download.
          stmt.bindBlob(5, value.getLicenseKeyId());
        }
        // Created and updated times are primitive longs, so they are always bound as numbers and
        // never stored as NULL through this adapter.
        stmt.bindLong(6, value.getCreatedAt());
        stmt.bindLong(7, value.getUpdatedAt());
        if (value.getLocalState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalState());
        }
      }
    };
    // Error rows carry the id of their download in parent_local_download_id. This is the column
    // the error fetcher later matches on to attach errors to their download.
    this.__insertionAdapterOfDownloadErrorRoomEntity = new EntityInsertionAdapter<DownloadErrorRoomEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven columns in the order the bind method fills them. The same order is used by the
        // SELECT in the error fetcher, whose fixed indexes 0 to 6 depend on it.
        return "INSERT OR REPLACE INTO `download_error` (`download_error_id`,`parent_local_download_id`,`reason`,`message`,`type`,`created_at`,`handled_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadErrorRoomEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLocalDownloadId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalDownloadId());
        }
        if (value.getReason() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReason());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        stmt.bindLong(6, value.getCreatedAt());
        // handled_at is the one nullable number in this table. A null Long is written as NULL, and
        // the error fetcher reads NULL back as null rather than 0.
        if (value.getHandledAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getHandledAt());
        }
      }
    };
    // Variant rows also point to their download through parent_local_download_id. The variant
    // fetcher attaches at most one of them to each download.
    this.__insertionAdapterOfLocalVariantRoomEntity = new EntityInsertionAdapter<LocalVariantRoomEntity>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns and eleven placeholders. The variant fetcher selects the same columns in
        // the same order and reads them by fixed positions 0 to 10.
        return "INSERT OR REPLACE INTO `local_variant` (`local_variant_id`,`parent_local_download_id`,`packaging_task_id`,`encoding_package`,`asset_id`,`video_id`,`url`,`pssh`,`size`,`restrictions_hdcp_level`,`restrictions_security_level`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalVariantRoomEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLocalDownloadId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalDownloadId());
        }
        if (value.getPackagingTaskId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackagingTaskId());
        }
        if (value.getEncodingPackage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEncodingPackage());
        }
        if (value.getAssetId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssetId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getPssh() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPssh());
        }
        // Size is a primitive long and is always bound, so a variant never stores a NULL size
        // through this path.
        stmt.bindLong(9, value.getSize());
        if (value.getRestrictionsHdcpLevel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRestrictionsHdcpLevel());
        }
        if (value.getRestrictionsSecurityLevel() == null) {
          stmt.bindNull(11);
        } else {
          // The security level is a nullable Integer widened to long for binding. The variant
          // fetcher narrows it back with getInt.
          stmt.bindLong(11, value.getRestrictionsSecurityLevel());
        }
      }
    };
    this.__preparedStmtOfUpdateUserMasterId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows still holding the literal placeholder 'migrated_master_user_id' change. Once a
        // row has a real master id, later calls leave it untouched. Placeholder 1 is the new
        // master id and 2 the download id.
        final String _query = "UPDATE local_download SET master_user_id = ? WHERE local_download_id = ? AND master_user_id = 'migrated_master_user_id'";
        return _query;
      }
    };
    this.__preparedStmtOf_updateRemoteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes the new remote id and 2 the row id. The Java method receives its
        // parameters id first, so it binds them in swapped order.
        final String _query = "UPDATE local_download SET remote_id = ? WHERE local_download_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOf_updateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the remote id update. Placeholder 1 is the new state and 2 the download
        // id, bound in reverse of the parameter order.
        final String _query = "UPDATE local_download SET local_state = ? WHERE local_download_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOf_updateLicense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the license BLOB (or NULL) and 2 the download id.
        final String _query = "UPDATE local_download SET license_key_id = ? WHERE local_download_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOf_updateHandleAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both the error id and its parent download id must match. An error id paired with the
        // wrong download therefore changes no row, and no error is raised.
        final String _query = "UPDATE download_error SET handled_at = ? WHERE download_error_id = ? AND parent_local_download_id = ?";
        return _query;
      }
    };
  }

  // Inserts one download row inside its own transaction. setTransactionSuccessful is reached only
  // if the insert returns, so a constraint failure leaves endTransaction to roll back.
  @Override
  public void insert(final LocalDownloadRoomEntity localDownload) {
    // Throws if a suspending coroutine transaction is active, since this blocking write must not
    // run inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalDownloadRoomEntity.insert(localDownload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so either every error lands or, if one bind or
  // write throws, none does. An empty list writes nothing.
  @Override
  public void insert(final List<DownloadErrorRoomEntity> downloadError) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadErrorRoomEntity.insert(downloadError);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces a single variant row in its own transaction, with the same
  // commit-or-roll-back rule as the other inserts.
  @Override
  public void insert(final LocalVariantRoomEntity localVariant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalVariantRoomEntity.insert(localVariant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the new master id at position 1 and the download id at position 2 to match the SQL. The
  // parameters arrive in the opposite order.
  @Override
  public void updateUserMasterId(final String id, final String masterUserId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The release in the finally block returns it
    // whether or not the update throws, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserMasterId.acquire();
    int _argIndex = 1;
    if (masterUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, masterUserId);
    }
    _argIndex = 2;
    // A null id binds NULL. Because local_download_id = NULL is never true in SQL, the update then
    // changes no row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The changed-row count is discarded, so a missing download or one that no longer holds the
      // placeholder passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserMasterId.release(_stmt);
    }
  }

  // Single-statement update of remote_id. Unlike updateRemoteId further down, it returns nothing
  // and does not reload the download.
  @Override
  public void _updateRemoteId(final String id, final String remoteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_updateRemoteId.acquire();
    int _argIndex = 1;
    // A null remote id clears the column to NULL rather than skipping the update.
    if (remoteId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remoteId);
    }
    _argIndex = 2;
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
      __preparedStmtOf_updateRemoteId.release(_stmt);
    }
  }

  // Sets local_state for one download. Writing 'deleted' also removes the row from what
  // selectAllForMasterIdMigration returns.
  @Override
  public void _updateState(final String id, final String state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_updateState.acquire();
    int _argIndex = 1;
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    _argIndex = 2;
    // As in the other updates, a null id binds NULL, matches no row and changes nothing.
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
      __preparedStmtOf_updateState.release(_stmt);
    }
  }

  // Stores the license id as a BLOB. A null array clears the column.
  @Override
  public void _updateLicense(final String localDownloadId, final byte[] licenseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_updateLicense.acquire();
    int _argIndex = 1;
    if (licenseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindBlob(_argIndex, licenseId);
    }
    _argIndex = 2;
    if (localDownloadId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localDownloadId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOf_updateLicense.release(_stmt);
    }
  }

  // Parameters arrive download id first, but binding follows the SQL: 1 is the time, 2 the error
  // id and 3 the download id.
  @Override
  public void _updateHandleAt(final String localDownloadId, final String id,
      final long handledAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_updateHandleAt.acquire();
    int _argIndex = 1;
    // handledAt is a primitive long, so this path can set a handled time but can never clear it
    // back to NULL.
    _stmt.bindLong(_argIndex, handledAt);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 3;
    if (localDownloadId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localDownloadId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOf_updateHandleAt.release(_stmt);
    }
  }

  // Returns the download with this id, together with its variant and errors, or null when no row
  // matches.
  @Override
  public LocalDownloadRoom findById(final String id) {
    // LIMIT 1 keeps at most one row, so both cursor passes below see zero rows or one.
    final String _sql = "SELECT * FROM local_download WHERE local_download_id = ? LIMIT 1";
    // Pooled query object holding one bind slot. It is released in the inner finally block after
    // the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Reading the parent row and both child tables in one transaction keeps the three queries
    // consistent with each other if another thread writes in between.
    __db.beginTransaction();
    try {
      // The true flag lets DBUtil copy the cursor when it needs to. This method walks the cursor
      // twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // The OrThrow variant fails at once if local_download lacks a column, instead of silently
        // reading defaults as the raw-query methods do.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_download_id");
        final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfMasterUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_user_id");
        final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "license_key_id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfLocalState = CursorUtil.getColumnIndexOrThrow(_cursor, "local_state");
        // Keys are parent ids. Values start as null and are overwritten by the variant fetcher
        // only where a variant row exists.
        final androidx.collection.ArrayMap<String, LocalVariantRoomEntity> _collectionLocalVariant = new androidx.collection.ArrayMap<String, LocalVariantRoomEntity>();
        // Every parent id gets its own empty list up front, so the error fetcher can append into
        // it and downloads without errors still end with an empty list, not null.
        final androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>> _collectionDownloadError = new androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>>();
        // First pass: collects ids only. A repeated id maps to a single entry, so it is queried
        // once.
        while (_cursor.moveToNext()) {
          _collectionLocalVariant.put(_cursor.getString(_cursorIndexOfId), null);
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollection = _collectionDownloadError.get(_tmpKey);
          if (_tmpDownloadErrorCollection == null) {
            _tmpDownloadErrorCollection = new ArrayList<DownloadErrorRoomEntity>();
            _collectionDownloadError.put(_tmpKey, _tmpDownloadErrorCollection);
          }
        }
        // Rewinds to before the first row so the second pass starts from row 0 again. Without the
        // rewind, a moveToNext loop would find nothing left to read.
        _cursor.moveToPosition(-1);
        // Both fetchers must run before assembly, because the second pass only reads the maps they
        // fill.
        __fetchRelationshiplocalVariantAscomShowmaxLibDownloadRoomLocalVariantLocalVariantRoomEntity(_collectionLocalVariant);
        __fetchRelationshipdownloadErrorAscomShowmaxLibDownloadRoomDownloadErrorDownloadErrorRoomEntity(_collectionDownloadError);
        final LocalDownloadRoom _result;
        // moveToFirst returns false for an empty result, which makes the method return null
        // instead of a LocalDownloadRoom.
        if(_cursor.moveToFirst()) {
          final LocalDownloadRoomEntity _tmpLocalDownload;
          // The entity becomes null only when all eight columns are NULL. Even then the variant
          // and error lookups below still run and the wrapper is still built.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRemoteId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfMasterUserId) && _cursor.isNull(_cursorIndexOfLicenseId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfLocalState))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpMasterUserId;
            if (_cursor.isNull(_cursorIndexOfMasterUserId)) {
              _tmpMasterUserId = null;
            } else {
              _tmpMasterUserId = _cursor.getString(_cursorIndexOfMasterUserId);
            }
            final byte[] _tmpLicenseId;
            if (_cursor.isNull(_cursorIndexOfLicenseId)) {
              _tmpLicenseId = null;
            } else {
              _tmpLicenseId = _cursor.getBlob(_cursorIndexOfLicenseId);
            }
            final long _tmpCreatedAt;
            // getLong reads NULL as 0, so a timestamp never comes back as null here.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpLocalState;
            if (_cursor.isNull(_cursorIndexOfLocalState)) {
              _tmpLocalState = null;
            } else {
              _tmpLocalState = _cursor.getString(_cursorIndexOfLocalState);
            }
            _tmpLocalDownload = new LocalDownloadRoomEntity(_tmpId,_tmpRemoteId,_tmpUserId,_tmpMasterUserId,_tmpLicenseId,_tmpCreatedAt,_tmpUpdatedAt,_tmpLocalState);
          }  else  {
            _tmpLocalDownload = null;
          }
          final LocalVariantRoomEntity _tmpLocalVariant;
          // Looks the variant up by the same raw id used as a key in the first pass. A download
          // with no variant row keeps the null stored there.
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpLocalVariant = _collectionLocalVariant.get(_tmpKey_1);
          final ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollection_1;
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          final ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollectionItem = _collectionDownloadError.get(_tmpKey_2);
          // The first pass created a list for every id, so this fallback to a fresh empty list
          // only applies if the key is somehow absent.
          if (_tmpDownloadErrorCollectionItem != null) {
            _tmpDownloadErrorCollection_1 = _tmpDownloadErrorCollectionItem;
          } else {
            _tmpDownloadErrorCollection_1 = new ArrayList<DownloadErrorRoomEntity>();
          }
          _result = new LocalDownloadRoom(_tmpLocalDownload,_tmpLocalVariant,_tmpDownloadErrorCollection_1);
        } else {
          _result = null;
        }
        // Marked successful just before returning. The cursor closes and the query is released
        // first, then the outer finally commits.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every download whose remote_id is in the given collection, each with its variant and
  // errors, in cursor order. There is one result per matching row.
  @Override
  public List<LocalDownloadRoom> findByRemoteId(final Collection<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per element. For three ids the SQL ends in IN (?,?,?), and
    // the loop binds positions 1, 2 and 3.
    _stringBuilder.append("SELECT * FROM local_download WHERE remote_id IN (");
    // ids must not be null. An empty collection builds IN (), which SQLite accepts and which
    // matches no row, so the result is an empty list.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null element binds NULL, which never equals a stored value inside IN, so it contributes
      // no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Child rows are fetched and parent rows read inside the same transaction started just
      // above, so the returned objects reflect one consistent state.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_download_id");
        final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfMasterUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_user_id");
        final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "license_key_id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfLocalState = CursorUtil.getColumnIndexOrThrow(_cursor, "local_state");
        final androidx.collection.ArrayMap<String, LocalVariantRoomEntity> _collectionLocalVariant = new androidx.collection.ArrayMap<String, LocalVariantRoomEntity>();
        final androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>> _collectionDownloadError = new androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>>();
        while (_cursor.moveToNext()) {
          // Ids from several matching rows become keys here. A download that appears once needs
          // one key however many remote ids were passed.
          _collectionLocalVariant.put(_cursor.getString(_cursorIndexOfId), null);
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollection = _collectionDownloadError.get(_tmpKey);
          if (_tmpDownloadErrorCollection == null) {
            _tmpDownloadErrorCollection = new ArrayList<DownloadErrorRoomEntity>();
            _collectionDownloadError.put(_tmpKey, _tmpDownloadErrorCollection);
          }
        }
        // Rewinds for the second pass, which builds one LocalDownloadRoom per row.
        _cursor.moveToPosition(-1);
        __fetchRelationshiplocalVariantAscomShowmaxLibDownloadRoomLocalVariantLocalVariantRoomEntity(_collectionLocalVariant);
        __fetchRelationshipdownloadErrorAscomShowmaxLibDownloadRoomDownloadErrorDownloadErrorRoomEntity(_collectionDownloadError);
        // Sized to the row count so the list is allocated once.
        final List<LocalDownloadRoom> _result = new ArrayList<LocalDownloadRoom>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LocalDownloadRoomEntity _tmpLocalDownload;
          // As in findById, only a row whose eight columns are all NULL yields a null entity
          // inside its wrapper.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRemoteId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfMasterUserId) && _cursor.isNull(_cursorIndexOfLicenseId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfLocalState))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpMasterUserId;
            if (_cursor.isNull(_cursorIndexOfMasterUserId)) {
              _tmpMasterUserId = null;
            } else {
              _tmpMasterUserId = _cursor.getString(_cursorIndexOfMasterUserId);
            }
            final byte[] _tmpLicenseId;
            if (_cursor.isNull(_cursorIndexOfLicenseId)) {
              _tmpLicenseId = null;
            } else {
              _tmpLicenseId = _cursor.getBlob(_cursorIndexOfLicenseId);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpLocalState;
            if (_cursor.isNull(_cursorIndexOfLocalState)) {
              _tmpLocalState = null;
            } else {
              _tmpLocalState = _cursor.getString(_cursorIndexOfLocalState);
            }
            _tmpLocalDownload = new LocalDownloadRoomEntity(_tmpId,_tmpRemoteId,_tmpUserId,_tmpMasterUserId,_tmpLicenseId,_tmpCreatedAt,_tmpUpdatedAt,_tmpLocalState);
          }  else  {
            _tmpLocalDownload = null;
          }
          final LocalVariantRoomEntity _tmpLocalVariant;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          // The variant is null when the fetcher found no local_variant row for this id.
          _tmpLocalVariant = _collectionLocalVariant.get(_tmpKey_1);
          final ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollection_1;
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          final ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollectionItem = _collectionDownloadError.get(_tmpKey_2);
          if (_tmpDownloadErrorCollectionItem != null) {
            _tmpDownloadErrorCollection_1 = _tmpDownloadErrorCollectionItem;
          } else {
            _tmpDownloadErrorCollection_1 = new ArrayList<DownloadErrorRoomEntity>();
          }
          // Each wrapper gets the error list object from the map, so two rows with the same id
          // would share one list.
          _result.add(new LocalDownloadRoom(_tmpLocalDownload,_tmpLocalVariant,_tmpDownloadErrorCollection_1));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Loads every download row with its children. There is no filter or ORDER BY, so the order is
  // whatever SQLite returns.
  @Override
  public List<LocalDownloadRoom> selectAll() {
    final String _sql = "SELECT * FROM local_download";
    // Zero bind arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_download_id");
        final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfMasterUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_user_id");
        final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "license_key_id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfLocalState = CursorUtil.getColumnIndexOrThrow(_cursor, "local_state");
        final androidx.collection.ArrayMap<String, LocalVariantRoomEntity> _collectionLocalVariant = new androidx.collection.ArrayMap<String, LocalVariantRoomEntity>();
        final androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>> _collectionDownloadError = new androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>>();
        // For a table with N downloads, this pass puts N keys in each map. The fetchers split
        // anything beyond the bind limit into several queries.
        while (_cursor.moveToNext()) {
          _collectionLocalVariant.put(_cursor.getString(_cursorIndexOfId), null);
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollection = _collectionDownloadError.get(_tmpKey);
          if (_tmpDownloadErrorCollection == null) {
            _tmpDownloadErrorCollection = new ArrayList<DownloadErrorRoomEntity>();
            _collectionDownloadError.put(_tmpKey, _tmpDownloadErrorCollection);
          }
        }
        // Rewinds so the building loop can visit every row again.
        _cursor.moveToPosition(-1);
        __fetchRelationshiplocalVariantAscomShowmaxLibDownloadRoomLocalVariantLocalVariantRoomEntity(_collectionLocalVariant);
        __fetchRelationshipdownloadErrorAscomShowmaxLibDownloadRoomDownloadErrorDownloadErrorRoomEntity(_collectionDownloadError);
        final List<LocalDownloadRoom> _result = new ArrayList<LocalDownloadRoom>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LocalDownloadRoomEntity _tmpLocalDownload;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRemoteId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfMasterUserId) && _cursor.isNull(_cursorIndexOfLicenseId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfLocalState))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpMasterUserId;
            if (_cursor.isNull(_cursorIndexOfMasterUserId)) {
              _tmpMasterUserId = null;
            } else {
              _tmpMasterUserId = _cursor.getString(_cursorIndexOfMasterUserId);
            }
            final byte[] _tmpLicenseId;
            if (_cursor.isNull(_cursorIndexOfLicenseId)) {
              _tmpLicenseId = null;
            } else {
              _tmpLicenseId = _cursor.getBlob(_cursorIndexOfLicenseId);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpLocalState;
            if (_cursor.isNull(_cursorIndexOfLocalState)) {
              _tmpLocalState = null;
            } else {
              _tmpLocalState = _cursor.getString(_cursorIndexOfLocalState);
            }
            _tmpLocalDownload = new LocalDownloadRoomEntity(_tmpId,_tmpRemoteId,_tmpUserId,_tmpMasterUserId,_tmpLicenseId,_tmpCreatedAt,_tmpUpdatedAt,_tmpLocalState);
          }  else  {
            _tmpLocalDownload = null;
          }
          final LocalVariantRoomEntity _tmpLocalVariant;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          // Null here means the download has no variant row.
          _tmpLocalVariant = _collectionLocalVariant.get(_tmpKey_1);
          final ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollection_1;
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          final ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollectionItem = _collectionDownloadError.get(_tmpKey_2);
          if (_tmpDownloadErrorCollectionItem != null) {
            _tmpDownloadErrorCollection_1 = _tmpDownloadErrorCollectionItem;
          } else {
            _tmpDownloadErrorCollection_1 = new ArrayList<DownloadErrorRoomEntity>();
          }
          _result.add(new LocalDownloadRoom(_tmpLocalDownload,_tmpLocalVariant,_tmpDownloadErrorCollection_1));
        }
        // Commits only after every row is built. An exception in either fetcher or in the loop
        // rolls the read transaction back and propagates.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default body from LocalDownloadDao.DefaultImpls inside one transaction,
  // passing this DAO so every call it makes joins that transaction. If any nested step ends
  // without success, the whole transaction rolls back.
  @Override
  public LocalDownloadRoom updateVariantData(final LocalVariantRoomEntity entity) {
    // No assertNotSuspendingTransaction here, unlike the single-statement methods. The check still
    // happens in any of those methods the default body calls.
    __db.beginTransaction();
    try {
      // The result is whatever the default body returns. This wrapper only adds the transaction
      // boundary.
      LocalDownloadRoom _result = LocalDownloadDao.DefaultImpls.updateVariantData(LocalDownloadDao_Impl.this, entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction wrapper around the interface's default addError body, so its writes and any
  // reload commit as one unit.
  @Override
  public LocalDownloadRoom addError(final String id, final DownloadErrorRoomEntity downloadError) {
    __db.beginTransaction();
    try {
      LocalDownloadRoom _result = LocalDownloadDao.DefaultImpls.addError(LocalDownloadDao_Impl.this, id, downloadError);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapper around the default updateState body. Compare _updateState, which is a single
  // UPDATE with no return value.
  @Override
  public LocalDownloadRoom updateState(final String id, final String state) {
    __db.beginTransaction();
    try {
      LocalDownloadRoom _result = LocalDownloadDao.DefaultImpls.updateState(LocalDownloadDao_Impl.this, id, state);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapper around the default updateRemoteId body. Any steps it performs commit or roll back
  // together.
  @Override
  public LocalDownloadRoom updateRemoteId(final String id, final String remoteId) {
    __db.beginTransaction();
    try {
      LocalDownloadRoom _result = LocalDownloadDao.DefaultImpls.updateRemoteId(LocalDownloadDao_Impl.this, id, remoteId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapper around the default updateLicense body.
  @Override
  public LocalDownloadRoom updateLicense(final String id, final byte[] licenseId) {
    __db.beginTransaction();
    try {
      LocalDownloadRoom _result = LocalDownloadDao.DefaultImpls.updateLicense(LocalDownloadDao_Impl.this, id, licenseId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapper around the default updateHandleAt body. The parameters are passed through in the
  // order received.
  @Override
  public LocalDownloadRoom updateHandleAt(final String localDownloadId, final String errorId,
      final long handledAt) {
    __db.beginTransaction();
    try {
      LocalDownloadRoom _result = LocalDownloadDao.DefaultImpls.updateHandleAt(LocalDownloadDao_Impl.this, localDownloadId, errorId, handledAt);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the interface's default body for inserting a whole LocalDownloadRoom. Whatever rows it
  // writes across the three tables commit together or not at all.
  @Override
  public void insert(final LocalDownloadRoom localDownload) {
    __db.beginTransaction();
    try {
      LocalDownloadDao.DefaultImpls.insert(LocalDownloadDao_Impl.this, localDownload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Flowable that runs the caller's query once on subscription and again whenever
  // local_variant, download_error or local_download changes. Each run emits a freshly built list.
  @Override
  public Flowable<List<LocalDownloadRoom>> selectAsFlowable(final SupportSQLiteQuery _internalQuery) {
    // The true flag makes each run happen in a transaction. The table array is what Room's
    // invalidation tracking watches, so changes to tables missing from it do not trigger a re-run.
    return RxRoom.createFlowable(__db, true, new String[]{"local_variant","download_error","local_download"}, new Callable<List<LocalDownloadRoom>>() {
      @Override
      public List<LocalDownloadRoom> call() throws Exception {
        __db.beginTransaction();
        try {
          // The query object is the caller's, so it is neither bound nor released here.
          final Cursor _cursor = DBUtil.query(__db, _internalQuery, true, null);
          try {
            // getColumnIndex returns -1 for a column the caller's projection omits. The reads
            // below fall back to null or 0 for such columns, so a partial projection still maps.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "local_download_id");
            final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndex(_cursor, "remote_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
            final int _cursorIndexOfMasterUserId = CursorUtil.getColumnIndex(_cursor, "master_user_id");
            final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndex(_cursor, "license_key_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfLocalState = CursorUtil.getColumnIndex(_cursor, "local_state");
            final androidx.collection.ArrayMap<String, LocalVariantRoomEntity> _collectionLocalVariant = new androidx.collection.ArrayMap<String, LocalVariantRoomEntity>();
            final androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>> _collectionDownloadError = new androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>>();
            // First pass, as in the fixed queries: collect ids as keys for the two child lookups.
            while (_cursor.moveToNext()) {
              _collectionLocalVariant.put(_cursor.getString(_cursorIndexOfId), null);
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollection = _collectionDownloadError.get(_tmpKey);
              if (_tmpDownloadErrorCollection == null) {
                _tmpDownloadErrorCollection = new ArrayList<DownloadErrorRoomEntity>();
                _collectionDownloadError.put(_tmpKey, _tmpDownloadErrorCollection);
              }
            }
            // Rewinds before the building pass. Each re-run gets a new cursor, so nothing carries
            // over between emissions.
            _cursor.moveToPosition(-1);
            __fetchRelationshiplocalVariantAscomShowmaxLibDownloadRoomLocalVariantLocalVariantRoomEntity(_collectionLocalVariant);
            __fetchRelationshipdownloadErrorAscomShowmaxLibDownloadRoomDownloadErrorDownloadErrorRoomEntity(_collectionDownloadError);
            final List<LocalDownloadRoom> _result = new ArrayList<LocalDownloadRoom>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LocalDownloadRoomEntity _tmpLocalDownload;
              // A column counts as empty when it is missing from the projection or NULL. Only when
              // all eight are empty is the entity null.
              if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfRemoteId == -1 || _cursor.isNull(_cursorIndexOfRemoteId)) && (_cursorIndexOfUserId == -1 || _cursor.isNull(_cursorIndexOfUserId)) && (_cursorIndexOfMasterUserId == -1 || _cursor.isNull(_cursorIndexOfMasterUserId)) && (_cursorIndexOfLicenseId == -1 || _cursor.isNull(_cursorIndexOfLicenseId)) && (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt)) && (_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt)) && (_cursorIndexOfLocalState == -1 || _cursor.isNull(_cursorIndexOfLocalState)))) {
                final String _tmpId;
                if (_cursorIndexOfId == -1) {
                  _tmpId = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                  }
                }
                final String _tmpRemoteId;
                if (_cursorIndexOfRemoteId == -1) {
                  _tmpRemoteId = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfRemoteId)) {
                    _tmpRemoteId = null;
                  } else {
                    _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
                  }
                }
                final String _tmpUserId;
                if (_cursorIndexOfUserId == -1) {
                  _tmpUserId = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                  } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                  }
                }
                final String _tmpMasterUserId;
                if (_cursorIndexOfMasterUserId == -1) {
                  _tmpMasterUserId = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfMasterUserId)) {
                    _tmpMasterUserId = null;
                  } else {
                    _tmpMasterUserId = _cursor.getString(_cursorIndexOfMasterUserId);
                  }
                }
                final byte[] _tmpLicenseId;
                if (_cursorIndexOfLicenseId == -1) {
                  _tmpLicenseId = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfLicenseId)) {
                    _tmpLicenseId = null;
                  } else {
                    _tmpLicenseId = _cursor.getBlob(_cursorIndexOfLicenseId);
                  }
                }
                final long _tmpCreatedAt;
                if (_cursorIndexOfCreatedAt == -1) {
                  // A missing timestamp column reads as 0L, the same value getLong gives for NULL.
                  _tmpCreatedAt = 0L;
                } else {
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final long _tmpUpdatedAt;
                if (_cursorIndexOfUpdatedAt == -1) {
                  _tmpUpdatedAt = 0L;
                } else {
                  _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final String _tmpLocalState;
                if (_cursorIndexOfLocalState == -1) {
                  _tmpLocalState = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfLocalState)) {
                    _tmpLocalState = null;
                  } else {
                    _tmpLocalState = _cursor.getString(_cursorIndexOfLocalState);
                  }
                }
                _tmpLocalDownload = new LocalDownloadRoomEntity(_tmpId,_tmpRemoteId,_tmpUserId,_tmpMasterUserId,_tmpLicenseId,_tmpCreatedAt,_tmpUpdatedAt,_tmpLocalState);
              }  else  {
                _tmpLocalDownload = null;
              }
              final LocalVariantRoomEntity _tmpLocalVariant;
              // Uses the id column again as the lookup key, so the variant and errors attach only
              // when the caller's query returns local_download_id.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpLocalVariant = _collectionLocalVariant.get(_tmpKey_1);
              final ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollection_1;
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              final ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollectionItem = _collectionDownloadError.get(_tmpKey_2);
              if (_tmpDownloadErrorCollectionItem != null) {
                _tmpDownloadErrorCollection_1 = _tmpDownloadErrorCollectionItem;
              } else {
                _tmpDownloadErrorCollection_1 = new ArrayList<DownloadErrorRoomEntity>();
              }
              _result.add(new LocalDownloadRoom(_tmpLocalDownload,_tmpLocalVariant,_tmpDownloadErrorCollection_1));
            }
            // Commits the read transaction for this emission only. The next change starts a new
            // one.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed. The query stays with the caller and is reused on the next
            // run.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same mapping as selectAsFlowable, but also watching remote_download. Writes to that table
  // re-run the query too, for example when the caller's SQL joins or filters on it, although no
  // remote_download column is mapped into the result.
  @Override
  public Flowable<List<LocalDownloadRoom>> observeWholeDatabase(final SupportSQLiteQuery _internalQuery) {
    // Four watched tables. A write to any of them produces a new emission even if the mapped rows
    // did not change.
    return RxRoom.createFlowable(__db, true, new String[]{"local_variant","download_error","local_download","remote_download"}, new Callable<List<LocalDownloadRoom>>() {
      @Override
      public List<LocalDownloadRoom> call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the caller's SQL as given, including any join, so the mapping below reads only
          // the local_download columns it finds by name.
          final Cursor _cursor = DBUtil.query(__db, _internalQuery, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "local_download_id");
            final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndex(_cursor, "remote_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
            final int _cursorIndexOfMasterUserId = CursorUtil.getColumnIndex(_cursor, "master_user_id");
            final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndex(_cursor, "license_key_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfLocalState = CursorUtil.getColumnIndex(_cursor, "local_state");
            final androidx.collection.ArrayMap<String, LocalVariantRoomEntity> _collectionLocalVariant = new androidx.collection.ArrayMap<String, LocalVariantRoomEntity>();
            final androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>> _collectionDownloadError = new androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>>();
            // Collects parent ids from whatever rows the caller's query returned.
            while (_cursor.moveToNext()) {
              _collectionLocalVariant.put(_cursor.getString(_cursorIndexOfId), null);
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollection = _collectionDownloadError.get(_tmpKey);
              if (_tmpDownloadErrorCollection == null) {
                _tmpDownloadErrorCollection = new ArrayList<DownloadErrorRoomEntity>();
                _collectionDownloadError.put(_tmpKey, _tmpDownloadErrorCollection);
              }
            }
            // Rewinds for the building pass.
            _cursor.moveToPosition(-1);
            __fetchRelationshiplocalVariantAscomShowmaxLibDownloadRoomLocalVariantLocalVariantRoomEntity(_collectionLocalVariant);
            __fetchRelationshipdownloadErrorAscomShowmaxLibDownloadRoomDownloadErrorDownloadErrorRoomEntity(_collectionDownloadError);
            final List<LocalDownloadRoom> _result = new ArrayList<LocalDownloadRoom>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LocalDownloadRoomEntity _tmpLocalDownload;
              // Missing or NULL columns count as empty. An all-empty row gives a null entity but
              // still a wrapper with its variant and errors.
              if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfRemoteId == -1 || _cursor.isNull(_cursorIndexOfRemoteId)) && (_cursorIndexOfUserId == -1 || _cursor.isNull(_cursorIndexOfUserId)) && (_cursorIndexOfMasterUserId == -1 || _cursor.isNull(_cursorIndexOfMasterUserId)) && (_cursorIndexOfLicenseId == -1 || _cursor.isNull(_cursorIndexOfLicenseId)) && (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt)) && (_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt)) && (_cursorIndexOfLocalState == -1 || _cursor.isNull(_cursorIndexOfLocalState)))) {
                final String _tmpId;
                if (_cursorIndexOfId == -1) {
                  _tmpId = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                  }
                }
                final String _tmpRemoteId;
                if (_cursorIndexOfRemoteId == -1) {
                  _tmpRemoteId = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfRemoteId)) {
                    _tmpRemoteId = null;
                  } else {
                    _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
                  }
                }
                final String _tmpUserId;
                if (_cursorIndexOfUserId == -1) {
                  _tmpUserId = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                  } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                  }
                }
                final String _tmpMasterUserId;
                if (_cursorIndexOfMasterUserId == -1) {
                  _tmpMasterUserId = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfMasterUserId)) {
                    _tmpMasterUserId = null;
                  } else {
                    _tmpMasterUserId = _cursor.getString(_cursorIndexOfMasterUserId);
                  }
                }
                final byte[] _tmpLicenseId;
                if (_cursorIndexOfLicenseId == -1) {
                  _tmpLicenseId = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfLicenseId)) {
                    _tmpLicenseId = null;
                  } else {
                    _tmpLicenseId = _cursor.getBlob(_cursorIndexOfLicenseId);
                  }
                }
                final long _tmpCreatedAt;
                if (_cursorIndexOfCreatedAt == -1) {
                  // Missing created_at defaults to 0L.
                  _tmpCreatedAt = 0L;
                } else {
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final long _tmpUpdatedAt;
                if (_cursorIndexOfUpdatedAt == -1) {
                  _tmpUpdatedAt = 0L;
                } else {
                  _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final String _tmpLocalState;
                if (_cursorIndexOfLocalState == -1) {
                  _tmpLocalState = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfLocalState)) {
                    _tmpLocalState = null;
                  } else {
                    _tmpLocalState = _cursor.getString(_cursorIndexOfLocalState);
                  }
                }
                _tmpLocalDownload = new LocalDownloadRoomEntity(_tmpId,_tmpRemoteId,_tmpUserId,_tmpMasterUserId,_tmpLicenseId,_tmpCreatedAt,_tmpUpdatedAt,_tmpLocalState);
              }  else  {
                _tmpLocalDownload = null;
              }
              final LocalVariantRoomEntity _tmpLocalVariant;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpLocalVariant = _collectionLocalVariant.get(_tmpKey_1);
              final ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollection_1;
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              final ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollectionItem = _collectionDownloadError.get(_tmpKey_2);
              if (_tmpDownloadErrorCollectionItem != null) {
                _tmpDownloadErrorCollection_1 = _tmpDownloadErrorCollectionItem;
              } else {
                _tmpDownloadErrorCollection_1 = new ArrayList<DownloadErrorRoomEntity>();
              }
              _result.add(new LocalDownloadRoom(_tmpLocalDownload,_tmpLocalVariant,_tmpDownloadErrorCollection_1));
            }
            // Each emission's list is complete before the transaction commits and the Flowable
            // delivers it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking form of the same caller-query mapping. Columns absent from the projection default to
  // null or 0.
  @Override
  public List<LocalDownloadRoom> select(final SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The raw query is the caller's and is not released after use, unlike the pooled queries
      // above.
      final Cursor _cursor = DBUtil.query(__db, _internalQuery, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "local_download_id");
        final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndex(_cursor, "remote_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
        final int _cursorIndexOfMasterUserId = CursorUtil.getColumnIndex(_cursor, "master_user_id");
        final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndex(_cursor, "license_key_id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
        final int _cursorIndexOfLocalState = CursorUtil.getColumnIndex(_cursor, "local_state");
        final androidx.collection.ArrayMap<String, LocalVariantRoomEntity> _collectionLocalVariant = new androidx.collection.ArrayMap<String, LocalVariantRoomEntity>();
        final androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>> _collectionDownloadError = new androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>>();
        // First pass over the caller's rows collects the ids needed by both fetchers.
        while (_cursor.moveToNext()) {
          _collectionLocalVariant.put(_cursor.getString(_cursorIndexOfId), null);
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollection = _collectionDownloadError.get(_tmpKey);
          if (_tmpDownloadErrorCollection == null) {
            _tmpDownloadErrorCollection = new ArrayList<DownloadErrorRoomEntity>();
            _collectionDownloadError.put(_tmpKey, _tmpDownloadErrorCollection);
          }
        }
        // Rewinds so the building loop starts again from the first row.
        _cursor.moveToPosition(-1);
        __fetchRelationshiplocalVariantAscomShowmaxLibDownloadRoomLocalVariantLocalVariantRoomEntity(_collectionLocalVariant);
        __fetchRelationshipdownloadErrorAscomShowmaxLibDownloadRoomDownloadErrorDownloadErrorRoomEntity(_collectionDownloadError);
        final List<LocalDownloadRoom> _result = new ArrayList<LocalDownloadRoom>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LocalDownloadRoomEntity _tmpLocalDownload;
          // Missing or NULL columns count as empty. All eight empty means a null entity in the
          // wrapper.
          if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfRemoteId == -1 || _cursor.isNull(_cursorIndexOfRemoteId)) && (_cursorIndexOfUserId == -1 || _cursor.isNull(_cursorIndexOfUserId)) && (_cursorIndexOfMasterUserId == -1 || _cursor.isNull(_cursorIndexOfMasterUserId)) && (_cursorIndexOfLicenseId == -1 || _cursor.isNull(_cursorIndexOfLicenseId)) && (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt)) && (_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt)) && (_cursorIndexOfLocalState == -1 || _cursor.isNull(_cursorIndexOfLocalState)))) {
            final String _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
            }
            final String _tmpRemoteId;
            if (_cursorIndexOfRemoteId == -1) {
              _tmpRemoteId = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfRemoteId)) {
                _tmpRemoteId = null;
              } else {
                _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
              }
            }
            final String _tmpUserId;
            if (_cursorIndexOfUserId == -1) {
              _tmpUserId = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
            }
            final String _tmpMasterUserId;
            if (_cursorIndexOfMasterUserId == -1) {
              _tmpMasterUserId = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfMasterUserId)) {
                _tmpMasterUserId = null;
              } else {
                _tmpMasterUserId = _cursor.getString(_cursorIndexOfMasterUserId);
              }
            }
            final byte[] _tmpLicenseId;
            if (_cursorIndexOfLicenseId == -1) {
              _tmpLicenseId = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfLicenseId)) {
                _tmpLicenseId = null;
              } else {
                _tmpLicenseId = _cursor.getBlob(_cursorIndexOfLicenseId);
              }
            }
            final long _tmpCreatedAt;
            if (_cursorIndexOfCreatedAt == -1) {
              _tmpCreatedAt = 0L;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final long _tmpUpdatedAt;
            if (_cursorIndexOfUpdatedAt == -1) {
              _tmpUpdatedAt = 0L;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final String _tmpLocalState;
            if (_cursorIndexOfLocalState == -1) {
              _tmpLocalState = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfLocalState)) {
                _tmpLocalState = null;
              } else {
                _tmpLocalState = _cursor.getString(_cursorIndexOfLocalState);
              }
            }
            _tmpLocalDownload = new LocalDownloadRoomEntity(_tmpId,_tmpRemoteId,_tmpUserId,_tmpMasterUserId,_tmpLicenseId,_tmpCreatedAt,_tmpUpdatedAt,_tmpLocalState);
          }  else  {
            _tmpLocalDownload = null;
          }
          final LocalVariantRoomEntity _tmpLocalVariant;
          // A projection without local_download_id leaves this lookup without a real key, so the
          // variant and errors only attach when the id is selected.
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpLocalVariant = _collectionLocalVariant.get(_tmpKey_1);
          final ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollection_1;
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          final ArrayList<DownloadErrorRoomEntity> _tmpDownloadErrorCollectionItem = _collectionDownloadError.get(_tmpKey_2);
          if (_tmpDownloadErrorCollectionItem != null) {
            _tmpDownloadErrorCollection_1 = _tmpDownloadErrorCollectionItem;
          } else {
            _tmpDownloadErrorCollection_1 = new ArrayList<DownloadErrorRoomEntity>();
          }
          _result.add(new LocalDownloadRoom(_tmpLocalDownload,_tmpLocalVariant,_tmpDownloadErrorCollection_1));
        }
        // Commits after all rows are built and before the cursor closes in the inner finally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns flat entities, without variants or errors, for downloads that still hold the
  // placeholder master id. These are exactly the rows updateUserMasterId can still change.
  @Override
  public List<LocalDownloadRoomEntity> selectAllForMasterIdMigration() {
    // NOT local_state = 'deleted' also drops rows whose local_state is NULL, because the
    // comparison yields NULL and NOT NULL is not true.
    final String _sql = "SELECT * FROM local_download WHERE master_user_id = 'migrated_master_user_id' AND NOT local_state = 'deleted'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // false: the cursor is read in a single pass with no relations, so no copy is requested.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The OrThrow lookups fail fast if the table lacks any expected column.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_download_id");
        final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfMasterUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_user_id");
        final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "license_key_id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfLocalState = CursorUtil.getColumnIndexOrThrow(_cursor, "local_state");
        // Sized to the row count. An empty result gives an empty list, never null.
        final List<LocalDownloadRoomEntity> _result = new ArrayList<LocalDownloadRoomEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LocalDownloadRoomEntity _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpRemoteId;
          if (_cursor.isNull(_cursorIndexOfRemoteId)) {
            _tmpRemoteId = null;
          } else {
            _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
          }
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpMasterUserId;
          if (_cursor.isNull(_cursorIndexOfMasterUserId)) {
            _tmpMasterUserId = null;
          } else {
            _tmpMasterUserId = _cursor.getString(_cursorIndexOfMasterUserId);
          }
          final byte[] _tmpLicenseId;
          if (_cursor.isNull(_cursorIndexOfLicenseId)) {
            _tmpLicenseId = null;
          } else {
            _tmpLicenseId = _cursor.getBlob(_cursorIndexOfLicenseId);
          }
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          final String _tmpLocalState;
          if (_cursor.isNull(_cursorIndexOfLocalState)) {
            _tmpLocalState = null;
          } else {
            _tmpLocalState = _cursor.getString(_cursorIndexOfLocalState);
          }
          // Each row becomes an entity directly. Here there is no all-NULL check and no null
          // entity.
          _item = new LocalDownloadRoomEntity(_tmpId,_tmpRemoteId,_tmpUserId,_tmpMasterUserId,_tmpLicenseId,_tmpCreatedAt,_tmpUpdatedAt,_tmpLocalState);
          _result.add(_item);
        }
        // Commits the read transaction after the list is complete.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Fills each list in _map with the download_error rows whose parent id is a map key. The lists
  // are the ones the caller holds, so no copy back is needed.
  private void __fetchRelationshipdownloadErrorAscomShowmaxLibDownloadRoomDownloadErrorDownloadErrorRoomEntity(
      final androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No parent ids means no query. An empty parent result skips the child lookup entirely.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than one statement may bind: split into chunks of MAX_BIND_PARAMETER_CNT and
    // recurse on each. For example, with a limit of 999, 2,100 keys run as 999, 999 and 102.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk shares list objects with _map, so errors appended through the chunk already
        // sit in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Each full chunk is below the limit, so the recursive call takes the single-query path.
          __fetchRelationshipdownloadErrorAscomShowmaxLibDownloadRoomDownloadErrorDownloadErrorRoomEntity(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<DownloadErrorRoomEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and nothing more runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipdownloadErrorAscomShowmaxLibDownloadRoomDownloadErrorDownloadErrorRoomEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column order fixes the indexes 0 to 6 used below.
    _stringBuilder.append("SELECT `download_error_id`,`parent_local_download_id`,`reason`,`message`,`type`,`created_at`,`handled_at` FROM `download_error` WHERE `parent_local_download_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // One bind argument per key. Keys are bound in key-set order, which is also the order of the
    // placeholders.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Opens no transaction of its own. Every caller in this class already holds one, which keeps
    // parents and children consistent.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_local_download_id");
      // If the cursor lacks the parent column, the lists stay as they were.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLocalDownloadId = 1;
      final int _cursorIndexOfReason = 2;
      final int _cursorIndexOfMessage = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfCreatedAt = 5;
      final int _cursorIndexOfHandledAt = 6;
      while(_cursor.moveToNext()) {
        // The parent id of the error row picks the list it belongs to.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DownloadErrorRoomEntity> _tmpRelation = _map.get(_tmpKey);
        // A row whose parent id is not a key in this map is skipped.
        if (_tmpRelation != null) {
          final DownloadErrorRoomEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpLocalDownloadId;
          if (_cursor.isNull(_cursorIndexOfLocalDownloadId)) {
            _tmpLocalDownloadId = null;
          } else {
            _tmpLocalDownloadId = _cursor.getString(_cursorIndexOfLocalDownloadId);
          }
          final String _tmpReason;
          if (_cursor.isNull(_cursorIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
          }
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          final Long _tmpHandledAt;
          // Read into a Long so NULL stays null instead of becoming 0 as getLong would return.
          if (_cursor.isNull(_cursorIndexOfHandledAt)) {
            _tmpHandledAt = null;
          } else {
            _tmpHandledAt = _cursor.getLong(_cursorIndexOfHandledAt);
          }
          _item_1 = new DownloadErrorRoomEntity(_tmpId,_tmpLocalDownloadId,_tmpReason,_tmpMessage,_tmpType,_tmpCreatedAt,_tmpHandledAt);
          // Errors are appended in cursor order. The query has no ORDER BY, so that order is not
          // fixed.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each null value in _map with the local_variant row whose parent id is that key. Keys
  // without a row keep null.
  private void __fetchRelationshiplocalVariantAscomShowmaxLibDownloadRoomLocalVariantLocalVariantRoomEntity(
      final androidx.collection.ArrayMap<String, LocalVariantRoomEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means no parents were read, so no variant query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same chunking as the error fetcher, sized by MAX_BIND_PARAMETER_CNT, but results must be
    // carried back differently.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      androidx.collection.ArrayMap<String, LocalVariantRoomEntity> _tmpInnerMap = new androidx.collection.ArrayMap<String, LocalVariantRoomEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only keys are copied. Unlike the error lists, values here are replaced rather than
        // mutated, so sharing them would not help.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiplocalVariantAscomShowmaxLibDownloadRoomLocalVariantLocalVariantRoomEntity(_tmpInnerMap);
          // The fetched variants are copied back into _map after each chunk. Without this, the
          // caller would see only the nulls it started with.
          _map.putAll((Map<String, LocalVariantRoomEntity>) _tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, LocalVariantRoomEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The last partial chunk is fetched and copied back the same way.
      if(_tmpIndex > 0) {
        __fetchRelationshiplocalVariantAscomShowmaxLibDownloadRoomLocalVariantLocalVariantRoomEntity(_tmpInnerMap);
        _map.putAll((Map<String, LocalVariantRoomEntity>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column order matches the fixed indexes 0 to 10 read below.
    _stringBuilder.append("SELECT `local_variant_id`,`parent_local_download_id`,`packaging_task_id`,`encoding_package`,`asset_id`,`video_id`,`url`,`pssh`,`size`,`restrictions_hdcp_level`,`restrictions_security_level` FROM `local_variant` WHERE `parent_local_download_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs inside the caller's transaction. No transaction is opened here.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_local_download_id");
      // Without a parent column, no value can be matched, so the map keeps its nulls.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLocalDownloadId = 1;
      final int _cursorIndexOfPackagingTaskId = 2;
      final int _cursorIndexOfEncodingPackage = 3;
      final int _cursorIndexOfAssetId = 4;
      final int _cursorIndexOfVideoId = 5;
      final int _cursorIndexOfUrl = 6;
      final int _cursorIndexOfPssh = 7;
      final int _cursorIndexOfSize = 8;
      final int _cursorIndexOfRestrictionsHdcpLevel = 9;
      final int _cursorIndexOfRestrictionsSecurityLevel = 10;
      while(_cursor.moveToNext()) {
        // The parent id of the variant row is the key whose value it replaces.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only requested parents are filled. A row for any other id is ignored.
        if (_map.containsKey(_tmpKey)) {
          final LocalVariantRoomEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpLocalDownloadId;
          if (_cursor.isNull(_cursorIndexOfLocalDownloadId)) {
            _tmpLocalDownloadId = null;
          } else {
            _tmpLocalDownloadId = _cursor.getString(_cursorIndexOfLocalDownloadId);
          }
          final String _tmpPackagingTaskId;
          if (_cursor.isNull(_cursorIndexOfPackagingTaskId)) {
            _tmpPackagingTaskId = null;
          } else {
            _tmpPackagingTaskId = _cursor.getString(_cursorIndexOfPackagingTaskId);
          }
          final String _tmpEncodingPackage;
          if (_cursor.isNull(_cursorIndexOfEncodingPackage)) {
            _tmpEncodingPackage = null;
          } else {
            _tmpEncodingPackage = _cursor.getString(_cursorIndexOfEncodingPackage);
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
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpPssh;
          if (_cursor.isNull(_cursorIndexOfPssh)) {
            _tmpPssh = null;
          } else {
            _tmpPssh = _cursor.getString(_cursorIndexOfPssh);
          }
          final long _tmpSize;
          // A NULL size reads as 0 through getLong.
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          final String _tmpRestrictionsHdcpLevel;
          if (_cursor.isNull(_cursorIndexOfRestrictionsHdcpLevel)) {
            _tmpRestrictionsHdcpLevel = null;
          } else {
            _tmpRestrictionsHdcpLevel = _cursor.getString(_cursorIndexOfRestrictionsHdcpLevel);
          }
          final Integer _tmpRestrictionsSecurityLevel;
          if (_cursor.isNull(_cursorIndexOfRestrictionsSecurityLevel)) {
            _tmpRestrictionsSecurityLevel = null;
          } else {
            // Stored as an INTEGER and read with getInt into a nullable Integer, mirroring the
            // long bind on write.
            _tmpRestrictionsSecurityLevel = _cursor.getInt(_cursorIndexOfRestrictionsSecurityLevel);
          }
          _item_1 = new LocalVariantRoomEntity(_tmpId,_tmpLocalDownloadId,_tmpPackagingTaskId,_tmpEncodingPackage,_tmpAssetId,_tmpVideoId,_tmpUrl,_tmpPssh,_tmpSize,_tmpRestrictionsHdcpLevel,_tmpRestrictionsSecurityLevel);
          // put overwrites, so if several variant rows share a parent, the last one read is the
          // one kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Tells Room which type converters this DAO needs. It needs none, because every column maps
  // directly to a string, number or byte array.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
