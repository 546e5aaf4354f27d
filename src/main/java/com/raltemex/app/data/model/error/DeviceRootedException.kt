/*
 * Declares an exception that carries no message or cause, only its type.
 */
package com.raltemex.app.data.model.error

class DeviceRootedException : Exception()
