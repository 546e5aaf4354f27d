/*
 * Decides whether Google Cast can be used on this device. Play Services must report SUCCESS and
 * the shared CastContext must load, and any throwable from either check counts as unavailable.
 */
package com.raltemex.app.feature.cast.lib

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.raltemex.lib.log.AppLogger

class CastDetector(private val context: Context) {

    companion object {
        private val LOG = AppLogger("CastDetector")
    }

    /**
     * Computed on first access and then cached, so the Play Services and CastContext checks run at
     * most once per instance.
     */
    private val castAvailable: Boolean by lazy {
        checkCastAvailable(context)
    }

    fun isCastAvailable() = castAvailable

    /**
     * Enabled currently means exactly the same as available.
     */
    fun isCastEnabled() = isCastAvailable()

    private fun checkCastAvailable(context: Context) : Boolean {
        return try {
            val gapi = GoogleApiAvailability.getInstance()
            val playServicesInstalled = gapi.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            playServicesInstalled && hasCastFramework(context)
        } catch (e: Throwable) { // NOSONAR
            LOG.errorWithThrowable("failed to check google play services", e)
            false
        }
    }

    private fun hasCastFramework(context: Context) : Boolean {
        return try {
            CastContext.getSharedInstance(context)
            true
        } catch (e: Throwable) { // NOSONAR
            // Cast framework is missing or fails to load.
            false
        }
    }
}
