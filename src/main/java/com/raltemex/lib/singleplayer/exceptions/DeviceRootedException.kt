/*
 * Exception subclass with an optional message that defaults to null.
 */
package com.raltemex.lib.singleplayer.exceptions

class DeviceRootedException(message: String? = null) : Exception(message)
