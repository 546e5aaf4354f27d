/*
 * Exercises watchlist sync against the backend after a sign-in. The first test waits for the
 * account's server bookmark and watch progress to appear locally. It then adds and removes a
 * bookmark, polling the bookmarks endpoint with the session's token until each change shows there.
 * The second deletes the account's bookmarks directly on the backend and checks that an explicit
 * sync clears the local bookmark.
 */
package com.raltemex.app.config

import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.userLists.WatchlistManager
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class SyncPluginTest {

    /**
     * Passes a 100 ms sleep as the step run between checks, giving network-bound work real time
     * instead of only idling.
     */
    private fun waitUntil(check: () -> Boolean) = Screen.waitFor({ Thread.sleep(100) }, check)

    @Test
    fun signInSyncsTheWatchlistDownAndChangesReachTheBackend() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signIn(app)
        // Reads a Provider field by name off the component builder through reflection and returns
        // the object it provides.
        val graph = { name: String -> (app.componentBuilder().javaClass.getDeclaredField(name).apply { isAccessible = true }.get(app.componentBuilder()) as Provider<*>).get() }
        val watchlist = graph("watchlistManagerProvider") as WatchlistManager
        val recentlyWatched = graph("recentlyWatchedModelProvider") as RecentlyWatchedModel

        // The account's server-side watchlist (m-1002) and watch position of m-1001 come down with the sync the
        // session change starts.
        assertTrue(waitUntil { watchlist.observeBookmark("m-1002").blockingFirst() })
        assertTrue(waitUntil { recentlyWatched.fetchEntry("m-1001").blockingGet().progress > 0 })

        // Only the local list is changed here; no sync is called, so the loop below shows the
        // change is pushed up on its own.
        watchlist.addAsset("m-1001")
        val session = StubSession.store(app).current
        val request = Request.Builder().url("https://api.streaming.com.example/v154.6/android/user/${session.userId}/list/bookmarks")
            .header("Authorization", "Bearer ${session.accessToken}").build()
        // Fetches the list afresh on each call and looks for the id in quotes, so an id like
        // m-10010 does not count.
        val onBackend = { OkHttpClient().newCall(request).execute().use { it.body!!.string() }.contains("\"m-1001\"") }
        assertTrue(waitUntil { onBackend() })
        watchlist.removeAsset("m-1001")
        // Removal is checked the same way, waiting for the id to vanish.
        assertTrue(waitUntil { !onBackend() })
    }

    @Test
    fun aWatchlistEmptiedOnAnotherDeviceIsEmptiedByTheNextSync() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signIn(app)
        val watchlist = StubSession.provided<WatchlistManager>(app, "watchlistManagerProvider")
        assertTrue(waitUntil { watchlist.observeBookmark("m-1002").blockingFirst() })

        // Another device removes both of the account's bookmarks; the next sync finds the list empty.
        val session = StubSession.store(app).current
        // Both bookmarks are deleted, leaving the server list empty, which is the case this test
        // covers.
        for (assetId in listOf("m-1002", "b-3001")) {
            val request = Request.Builder().delete().header("Authorization", "Bearer ${session.accessToken}")
                .url("https://api.streaming.com.example/v154.6/android/user/${session.userId}/list/bookmarks/asset/$assetId").build()
            OkHttpClient().newCall(request).execute().close()
        }
        // Here the sync is called explicitly, whereas in the first test the sign-in started it.
        watchlist.syncBookmarks()
        assertTrue(waitUntil { !watchlist.observeBookmark("m-1002").blockingFirst() })
    }
}
