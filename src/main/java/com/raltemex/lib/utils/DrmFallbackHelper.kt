/*
 * Tracks DRM errors to decide when playback should drop to a lower security level, and caches
 * security and HDCP properties read from a MediaDrm session. handleDrmError stamps the time,
 * increments the counter and marks cached properties stale. isForceSecureLevel3 and hasManyErrors
 * read the counter, and isForceSecureLevel3 first clears it once the last error is old enough.
 * Every method holds the instance lock.
 */
package com.raltemex.lib.utils

import android.media.MediaDrm
import android.os.Build
import android.os.SystemClock
import com.google.android.exoplayer2.C
import com.raltemex.lib.log.AppLogger

/**
 * Helper class providing fallback to lower security level on DRM error.
 */
class DrmFallbackHelper {

    private var drmRestrictionsCapabilities: DrmRestrictionsCapabilities? = null

    /**
     * Elapsed-realtime time of the latest error, null once the counter has been reset.
     */
    private var lastErrorHandled: Long? = null

    private var counter = 0

    private var invalidedHdcpStatus = false

    val capabilities: DrmRestrictionsCapabilities?
        @JvmName("capabilities") get() = getCapabilities()

    val isForceSecureLevel3: Boolean
        @JvmName("forceSecureLevel3") get() = isForceSecureLevel3()

    @Synchronized
    fun getCapabilities(): DrmRestrictionsCapabilities? {
        try {
            // Queried when nothing is cached or the stale flag is set.
            if (drmRestrictionsCapabilities == null || invalidedHdcpStatus) {
                val drm = MediaDrm(C.WIDEVINE_UUID)
                try {
                    drmRestrictionsCapabilities = DrmRestrictionsCapabilities(
                        drm.getPropertyString(SECURITY_LEVEL),
                        drm.getPropertyString(HDCP_LEVEL),
                        drm.getPropertyString(MAX_HDCP_LEVEL)
                    )
                } finally {
                    // The session is released even if a property read throws: close on API 28 and
                    // later, release before that.
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            drm.close()
                        } else {
                            drm.release()
                        }
                    } catch (ignored: Throwable) {
                        ignored.printStackTrace()
                    }
                }
            }
        } catch (error: Throwable) {
            // Any failure is logged, and the previous cached value, possibly null, is returned.
            LOG.errorWithThrowable("failed to get drm capabilities", error)
        }
        return drmRestrictionsCapabilities
    }

    fun isForceSecureLevel3(): Boolean = synchronized(this) {

        // too much time passed from the last error: use again the high security level
        lastErrorHandled?.let {
            // Uses elapsedRealtime, so wall-clock changes don't shift the window.
            val diff = SystemClock.elapsedRealtime() - it
            // The window is 4*60*60*1000 = 14,400,000 ms, four hours. Only this method performs
            // the reset, not hasManyErrors.
            if (diff > TIME_TO_RESET_ERROR_COUNTER) {
                LOG.warn("resetting the error counter")
                lastErrorHandled = null
                counter = 0
            }
        }

        // Becomes true from the second error inside the window: a counter of 2 gives true, 1 gives
        // false.
        return counter > 1
    }

    /**
     * Checking if we saw too many DRM errors.
     */
    fun hasManyErrors(): Boolean = synchronized(this) {
        // With MANY_ERRORS = 3, this needs a fourth counted error.
        return counter > MANY_ERRORS
    }

    fun invalidHdcpStatus() = synchronized(this) {
        // Only marks capabilities stale and leaves the counter and timestamp alone.
        invalidedHdcpStatus = true
    }

    fun handleDrmError(): Unit = synchronized(this) {
        lastErrorHandled = SystemClock.elapsedRealtime()
        // Also forces the next getCapabilities call to query MediaDrm again.
        invalidedHdcpStatus = true
        counter++
    }

    companion object {
        private val LOG = AppLogger("DrmFallbackHelper")

        private const val SECURITY_LEVEL = "securityLevel"
        private const val HDCP_LEVEL = "hdcpLevel"
        private const val MAX_HDCP_LEVEL = "maxHdcpLevel"

        private const val MANY_ERRORS = 3
        private const val TIME_TO_RESET_ERROR_COUNTER = 4 * 60 * 60 * 1000
    }
}
