/*
 * Checks UserSessionStore over a fresh in-memory database for each test. A saved session is read
 * back by a new store, an empty database gives a session without an access token, and parental
 * control compares video ratings with the session's age setting until the PIN unlocks it. Every
 * store is built over SessionStore and UserSessionStore2 on the same database, so the stores see
 * each other's writes.
 */
package com.raltemex.lib.info

import androidx.room.Room
import com.raltemex.host.Screen
import org.robolectric.RuntimeEnvironment
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.database.usersession.room.usersession.UserSessionStore2
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.rx.scheduler.AppSchedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSessionStoreTest {

    private val database = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(), ShowmaxDatabase::class.java
    ).build()

    @After
    fun close() = database.close()

    /**
     * Each call builds a new store, so reading through a second store shows the session came from
     * the database.
     */
    private fun newStore() = UserSessionStore(SessionStore(UserSessionStore2(database), AppSchedulers()))

    @Test
    fun sessionIsStoredAndReadBackByANewStore() {
        val session = UserSession(accessToken = "token", userId = "user-1", subscriptionStatus = "full", ratingLimit = "18")
        newStore().setCurrent(session)

        // The test polls the DAO every 20 ms until a row exists, so the write has landed before a
        // new store reads it.
        Screen.waitFor({ Thread.sleep(20) }) { UserSessionStore2(database).loadUserSession() != null }

        assertEquals(session, newStore().current)
    }

    @Test
    fun anEmptyDatabaseGivesAnAnonymousSession() {
        assertTrue(newStore().current.hasNoAccessToken())
    }

    @Test
    fun parentalControlBlocksRatedVideosUntilThePinUnlocksTheSession() {
        val store = newStore()
        store.setCurrent(
            UserSession(accessToken = "t", subscriptionStatus = "full", ratingLimit = "18", parentalPin = "1234", parentalAgeSetting = 13)
        )

        // With an age setting of 13, a rating of 12 passes and a rating of 13 is blocked.
        assertTrue(store.hasCurrentUserAccess(12))
        assertFalse(store.hasCurrentUserAccess(13))
        // A wrong PIN leaves the session locked. The right PIN unlocks it, after which a rating of
        // 16 passes.
        assertFalse(store.unlockSession("0000"))
        assertTrue(store.unlockSession("1234"))
        assertTrue(store.hasCurrentUserAccess(16))
    }
}
