/*
 * Builds a diagnostic map of the device's Widevine DRM and can provision the device in the
 * background. collectDrmInfo opens and at once closes a MediaDrm session. If the device is not
 * provisioned, it provisions through the DrmFactory proxy and retries. It then reads string and
 * byte-array properties, and merges them with the events the MediaDrm listener recorded. Each
 * MediaDrm created here is closed before the method returns normally.
 */
package com.raltemex.app.config

import android.media.DeniedByServerException
import android.media.MediaDrm
import android.media.NotProvisionedException
import android.media.UnsupportedSchemeException
import android.os.Build
import android.util.Base64
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.raltemex.lib.analytics.AnalyticsTracker
import com.raltemex.lib.info.ConnectionType
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppExecutors
import com.raltemex.lib.singleplayer.drm.DrmFactory
import java.util.concurrent.ConcurrentHashMap

@StabilityInferred(parameters = 0)
class DrmInfoHelper(
    private val modularDrmFactory: DrmFactory,
    private val connectionTypeInfo: ConnectionTypeInfo,
    private val analyticsLogEventHelper: AnalyticsTracker
) {
    companion object {
        private val log = AppLogger("DrmInfoHelper")
    }

    /**
     * Nests both maps under one key; on the error path properties defaults to empty, giving
     * {"wv_modular_drm": {"events": {"error": ...}, "properties": {}}}.
     */
    private fun buildEventMap(
        events: Map<String, Any>,
        properties: Map<String, Any> = emptyMap()
    ): Map<String, Any> {
        return mapOf("wv_modular_drm" to mapOf("events" to events, "properties" to properties))
    }

    /**
     * provisionDrm needs to have an active internet connection since it has to make
     * a provisioning request.
     */
    fun provisionDrmInBackground() {
        // Returns at once; the outcome of provisioning is only logged, never reported to the
        // caller.
        AppExecutors.sharedBg().execute { provisionDrm() }
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    private fun provisionDrm() {
        val drm = MediaDrm(C.WIDEVINE_UUID)
        try {
            try {
                provisionDevice(drm)
                log.warn("the DRM was successfully provisioned")
            } catch (throwable: Throwable) {
                log.errorWithThrowable("failed to provision DRM", throwable)
            }
        } finally {
            try {
                drm.close()
            } catch (throwable: Throwable) {
                // ignore
            }
        }
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    @Throws(DeniedByServerException::class)
    private fun provisionDevice(drm: MediaDrm) {
        if (connectionTypeInfo.connectionInfo.connectionType == ConnectionType.OFFLINE) {
            return // don't request provisioning if there's no network connection
        }

        // The request carries opaque data and a default URL; only the URL goes to analytics.
        val request = drm.provisionRequest
        analyticsLogEventHelper.logEvent(
            "ProvisionRequest",
            params = mutableMapOf("url" to request.defaultUrl)
        )

        val modularProxyDrm = modularDrmFactory.createKeyDrm(ByteArray(0))
        // The request is not sent directly but through a key DRM made by the DrmFactory, and the
        // returned bytes are handed back to this MediaDrm, which may throw
        // DeniedByServerException.
        val response = modularProxyDrm.executeProvisionRequest(
            C.WIDEVINE_UUID,
            ExoMediaDrm.ProvisionRequest(request.data, request.defaultUrl)
        )
        drm.provideProvisionResponse(response)
    }

    /**
     * Each call overwrites "event" and "extra", so only the latest event survives. "data" is
     * replaced only when non-null, so it can come from an earlier event. mediaDrm and sessionId
     * are not recorded.
     */
    private fun onMediaDrmEvent(
        mediaDrmEvents: ConcurrentHashMap<String, Any>,
        mediaDrm: MediaDrm,
        sessionId: ByteArray?,
        event: Int,
        extra: Int,
        data: ByteArray?
    ) {
        mediaDrmEvents["event"] = event
        mediaDrmEvents["extra"] = extra
        data?.let {
            mediaDrmEvents["data"] = Base64.encodeToString(data, Base64.NO_WRAP)
        }
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    fun collectDrmInfo(): Map<String, Any> {
        val drm: MediaDrm = try {
            MediaDrm(C.WIDEVINE_UUID)
        } catch (ex: UnsupportedSchemeException) {
            // Unsupported Widevine yields a plain empty map, unlike other failures, which yield
            // the wrapped map with an "error" entry.
            return emptyMap()
        }

        val mediaDrmEvents = ConcurrentHashMap<String, Any>()
        // Set before openSession so events raised while opening or provisioning are captured.
        drm.setOnEventListener { mediaDrm, sessionId, event, extra, data ->
            onMediaDrmEvent(mediaDrmEvents, mediaDrm, sessionId, event, extra, data)
        }

        val sessionId = try {
            try {
                // The session exists only to prove the DRM works and to report its id; opening it
                // is what raises NotProvisionedException.
                val sessionId = drm.openSession()
                drm.closeSession(sessionId)
                sessionId
            } catch (ex: NotProvisionedException) {
                log.warnWithThrowable("device doesn't have provisioned DRM", ex)
                // Provisioning errors, including the silent return when offline, are swallowed so
                // the retry below still runs; if the retry fails too, the outer catch records it.
                try {
                    provisionDevice(drm)
                } catch (throwable: Throwable) {
                    log.errorWithThrowable("failed to provision DRM", throwable)
                }

                // try again
                val sessionId = drm.openSession()
                drm.closeSession(sessionId)
                sessionId
            }
        } catch (throwable: Throwable) {
            // Any failure, including the retry, ends collection here with the stack trace stored
            // as an event and no properties.
            mediaDrmEvents["error"] = Log.getStackTraceString(throwable)
            closeDrm(drm)
            return buildEventMap(mediaDrmEvents)
        }

        val propertyStrings = arrayOf(
            "vendor", "version", "description", "algorithms", "securityLevel",
            "systemId", "privacyMode", "sessionSharing", "usageReportingSupport",
            "appId", "origin", "hdcpLevel", "maxHdcpLevel",
            "maxNumberOfSessions", "numberOfOpenSessions",
            "oemCryptoApiVersion", "CurrentSRMVersion", "SRMUpdateSupport"
        )

        val propertyByteArrays = arrayOf("deviceUniqueId", "provisioningUniqueId", "serviceCertificate")

        val mediaDrm = mutableMapOf<String, Any>()
        mediaDrm["sessionId"] = Base64.encodeToString(sessionId, Base64.NO_WRAP)
        // Each property is read on its own, so one unsupported name becomes "unknown" without
        // stopping the rest.
        propertyStrings.forEach { property ->
            val value = try {
                drm.getPropertyString(property)
            } catch (throwable: Throwable) {
                "unknown"
            }
            mediaDrm[property] = value
        }
        // Byte-array properties are Base64 encoded without line breaks so they fit as map strings.
        propertyByteArrays.forEach { property ->
            val value = try {
                val byteArray = drm.getPropertyByteArray(property)
                Base64.encodeToString(byteArray, Base64.NO_WRAP)
            } catch (throwable: Throwable) {
                "unknown"
            }
            mediaDrm[property] = value
        }
        // On API 28 and above, values from the dedicated methods are added with an "_api" suffix
        // beside the string-property versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mediaDrm["securityLevel_api"] = MediaDrm.getMaxSecurityLevel()
            mediaDrm["hdcpLevel_api"] = drm.getConnectedHdcpLevel()
            mediaDrm["maxHdcpLevel_api"] = drm.getMaxHdcpLevel()
        }
        closeDrm(drm)
        return buildEventMap(mediaDrmEvents, mediaDrm)
    }

    /**
     * Uses close on API 28 and above and the deprecated release below; any throwable is printed,
     * not rethrown.
     */
    private fun closeDrm(drm: MediaDrm) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                drm.close()
            } else {
                @Suppress("DEPRECATION")
                drm.release()
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
