/*
 * IdNotFoundException whose message names the video id that was not found.
 */
package com.raltemex.lib.singleplayer.exceptions

class VideoIdNotFoundException(id: String) : IdNotFoundException(id) {
  override val message: String
    get() = "Video with ${id} was not found!"
}
