package com.raltemex.lib.download;

/** an exception to be thrown by attempt to write more data to storage than it can hold */
public class InsufficientSpaceException extends RuntimeException {

  /**
   * Both sizes are put into the message as given. Neither unit nor sign is checked.
   */
  public InsufficientSpaceException(long requiredSize, long availableSize) {
    super("Required size is " + requiredSize + ",but there is just " + availableSize + " available");
  }

}
