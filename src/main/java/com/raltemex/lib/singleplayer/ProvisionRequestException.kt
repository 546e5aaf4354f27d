package com.raltemex.lib.singleplayer

import java.io.IOException

/**
 * Thrown if there's an error during provision request.
 */
class ProvisionRequestException(override val cause: Throwable) : IOException(cause.message)
