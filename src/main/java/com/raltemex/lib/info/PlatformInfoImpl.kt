/*
 * Picks one of two platform strings using two leanback detectors. The value is computed lazily on
 * first read and then kept, and the user detector is consulted only when the generic one is false.
 */
package com.raltemex.lib.info

import com.raltemex.lib.utils.leanbackdetection.GenericLeanbackDetector
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

class PlatformInfoImpl(
    private val genericLeanbackDetector: GenericLeanbackDetector,
    val userLeanbackDetector: UserLeanbackDetector
) : PlatformInfo() {

    override val platform: String by lazy {
        if (genericLeanbackDetector.isLeanback || userLeanbackDetector.isLeanback) "androidtv" else "android"
    }
}
