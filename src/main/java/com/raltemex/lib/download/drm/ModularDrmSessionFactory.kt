/*
 * Creates Widevine MediaDrm sessions, either directly or after device provisioning through the
 * server API. The provisioned path gets a provision request from MediaDrm and sends it to the
 * request's default URL. It then hands the response back to the same MediaDrm and only after that
 * opens a session. Each returned session holds its MediaDrm and closes it on close.
 */
package com.raltemex.lib.download.drm

import android.annotation.SuppressLint
import android.media.MediaDrm
import android.media.NotProvisionedException
import com.google.android.exoplayer2.C
import com.raltemex.lib.download.net.BlockingResponse
import com.raltemex.lib.log.AppLogger
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal class ModularDrmSessionFactory(
    private val drmServerApi: DrmServerApi,
    private val logger: AppLogger,
) {
    private fun createDRMObject(): MediaDrm {
        return MediaDrm(C.WIDEVINE_UUID)
    }

    private fun openSession(mediaDrm: MediaDrm): ByteArray = try {
        mediaDrm.openSession()
    } catch (e: Exception) {
        // No session will close this MediaDrm, so a failed open releases it here.
        @Suppress("DEPRECATION")
        mediaDrm.release()
        throw e
    }

    fun open(): ModularDrmSession {
        val mediaDrm = createDRMObject()
        val sessionId = openSession(mediaDrm)
        return ModularDrmSession(mediaDrm, sessionId, logger)
    }

    @SuppressLint("ThrowsCount")
    fun openWithProvisionRequest(): ModularDrmSession {
        val mediaDrm = createDRMObject()
        val provisionRequest = mediaDrm.provisionRequest
        logger.debug("We have created provision request: ${provisionRequest.defaultUrl}")

        // toHttpUrlOrNull yields null when the default URL is not a valid http or https URL. That
        // case is thrown as a NotProvisionedException, mapped to its reason code.
        val provisionUrl = provisionRequest.defaultUrl
            .toHttpUrlOrNull()
            ?: throw LicenseAcquisitionException.toModularDrm(
                NotProvisionedException("DRM API returned invalid provision url: ${provisionRequest.defaultUrl}")
            )

        val provResponse = drmServerApi.sendProvisionRequest(provisionUrl, provisionRequest.data)
        logger.debug("We have sent provision request to license server!")
        when (provResponse) {
            is BlockingResponse.Success -> {
                // The provisioning is stored on this same MediaDrm before the session is opened on
                // it below.
                mediaDrm.provideProvisionResponse(provResponse.data)
                logger.debug("We have saved provision response to MediaDrm")
            }
            is BlockingResponse.Error -> {
                logger.error("Provision request failed")
                throw LicenseAcquisitionException.ApiIssue(provResponse)
            }
        }

        val sessionId = openSession(mediaDrm)
        logger.debug("We have opened session with provision response")
        return ModularDrmSession(mediaDrm, sessionId, logger)
    }
}
