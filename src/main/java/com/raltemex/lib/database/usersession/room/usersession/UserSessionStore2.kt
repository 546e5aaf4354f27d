/*
 * Saves and loads a UserSession through the session DAO, with all database work run on the
 * database executor. Saving submits the replace and returns at once, while loading blocks the
 * caller until the read is done.
 */
package com.raltemex.lib.database.usersession.room.usersession

import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.rx.scheduler.AppExecutors
import java.util.concurrent.Callable

/**
 * [UserSession] store based on Room, an SQLite abstraction library.
 */
class UserSessionStore2(private val database: ShowmaxDatabase) {

    fun saveUserSession(userSession: UserSession): UserSession {
        val userSessionRoom = UserSessionMapper.toRoomEntity(userSession)

        // The write is not awaited, and any failure inside it is left in the discarded Future.
        AppExecutors.database().submit(Runnable {
            insertSession(userSessionRoom)
        })

        return userSession
    }

    fun loadUserSession(): UserSession? {
        // get() blocks the calling thread and rethrows any failure of loadSession wrapped in an
        // ExecutionException.
        val userSessionRoom = AppExecutors.database().submit(Callable {
            loadSession()
        }).get()

        return userSessionRoom?.let {
            UserSessionMapper.toUserSession(it)
        }
    }

    private fun insertSession(userSessionRoom: UserSessionRoomEntity) {
        database.userSessionDao().replaceSession(userSessionRoom)
    }

    private fun loadSession(): UserSessionRoomEntity? {
        return database.userSessionDao().get()
    }
}
