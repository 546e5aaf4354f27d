/*
 * Declares a contract exposing a mutable, nullable advertising identifier.
 */
package com.raltemex.lib.info

interface AdIdsProvider {
    var advertisingId: String?
}
