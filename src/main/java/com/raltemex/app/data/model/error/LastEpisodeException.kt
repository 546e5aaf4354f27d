/*
 * Declares a bare exception type that adds no message, cause or state.
 */
package com.raltemex.app.data.model.error

class LastEpisodeException : Exception()
