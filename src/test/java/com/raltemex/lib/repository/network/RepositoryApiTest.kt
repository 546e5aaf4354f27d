/*
 * Checks the app's request and error handling against TestBackend's local stub, which records each
 * request and answers with a set status and body. It covers the path, the default query parameters
 * and the headers added from the session and the device info. A 401 ends the session when it
 * answers the stored token and leaves the session alone when it answers an older token. An error
 * body becomes a ServiceErrorException. Each test sets the session and the answer before calling,
 * and the backend is closed afterwards.
 */
package com.raltemex.lib.repository.network

import org.robolectric.RuntimeEnvironment
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.repository.network.error.UnauthorizedException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryApiTest {

    private val backend = TestBackend(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = backend.close()

    @Test
    fun requestsCarryTheSessionUserIdDefaultParametersAndDeviceHeader() {
        backend.sessionStore.setCurrent(UserSession.create(userId = "u1", accessToken = "tok", subscriptionStatus = "full"))
        // This sets the answer to the next call. The list body holds no items.
        backend.answer(200, """{"total":1,"count":1,"title":"bookmarks","items":[]}""")

        val list = backend.api.getUserList(UserListTitle.BOOKMARKS, 0, 20).blockingGet()

        assertEquals(UserListTitle.BOOKMARKS, list.title)
        val request = backend.requests.single()
        // getUserList takes only a title, a start and a count, so the user id u1 in the path comes
        // from the session.
        assertEquals("/v154.6/android/user/u1/list/bookmarks", request.path)
        val query = request.query!!.split("&").toSet()
        // The parameters are compared as a set, so their order does not matter.
        // subscription_status=full comes from the session.
        assertTrue(query.containsAll(listOf("start=0", "num=20", "distinct_tv_series=false", "subscription_status=full", "lang=en")))
        assertEquals("application/json", request.headers["Accept"])
        // The device header carries the device code from the info provider.
        assertEquals(backend.infoProvider.deviceInfo.code, request.headers["Showmax-device-id"])
    }

    @Test
    fun unauthorizedAnswerForTheStoredTokenEndsTheSession() {
        backend.sessionStore.setCurrent(UserSession.create(userId = "u1", accessToken = "tok"))
        backend.answer(401, """{"error":"expired"}""")

        var error: Throwable? = null
        // error is read right after subscribe, so the call must finish before subscribe returns.
        backend.api.getCurrentUser("Bearer tok", "u1").subscribe({}, { error = it })

        assertTrue(error is UnauthorizedException)
        // The Bearer token matches the stored one, so the 401 clears the token and sets
        // anonymityCause to 2.
        assertNull(backend.sessionStore.current.accessToken)
        assertEquals(2, backend.sessionStore.current.anonymityCause)
    }

    @Test
    fun unauthorizedAnswerForAnOlderTokenKeepsTheSession() {
        backend.sessionStore.setCurrent(UserSession.create(userId = "u1", accessToken = "new"))
        backend.answer(401, "")

        // The 401 answers the old token while the store holds new, so the stored session is kept.
        backend.api.getCurrentUser("Bearer old", "u1").subscribe({}, {})

        assertEquals("new", backend.sessionStore.current.accessToken)
    }

    @Test
    fun errorAnswerBecomesServiceError() {
        backend.answer(404, """{"error_code":"E404","message":"No such asset","asset_id":"a1"}""")

        var failure: Throwable? = null
        backend.api.getAsset("a1", "full").subscribe({}, { failure = it })
        val error = failure as ServiceErrorException

        // errorCode and message come from the body and httpCode from the status. Other keys, such
        // as asset_id, land in params.
        assertEquals("E404", error.serviceError.errorCode)
        assertEquals("No such asset", error.serviceError.message)
        assertEquals(404, error.serviceError.httpCode)
        assertEquals("a1", error.serviceError.params["asset_id"])
    }
}
