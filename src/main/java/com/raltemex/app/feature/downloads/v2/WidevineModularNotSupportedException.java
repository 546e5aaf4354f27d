/*
 * Unchecked exception with no message or cause, so callers need no throws clause.
 */
package com.raltemex.app.feature.downloads.v2;

public class WidevineModularNotSupportedException extends RuntimeException {
  public WidevineModularNotSupportedException() {
    super();
  }
}
