/*
 * Checked exception for license removal, built from a cause or a message.
 */
package com.raltemex.lib.download.drm

class LicenseRemovalException : Exception {
    constructor(throwable: Throwable) : super(throwable)
    constructor(message: String) : super(message)
}
