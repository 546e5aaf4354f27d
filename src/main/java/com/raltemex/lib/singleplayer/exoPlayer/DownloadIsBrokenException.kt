/*
 * IOException that OfflineChunkDataSource throws when a chunk is missing or read is called.
 */
package com.raltemex.lib.singleplayer.exoPlayer

import java.io.IOException

class DownloadIsBrokenException(message: String) : IOException(message)
