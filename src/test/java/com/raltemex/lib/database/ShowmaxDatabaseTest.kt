/*
 * Checks the app's Room database in three ways: a migration from a hand-written version 1 file,
 * deleting a master profile together with its sub-profile, and replacing user list entries. The
 * migration test writes a version 1 user_session table with raw SQLite into a separate folder
 * reached through a ContextWrapper. It then opens the file through getDatabase with the
 * process-wide INSTANCE briefly cleared, and reads the session back through UserSessionStore2. The
 * other two tests use in-memory databases with main-thread queries allowed, and close them at the
 * end.
 */
package com.raltemex.lib.database

import android.content.ContextWrapper
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.database.userlist.UserListEntryEntity
import com.raltemex.lib.database.usersession.room.usersession.UserSessionStore2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ShowmaxDatabaseTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun migratesVersionOneDatabaseAndKeepsTheSession() {
        // The app's own start-up work keeps its database open and may reopen it at any time, so the old version
        // is written to a folder of its own, which getDatabase reaches through the context that it is given.
        val folder = File(context.cacheDir, "migration").apply { mkdirs() }
        // Only getDatabasePath is redirected; every other call goes to the application context.
        val oldDevice = object : ContextWrapper(context) {
            override fun getDatabasePath(name: String) = File(folder, name)
        }
        // Resolves the database file name into the migration folder through the override.
        val file = oldDevice.getDatabasePath("showmax_database")
        // use closes the raw connection before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL(
                "CREATE TABLE user_session (id TEXT NOT NULL PRIMARY KEY, access_token TEXT, user_id TEXT, " +
                    "master_id TEXT, email TEXT, partner TEXT, content_country TEXT, verified_country TEXT, " +
                    "subscription_status TEXT, rating_limit TEXT, anonymity_cause TEXT NOT NULL, " +
                    "audio_language TEXT, subtitles_language TEXT, trial_subscription INTEGER NOT NULL)"
            )
            // Only the required columns and a few others are filled, and the rest stay NULL;
            // trial_subscription 1 must read back as true.
            db.execSQL(
                "INSERT INTO user_session (id, access_token, user_id, anonymity_cause, trial_subscription) " +
                    "VALUES (?, ?, ?, ?, ?)",
                arrayOf("row-1", "token-1", "user-1", "0", 1)
            )
            // Sets the SQLite user_version to 1, so Room treats the file as version 1 and migrates
            // it when it opens.
            db.version = 1
        }

        // The app keeps one database per process, which the start-up work may set at any time: under the lock of
        // getDatabase, this test's database is opened and the app's is put back.
        val instance = ShowmaxDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        // Clearing INSTANCE first makes getDatabase build a database from oldDevice rather than
        // return the instance already held.
        val database = synchronized(ShowmaxDatabase) {
            val appDatabase = instance.get(null)
            instance.set(null, null)
            ShowmaxDatabase.getDatabase(oldDevice).also { instance.set(null, appDatabase) }
        }
        // Room opens lazily, so asking for the writable database forces the open, and with it the
        // migrations, before anything is read.
        database.openHelper.writableDatabase

        val session = UserSessionStore2(database).loadUserSession()!!
        assertEquals("token-1", session.accessToken)
        assertEquals("user-1", session.userId)
        assertEquals(true, session.isTrialSubscription)
        // subProfilesCount has no column in the version 1 table, so it reads back as null.
        assertNull(session.subProfilesCount)
        // After opening, the file reports version 12, so it was migrated all the way up from 1.
        assertEquals(12, database.openHelper.readableDatabase.version)
    }

    @Test
    fun deletingAProfileRemovesItsSubProfiles() {
        val database = Room.inMemoryDatabaseBuilder(context, ShowmaxDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = database.userProfileDao()
        val master = profile("master", parent = null)
        // The kid profile names master as its parent, which is the link the delete follows.
        dao.insertProfiles(master, listOf(profile("kid", parent = "master")))

        assertEquals(listOf("kid"), dao.getWithSubProfiles("master").subProfiles.map { it.userId })

        // Deleting only the master must also remove kid, so a lookup of kid finds nothing.
        dao.deleteProfile(master)
        assertNull(dao.getWithSubProfiles("kid"))
        database.close()
    }

    @Test
    fun replacingUserListEntriesDropsTheOldOnes() {
        val database = Room.inMemoryDatabaseBuilder(context, ShowmaxDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = database.userListDao()
        dao.insert(listOf(entry("old-asset")))

        // The old entry has the same user and list as the new one, so replaceEntries must drop
        // old-asset and keep only new-asset.
        dao.replaceEntries("user-1", "watchlist", listOf(entry("new-asset")))

        assertEquals(listOf("new-asset"), dao.getEntries("user-1", "watchlist").map { it.assetId })
        // blockingFirst takes the first emission of the count, which must be 1 for the new asset.
        assertEquals(1, dao.observeAssetEntryCount("user-1", "watchlist", "new-asset").blockingFirst())
        database.close()
    }

    /**
     * The id fills the first and fourth arguments and parent the eleventh; every other field is
     * null, false or the epoch.
     */
    private fun profile(id: String, parent: String?) =
        UserProfile(id, null, null, id, null, null, false, null, null, null, parent, Date(0))

    /**
     * Every entry belongs to the watchlist of user-1 and differs only by asset id.
     */
    private fun entry(assetId: String) =
        UserListEntryEntity("watchlist", "user-1", assetId, null, null, null, Date(1000), null)
}
