/*
 * Formats an access token as an Authorization header value, "Bearer <token>".
 */
package com.raltemex.lib.repository.network.client

object BearerTokenFormatter {
    fun toBearerHeader(
        accessToken: String,
    ): String = "Bearer $accessToken"
}
