/*
 * An IllegalStateException subtype whose message is required and non-null.
 */
package com.raltemex.lib.download.downloader

class TheAssetAlreadyExists(override val message: String) : IllegalStateException(message)
