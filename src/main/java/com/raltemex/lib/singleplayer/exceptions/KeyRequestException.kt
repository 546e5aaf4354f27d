/*
 * IOException wrapping a required cause and reusing that cause's message as its own.
 */
package com.raltemex.lib.singleplayer.exceptions

import java.io.IOException

class KeyRequestException(override val cause: Throwable) : IOException(cause.message)
