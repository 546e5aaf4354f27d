/*
 * Checked exception that can carry an optional cause. It is marked deprecated for callers.
 */
package com.raltemex.app.data.model.error;

@Deprecated
public class NoInternetException extends Exception {

   public NoInternetException() {}

   public NoInternetException(Throwable cause) {
      super(cause);
   }
}
