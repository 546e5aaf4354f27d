/*
 * Marks whether validation ran on the server or the client, with slugs.
 */
package com.raltemex.lib.analytics.constant

enum class ValidationSide(val slug: String) {
    SERVER_VALIDATION("server_validation"),

    CLIENT_VALIDATION("client_validation");
}
