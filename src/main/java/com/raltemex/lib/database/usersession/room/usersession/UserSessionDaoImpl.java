/*
 * Room data access for the user_session table: an insertion adapter writes a whole entity as one
 * 21-column row, a shared DELETE clears the table, and get reads back only the first row as an
 * entity or null. Writes run inside explicit transactions that commit only once
 * setTransactionSuccessful is reached, so a thrown error rolls them back. The insert's column
 * list, the bind positions and the read-side constructor arguments line up field by field, so
 * changing one of them means changing the other two.
 */
package com.raltemex.lib.database.usersession.room.usersession;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserSessionDaoImpl implements UserSessionDao {
  // Database that every statement and transaction in this class runs against.
  public final RoomDatabase __db;

  // Builds and binds the INSERT for one entity; created once and reused by each insertSession
  // call.
  public final EntityInsertionAdapter<UserSessionRoomEntity> __insertionAdapterOfUserSessionRoomEntity;

  // Compiled statement shared between deleteAll calls through acquire and release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserSessionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter ties the SQL text to its binding code; Room prepares the createQuery text
    // and calls bind once per entity.
    this.__insertionAdapterOfUserSessionRoomEntity = new EntityInsertionAdapter<UserSessionRoomEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict aborts this statement and the insert throws, so no
        // row is written; the 21 placeholders follow this column list, which bind fills by
        // position.
        return "INSERT OR ABORT INTO `user_session` (`id`,`access_token`,`user_id`,`master_id`,`email`,`partner`,`content_country`,`verified_country`,`subscription_status`,`rating_limit`,`anonymity_cause`,`audio_language`,`subtitles_language`,`trial_subscription`,`parental_pin`,`parental_age_setting`,`profile_type`,`adult_in_kids_mode_rating`,`is_kid`,`external_id`,`sub_profiles_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSessionRoomEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getMasterId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMasterId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPartner() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPartner());
        }
        if (value.getContentCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentCountry());
        }
        if (value.getVerifiedCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVerifiedCountry());
        }
        if (value.getSubscriptionStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubscriptionStatus());
        }
        if (value.getRatingLimit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRatingLimit());
        }
        if (value.getAnonymityCause() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAnonymityCause());
        }
        if (value.getAudioLanguage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAudioLanguage());
        }
        if (value.getSubtitlesLanguage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubtitlesLanguage());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0, so an entity on a trial
        // subscription is written with 1 here.
        final int _tmp;
        _tmp = value.getTrialSubscription() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getParentalPin() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getParentalPin());
        }
        // A nullable Integer is bound as a long; checking for null first binds NULL instead of
        // unboxing, which would throw a NullPointerException.
        if (value.getParentalAgeSetting() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getParentalAgeSetting());
        }
        if (value.getProfileType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProfileType());
        }
        if (value.getAdultInKidsModeRating() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAdultInKidsModeRating());
        }
        // Same 1/0 encoding as position 14, so get can decode it with a non-zero test.
        final int _tmp_1;
        _tmp_1 = value.isKid() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        if (value.getExternalId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExternalId());
        }
        // Nullable count, handled like the parental age setting.
        if (value.getSubProfilesCount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getSubProfilesCount());
        }
      }
    };
    // Statement with no parameters; each execution removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_session";
        return _query;
      }
    };
  }

  // No type converters are needed because each column maps to a string, an integer or a 0/1 flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void replaceSession(final UserSessionRoomEntity entity) {
    __db.beginTransaction();
    try {
      UserSessionDao.DefaultImpls.replaceSession(UserSessionDaoImpl.this, entity);
      // Reached only when the delegated call returns normally; marking success is what makes
      // endTransaction commit.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSession(final UserSessionRoomEntity entity) {
    // Room's check that throws when this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict throws here, skipping setTransactionSuccessful, so endTransaction rolls back.
      __insertionAdapterOfUserSessionRoomEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the compiled
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public UserSessionRoomEntity get() {
    // LIMIT 1 reads at most one row; with no ORDER BY, SQLite decides which row comes back when
    // several are stored.
    final String _sql = "SELECT * FROM user_session LIMIT 1";
    // Pooled query object with zero bind arguments; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name before any row is read; a missing column makes
      // getColumnIndexOrThrow throw, so a renamed column fails here rather than filling the wrong
      // field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The access_token column feeds the second constructor argument, matching bind position 2.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "partner");
      final int _cursorIndexOfContentCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "content_country");
      final int _cursorIndexOfVerifiedCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_country");
      final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_status");
      final int _cursorIndexOfRatingLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_limit");
      final int _cursorIndexOfAnonymityCause = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymity_cause");
      final int _cursorIndexOfAudioLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_language");
      final int _cursorIndexOfSubtitlesLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles_language");
      final int _cursorIndexOfTrialSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_subscription");
      final int _cursorIndexOfParentalPin = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_pin");
      final int _cursorIndexOfParentalAgeSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_age_setting");
      final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
      final int _cursorIndexOfAdultInKidsModeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "adult_in_kids_mode_rating");
      final int _cursorIndexOfIsKid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_kid");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
      final int _cursorIndexOfSubProfilesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profiles_count");
      final UserSessionRoomEntity _result;
      // An empty table skips the mapping, and get returns null.
      if(_cursor.moveToFirst()) {
        final java.lang.String _tmpId;
        // Each nullable text column is checked with isNull first, so SQL NULL becomes Java null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final java.lang.String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final java.lang.String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final java.lang.String _tmpMasterId;
        if (_cursor.isNull(_cursorIndexOfMasterId)) {
          _tmpMasterId = null;
        } else {
          _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
        }
        final java.lang.String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final java.lang.String _tmpPartner;
        if (_cursor.isNull(_cursorIndexOfPartner)) {
          _tmpPartner = null;
        } else {
          _tmpPartner = _cursor.getString(_cursorIndexOfPartner);
        }
        final java.lang.String _tmpContentCountry;
        if (_cursor.isNull(_cursorIndexOfContentCountry)) {
          _tmpContentCountry = null;
        } else {
          _tmpContentCountry = _cursor.getString(_cursorIndexOfContentCountry);
        }
        final java.lang.String _tmpVerifiedCountry;
        if (_cursor.isNull(_cursorIndexOfVerifiedCountry)) {
          _tmpVerifiedCountry = null;
        } else {
          _tmpVerifiedCountry = _cursor.getString(_cursorIndexOfVerifiedCountry);
        }
        final java.lang.String _tmpSubscriptionStatus;
        if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
          _tmpSubscriptionStatus = null;
        } else {
          _tmpSubscriptionStatus = _cursor.getString(_cursorIndexOfSubscriptionStatus);
        }
        final java.lang.String _tmpRatingLimit;
        if (_cursor.isNull(_cursorIndexOfRatingLimit)) {
          _tmpRatingLimit = null;
        } else {
          _tmpRatingLimit = _cursor.getString(_cursorIndexOfRatingLimit);
        }
        final java.lang.String _tmpAnonymityCause;
        if (_cursor.isNull(_cursorIndexOfAnonymityCause)) {
          _tmpAnonymityCause = null;
        } else {
          _tmpAnonymityCause = _cursor.getString(_cursorIndexOfAnonymityCause);
        }
        final java.lang.String _tmpAudioLanguage;
        if (_cursor.isNull(_cursorIndexOfAudioLanguage)) {
          _tmpAudioLanguage = null;
        } else {
          _tmpAudioLanguage = _cursor.getString(_cursorIndexOfAudioLanguage);
        }
        final java.lang.String _tmpSubtitlesLanguage;
        if (_cursor.isNull(_cursorIndexOfSubtitlesLanguage)) {
          _tmpSubtitlesLanguage = null;
        } else {
          _tmpSubtitlesLanguage = _cursor.getString(_cursorIndexOfSubtitlesLanguage);
        }
        // Flags written as 1/0 are decoded with != 0, so 1 reads as true, 0 as false, and any
        // other non-zero value also reads as true.
        final boolean _tmpTrialSubscription;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTrialSubscription);
        _tmpTrialSubscription = _tmp != 0;
        final java.lang.String _tmpParentalPin;
        if (_cursor.isNull(_cursorIndexOfParentalPin)) {
          _tmpParentalPin = null;
        } else {
          _tmpParentalPin = _cursor.getString(_cursorIndexOfParentalPin);
        }
        // Read into a boxed Integer so that NULL stays null instead of going through getInt.
        final java.lang.Integer _tmpParentalAgeSetting;
        if (_cursor.isNull(_cursorIndexOfParentalAgeSetting)) {
          _tmpParentalAgeSetting = null;
        } else {
          _tmpParentalAgeSetting = _cursor.getInt(_cursorIndexOfParentalAgeSetting);
        }
        final java.lang.String _tmpProfileType;
        if (_cursor.isNull(_cursorIndexOfProfileType)) {
          _tmpProfileType = null;
        } else {
          _tmpProfileType = _cursor.getString(_cursorIndexOfProfileType);
        }
        final java.lang.String _tmpAdultInKidsModeRating;
        if (_cursor.isNull(_cursorIndexOfAdultInKidsModeRating)) {
          _tmpAdultInKidsModeRating = null;
        } else {
          _tmpAdultInKidsModeRating = _cursor.getString(_cursorIndexOfAdultInKidsModeRating);
        }
        final boolean _tmpIsKid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsKid);
        _tmpIsKid = _tmp_1 != 0;
        final java.lang.String _tmpExternalId;
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _tmpExternalId = null;
        } else {
          _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        }
        final java.lang.Integer _tmpSubProfilesCount;
        if (_cursor.isNull(_cursorIndexOfSubProfilesCount)) {
          _tmpSubProfilesCount = null;
        } else {
          _tmpSubProfilesCount = _cursor.getInt(_cursorIndexOfSubProfilesCount);
        }
        // Arguments are positional and must follow the entity constructor's parameter order; these
        // 21 values follow the insert's column order.
        _result = new UserSessionRoomEntity(_tmpId,_tmpSessionId,_tmpUserId,_tmpMasterId,_tmpEmail,_tmpPartner,_tmpContentCountry,_tmpVerifiedCountry,_tmpSubscriptionStatus,_tmpRatingLimit,_tmpAnonymityCause,_tmpAudioLanguage,_tmpSubtitlesLanguage,_tmpTrialSubscription,_tmpParentalPin,_tmpParentalAgeSetting,_tmpProfileType,_tmpAdultInKidsModeRating,_tmpIsKid,_tmpExternalId,_tmpSubProfilesCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled statement on every exit, including a throw from
      // getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }
}
