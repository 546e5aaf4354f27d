/*
 * Exposes a DRM flavor string and whether it equals widevine-classic.
 */
package com.raltemex.lib.info

abstract class DrmInfo {
    abstract val drmFlavor: String
    fun prefersClassic(): Boolean = "widevine-classic" == drmFlavor
}
