/*
 * Wraps an OkHttpClient so each outgoing request gets a lang query parameter, a showmax_rating
 * parameter when the session has a rating limit, and the session user id in place of a literal
 * user_id path segment. The rewritten request is then handed to the delegate client.
 */
package com.raltemex.lib.download.net

import com.raltemex.lib.info.LanguageInfo
import com.raltemex.lib.info.UserSessionStore
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class AuthCallFactory(
        private val delegate: OkHttpClient,
        private val languageInfo: LanguageInfo,
        private val userSessionStore: UserSessionStore
) : Call.Factory {

  override fun newCall(request: Request): Call {
    val url = request.url.newBuilder()
    val builder = request.newBuilder()

    url.setQueryParameter("lang", languageInfo.language)

    // The session is read once, so the rating and the user id come from the same snapshot.
    val session = userSessionStore.current

    session.ratingLimit?.let { parentalLevel ->
      url.setQueryParameter("showmax_rating", parentalLevel)
    }

    val segments = request.url.pathSegments
    // Only the first user_id segment is replaced, and with no session user id the placeholder is
    // sent unchanged.
    val userIdIndex = segments.indexOf(USER_ID_PATH_SEGMENT)
    val sessionUserId = session.userId
    if (userIdIndex >= 0 && sessionUserId != null) {
      url.setPathSegment(userIdIndex, sessionUserId)
    }

    val newRequest = builder.url(url.build()).build()

    return delegate.newCall(newRequest)
  }

  companion object {
    private const val USER_ID_PATH_SEGMENT = "user_id"
  }
}
