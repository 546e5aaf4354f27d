/*
 * Stores events in the Room table event and reads them back. insert replaces a row whose key
 * conflicts, deleteAll empties the table, delete removes the rows with the given ids,
 * getTopByPriority returns at most twenty rows, and countEvents emits a live row count. Each write
 * runs in its own transaction on the shared RoomDatabase, which commits only if
 * setTransactionSuccessful was reached. Every query releases its pooled RoomSQLiteQuery when it is
 * done. insert, deleteAll, getTopByPriority and delete call assertNotSuspendingTransaction before
 * touching the database.
 */
package com.raltemex.lib.database.event;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of {@link EventDao}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Room compiles this INSERT OR REPLACE statement once and reuses it. An event whose key
    // already exists overwrites the old row instead of failing.
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `event` (`id`,`value`,`priority`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EventEntity entity) {
        // Bind positions are 1-based and follow the column order in createQuery. id and value use
        // bindString with no null branch, unlike the nullable columns in the other DAOs.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getValue());
        statement.bindLong(3, entity.getPriority());
      }
    };
    // One compiled DELETE is shared across calls. Each use must pair acquire with release, as
    // deleteAll does.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM event";
      }
    };
  }

  @Override
  public void insert(final EventEntity event) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventEntity.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it returns to the shared slot even when
    // the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<Integer> countEvents() {
    final String _sql = "SELECT COUNT(id) FROM event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again whenever Room reports a change to the event table, so each insert or
    // delete produces a fresh count. The false argument means no transaction is opened around the
    // read.
    return RxRoom.createFlowable(__db, false, new String[] {"event"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always yields one row, for example 0 on an empty table. The null branches only
          // guard against an empty cursor or a NULL cell.
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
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

  @Override
  public List<EventEntity> getTopByPriority() {
    // Rows come in descending priority, at most 20. SQL leaves the order of rows with equal
    // priority unspecified.
    final String _sql = "SELECT * FROM event order by priority desc LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns every entity column, so a missing column means the schema and entity
      // disagree, and the lookup throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new EventEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfValue),
            _cursor.getInt(_cursorIndexOfPriority)));
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement is returned to the pool, on success and on
      // failure alike.
      _statement.release();
    }
  }

  @Override
  public void delete(final List<String> events) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built per call with one placeholder per id. For example, three ids give DELETE
    // FROM event where id in (?,?,?).
    _stringBuilder.append("DELETE FROM event where id in (");
    final int _inputSize = events.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The statement is compiled fresh each time because the number of placeholders changes with
    // the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : events) {
      // Ids are bound in iteration order starting at position 1, matching the placeholders
      // appended above.
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are used by this DAO.
    return Collections.emptyList();
  }
}
