/*
 * IOException that OfflineChunkDataSource.open throws when the stored license has expired.
 */
package com.raltemex.lib.singleplayer.exoPlayer

import java.io.IOException

class DownloadHasExpiredException(message: String) : IOException(message)
