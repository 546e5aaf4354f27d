/*
 * Unchecked exception carrying an optional message, so callers need not declare or catch it.
 */
package com.raltemex.lib.repository.network;

public class UnauthorizedAccessException extends RuntimeException {

  public UnauthorizedAccessException() {
    super();
  }

  public UnauthorizedAccessException(String message) {
    super(message);
  }
}
