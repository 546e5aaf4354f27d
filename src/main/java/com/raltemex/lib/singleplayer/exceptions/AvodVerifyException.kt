package com.raltemex.lib.singleplayer.exceptions

/**
 * Exception thrown when the AVOD verification fails.
 */
class AvodVerifyException(cause: Throwable) : Exception(cause)
