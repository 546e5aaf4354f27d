package com.raltemex.lib.download.downloader;

/**
 * Thrown when a download could be prevented due to insufficient storage space.
 */
public class InsufficientSpaceException extends RuntimeException {
}
