/*
 * Maps a login response to its access token, throwing IllegalStateException when the token is null
 * or blank.
 */
package com.raltemex.app.feature.profile.password.mobile

import com.raltemex.lib.pojo.oauth.AccessTokenNetwork

object TokenExtractor : (AccessTokenNetwork) -> String {

    override fun invoke(accessTokenNetwork: AccessTokenNetwork): String {
        check(!accessTokenNetwork.accessToken.isNullOrBlank()) { "token is empty!" }
        return accessTokenNetwork.accessToken!!
    }
}
