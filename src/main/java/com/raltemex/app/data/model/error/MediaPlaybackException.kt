/*
 * Declares an exception whose only payload is the message handed to Exception.
 */
package com.raltemex.app.data.model.error

class MediaPlaybackException(
    message: String
) : Exception(message)
