/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.raltemex.lib.repository.network.client

class T21326Exception(message: String): RuntimeException(message)
