/*
 * IOException subtype carrying a nullable reason, with no message or cause.
 */
package com.raltemex.lib.repository.network.error

import java.io.IOException

class UnauthorizedException(
        val reason: String?
) : IOException()
