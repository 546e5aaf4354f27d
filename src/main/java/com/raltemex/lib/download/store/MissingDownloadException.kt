/*
 * Signals that no stored download matches the requested id.
 */
package com.raltemex.lib.download.store

class MissingDownloadException(id: String) : RuntimeException("Download with id $id does not exist in local storage")
