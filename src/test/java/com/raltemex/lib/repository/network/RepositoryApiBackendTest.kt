/*
 * Exercises the app's own network stack from AppNetwork against the backend: password sign-in and
 * its refusal, adding and removing a watchlist title, search narrowed by a section facet, and
 * logout ending the session. Calls block on their RxJava results, so each test runs step by step.
 * AppNetwork is closed after each test to stop its HTTP dispatcher threads. The signed-in tests
 * rely on signIn putting the token into the session store.
 */
package com.raltemex.lib.repository.network

import com.raltemex.lib.pojo.catalogue.SearchType
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.repository.network.AppNetwork.Companion.EMAIL
import com.raltemex.lib.repository.network.error.UnauthorizedException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's backend calls, through its own network stack, against the backend (the stub server in tests). */
@RunWith(RobolectricTestRunner::class)
class RepositoryApiBackendTest {

    private val app = AppNetwork(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = app.close()

    @Test
    fun emailSignInTokenAuthorisesTheUserCallAndAWrongPasswordIsRefused() {
        // The token is used directly in a Bearer header, without storing a session.
        val token = app.api.getAccessToken(app.passwordForm(EMAIL, AppNetwork.PASSWORD)).blockingGet()

        val user = app.api.getCurrentUser("Bearer ${token.accessToken}", token.userId!!).blockingGet()

        assertEquals(token.userId, user.userId)
        // await on the test observer waits for the failure. A wrong password maps to
        // UnauthorizedException.
        app.api.getAccessToken(app.passwordForm(EMAIL, "Watch-0000")).test().await()
            .assertError(UnauthorizedException::class.java)
    }

    @Test
    fun watchlistTakesATitleShowsItAndLetsItGo() {
        app.signIn()
        // This reads only the first 50 entries, so the membership checks hold while the list stays
        // shorter than that.
        fun watchlist() = app.api.getUserList(UserListTitle.BOOKMARKS, 0, 50).blockingGet().entries.map { it.assetId }

        app.api.addToUserList(UserListTitle.BOOKMARKS, "m-1005").blockingAwait()
        assertTrue("m-1005" in watchlist())
        app.api.removeFromUserList(UserListTitle.BOOKMARKS, "m-1005").blockingAwait()

        assertFalse("m-1005" in watchlist())
    }

    @Test
    fun searchMatchesTheQueryAndASectionFacetNarrowsIt() {
        // No sign-in is done here. The filters are null and the limit is 20.
        val all = app.api.search("comedy", null, null, null, 20, SearchType.DEFAULT).blockingGet()
        // single throws unless exactly one section has the id kids.
        val kids = all.facets.sections.single { it.id == "kids" }

        val inKids = app.api.search("comedy", kids.id, null, null, 20, SearchType.DEFAULT).blockingGet()

        assertEquals(setOf("Paper Lanterns", "Midnight Orchard"), all.items.map { it.title }.toSet())
        // The facet's count must equal the total of the narrowed search.
        assertEquals(kids.count, inKids.total)
        assertEquals(listOf("Paper Lanterns"), inKids.items.map { it.title })
    }

    @Test
    fun revokedTokenEndsTheSessionAtTheNextUserCall() {
        val token = app.signIn()
        // This revokes the token on the backend while the session store still holds it.
        app.api.logout(token.accessToken!!).blockingGet()

        // The stored token is now refused, so the stack clears the session's token and sets
        // anonymityCause to 2.
        app.api.getUserList(UserListTitle.BOOKMARKS, 0, 20).test().await().assertError(UnauthorizedException::class.java)

        assertNull(app.sessionStore.current.accessToken)
        assertEquals(2, app.sessionStore.current.anonymityCause)
    }
}
