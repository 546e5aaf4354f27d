/*
 * Unchecked exception signalling a download state that no mapper condition matched.
 */
package com.raltemex.lib.download

class InvalidClientDownloadState : RuntimeException()
