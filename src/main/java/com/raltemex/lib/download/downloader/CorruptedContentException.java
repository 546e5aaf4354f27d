package com.raltemex.lib.download.downloader;

/** Thrown when downloaded content is corrupted. */
public class CorruptedContentException extends Exception {
  /**
   * Checked, so callers must catch or declare it; only a message is kept, no cause.
   */
  public CorruptedContentException(String detailMessage) {
    super(detailMessage);
  }
}
