/*
 * Room access to the user_session table, kept to one row: replaceSession deletes every row and
 * then inserts inside one transaction, and get returns the first row or null.
 */
package com.raltemex.lib.database.usersession.room.usersession

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface UserSessionDao {

    @Insert
    fun insertSession(userSessionRoomEntity: UserSessionRoomEntity)

    @Query("DELETE FROM user_session")
    fun deleteAll()

    @Transaction
    fun replaceSession(userSessionRoomEntity: UserSessionRoomEntity) {
        deleteAll()
        insertSession(userSessionRoomEntity)
    }

    @Query("SELECT * FROM user_session LIMIT 1")
    fun get(): UserSessionRoomEntity?
}
