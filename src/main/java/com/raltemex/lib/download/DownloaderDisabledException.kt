/*
 * Unchecked exception type that carries no message or extra data.
 */
package com.raltemex.lib.download

class DownloaderDisabledException : RuntimeException()
