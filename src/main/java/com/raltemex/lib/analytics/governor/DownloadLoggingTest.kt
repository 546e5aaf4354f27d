/*
 * On/off test enabled when its current value is "enabled". Values from the governor response are
 * applied to it only on non-leanback devices.
 */
package com.raltemex.lib.analytics.governor

import com.raltemex.lib.utils.leanbackdetection.GenericLeanbackDetector
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory

class DownloadLoggingTest(leanbackDetectorFactory: LeanbackDetectorFactory) : AbTest() {

    private val leanbackDetector: GenericLeanbackDetector = leanbackDetectorFactory.genericDetector()

    /**
     * On leanback devices AbTestMap.setValues skips this test, so it stays at its default null and
     * reads as disabled.
     */
    override fun isActive() = !leanbackDetector.isLeanback()

    override val isEnabled: Boolean
        get() = currentValue == ENABLED

    companion object {
        const val KEY = "t80841_download_logging"
    }

    override val key: String
        get() = KEY
}
