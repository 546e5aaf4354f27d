/*
 * Exception that carries the missing asset id and names it in its message.
 */
package com.raltemex.lib.singleplayer.exceptions

class AssetIdNotFoundException(id: String) : IdNotFoundException(id) {
  override val message: String
    get() = "Asset with ${id} was not found!"
}
