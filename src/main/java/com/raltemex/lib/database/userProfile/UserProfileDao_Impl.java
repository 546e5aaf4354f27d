/*
 * Persists user profiles in the Room table user_profile and reads each one back with its
 * sub-profiles, which are the rows whose parent_user_id equals its user_id. Writes use an insert
 * adapter that replaces conflicting rows and a delete adapter keyed on user_id, each inside a
 * transaction. Reads run the main query, collect the returned user_ids as map keys, fetch all
 * children in one IN query, and attach each child list to its parent. Both queries run in one
 * transaction so they see the same data. is_kid is stored as 0 or 1, and created_at goes through
 * Converters.
 */
package com.raltemex.lib.database.userProfile;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltemex.lib.database.Converters;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room implementation of {@link UserProfileDao}; a profile's sub-profiles are the rows whose
 * parent_user_id is its user_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileDao_Impl implements UserProfileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserProfile> __insertionAdapterOfUserProfile;

  // The same Converters instance turns created_at from Date to Long when binding in the insert
  // adapter and back in readProfiles.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<UserProfile> __deletionAdapterOfUserProfile;

  public UserProfileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Twelve columns are bound in the order given in createQuery. Bind index n must match the nth
    // column name.
    this.__insertionAdapterOfUserProfile = new EntityInsertionAdapter<UserProfile>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user_profile` (`user_id`,`audio_lang`,`subtitle_lang`,`first_name`,`last_name`,`rating_limit`,`is_kid`,`profile_type`,`color`,`icon`,`parent_user_id`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserProfile entity) {
        // user_id is bound without a null check. Every other text column goes through
        // bindNullableString, so a null field is stored as SQL NULL.
        statement.bindString(1, entity.getUserId());
        bindNullableString(statement, 2, entity.getAudioLang());
        bindNullableString(statement, 3, entity.getSubtitlesLang());
        bindNullableString(statement, 4, entity.getFirstName());
        bindNullableString(statement, 5, entity.getLastName());
        bindNullableString(statement, 6, entity.getRatingLimit());
        // The three-state Boolean maps to NULL, 1 or 0. For example, true becomes 1, and
        // readProfiles turns any non-zero value back into true.
        final Integer _tmp = entity.isKid() == null ? null : (entity.isKid() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        bindNullableString(statement, 8, entity.getProfileType());
        bindNullableString(statement, 9, entity.getColor());
        bindNullableString(statement, 10, entity.getIcon());
        bindNullableString(statement, 11, entity.getParentUserId());
        // When the converter returns null, the column is bound as NULL rather than unboxed, which
        // would throw.
        final Long _tmp_1 = __converters.dateToLong(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
      }
    };
    // Rows are matched on user_id only. No other field of the entity affects which row is deleted.
    this.__deletionAdapterOfUserProfile = new EntityDeletionOrUpdateAdapter<UserProfile>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `user_profile` WHERE `user_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserProfile entity) {
        statement.bindString(1, entity.getUserId());
      }
    };
  }

  private static void bindNullableString(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insertProfiles(final UserProfile userProfile, final List<UserProfile> subProfiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserProfile.insert(userProfile);
      // The parent and its sub-profiles are written in the same transaction, so a failure on any
      // row leaves none of them written.
      __insertionAdapterOfUserProfile.insert(subProfiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProfile(final UserProfile userProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete statement removes only the row whose user_id matches the given profile.
      __deletionAdapterOfUserProfile.handle(userProfile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceWithSubProfiles(final UserProfileWithSubProfiles userProfile) {
    // The default method of the DAO interface does the work. Wrapping it here makes all the DAO
    // calls it makes commit or roll back together.
    __db.beginTransaction();
    try {
      UserProfileDao.DefaultImpls.replaceWithSubProfiles(UserProfileDao_Impl.this, userProfile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<UserProfileWithSubProfiles>> findWithSubProfiles(final String userId) {
    // LIMIT 1 caps the result at one row, so the emitted list has zero or one element.
    final String _sql = "SELECT * FROM user_profile WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    // The true flag and the table name make the query re-run whenever user_profile changes.
    // Because parent and children live in the same table, a change to either re-emits.
    return RxRoom.createFlowable(__db, true, new String[] {"user_profile"}, new Callable<List<UserProfileWithSubProfiles>>() {
      @Override
      public List<UserProfileWithSubProfiles> call() throws Exception {
        // The transaction keeps the parent query and the child query in queryWithSubProfiles on
        // one consistent snapshot.
        __db.beginTransaction();
        try {
          final List<UserProfileWithSubProfiles> _result = queryWithSubProfiles(_statement);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }

      // The bound statement serves every re-run of the Flowable, so it is released only when this
      // callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public UserProfileWithSubProfiles getWithSubProfiles(final String userId) {
    // There is no LIMIT here, but only the first returned profile is used.
    final String _sql = "SELECT * FROM user_profile WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<UserProfileWithSubProfiles> _rows = queryWithSubProfiles(_statement);
      __db.setTransactionSuccessful();
      // Returns null when no row has this user_id.
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      __db.endTransaction();
      _statement.release();
    }
  }

  // Two queries run here: the given statement for the parents, then one IN query for all their
  // children. The result keeps the order of the parent query.
  private List<UserProfileWithSubProfiles> queryWithSubProfiles(final RoomSQLiteQuery statement) {
    final List<UserProfile> _profiles = readProfiles(DBUtil.query(__db, statement, false, null));
    final HashMap<String, ArrayList<UserProfile>> _subProfiles = new HashMap<String, ArrayList<UserProfile>>();
    for (UserProfile _profile : _profiles) {
      // Each parent starts with an empty list, so a profile without children gets an empty list
      // rather than null.
      _subProfiles.put(_profile.getUserId(), new ArrayList<UserProfile>());
    }
    __fetchRelationshipuserProfile(_subProfiles);
    final List<UserProfileWithSubProfiles> _result = new ArrayList<UserProfileWithSubProfiles>(_profiles.size());
    for (UserProfile _profile : _profiles) {
      _result.add(new UserProfileWithSubProfiles(_profile, _subProfiles.get(_profile.getUserId())));
    }
    return _result;
  }

  private void __fetchRelationshipuserProfile(@NonNull final HashMap<String, ArrayList<UserProfile>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no parents, the method returns before building SQL, so an empty IN () query is never
    // run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `user_profile` WHERE `parent_user_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder is added per parent id. For example, parents A and B give ... IN (?,?), with
    // A and B bound at positions 1 and 2 in key-set order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    try {
      for (UserProfile _child : readProfiles(DBUtil.query(__db, _stmt, false, null))) {
        // A child is added to the list of its parent_user_id. A child whose parent is not a map
        // key gets no list and is skipped.
        final ArrayList<UserProfile> _tmpRelation = _map.get(_child.getParentUserId());
        if (_tmpRelation != null) {
          _tmpRelation.add(_child);
        }
      }
    } finally {
      _stmt.release();
    }
  }

  // Closes the cursor it is given in every case, so callers can pass DBUtil.query directly. Unlike
  // the remote-download reader, a missing column throws here instead of reading as null.
  private List<UserProfile> readProfiles(final Cursor _cursor) {
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAudioLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_lang");
      final int _cursorIndexOfSubtitlesLang = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_lang");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfRatingLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_limit");
      final int _cursorIndexOfIsKid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_kid");
      final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfParentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_user_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final List<UserProfile> _result = new ArrayList<UserProfile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL cell stays null, and any non-zero integer reads as true. For example, 0 reads as
        // false and 1 as true.
        final Boolean _isKid = _cursor.isNull(_cursorIndexOfIsKid) ? null : _cursor.getInt(_cursorIndexOfIsKid) != 0;
        final Date _createdAt = __converters.longToDate(
            _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
        // Only user_id is read without a null check. Each other text column maps NULL to null.
        _result.add(new UserProfile(_cursor.getString(_cursorIndexOfUserId),
            _cursor.isNull(_cursorIndexOfAudioLang) ? null : _cursor.getString(_cursorIndexOfAudioLang),
            _cursor.isNull(_cursorIndexOfSubtitlesLang) ? null : _cursor.getString(_cursorIndexOfSubtitlesLang),
            _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName),
            _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName),
            _cursor.isNull(_cursorIndexOfRatingLimit) ? null : _cursor.getString(_cursorIndexOfRatingLimit),
            _isKid,
            _cursor.isNull(_cursorIndexOfProfileType) ? null : _cursor.getString(_cursorIndexOfProfileType),
            _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor),
            _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon),
            _cursor.isNull(_cursorIndexOfParentUserId) ? null : _cursor.getString(_cursorIndexOfParentUserId),
            _createdAt));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are reported here, even though created_at is handled by the Converters field
    // above.
    return Collections.emptyList();
  }
}
