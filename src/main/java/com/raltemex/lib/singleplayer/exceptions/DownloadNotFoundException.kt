/*
 * IdNotFoundException whose message says the given asset id has no download.
 */
package com.raltemex.lib.singleplayer.exceptions

class DownloadNotFoundException(id: String) : IdNotFoundException(id) {
  override val message: String
    get() = "Download for asset ${id} was not found!"
}
