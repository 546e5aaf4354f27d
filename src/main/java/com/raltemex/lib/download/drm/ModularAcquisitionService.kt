/*
 * Acquires an offline key set id. It opens a DRM session and builds an offline key request. It
 * then verifies the download with the server, sends the key request together with the returned
 * license request, and stores the response in the session. If that fails with
 * NotProvisionedException, it retries once on a session that is provisioned first. Failures leave
 * as LicenseAcquisitionException, except failures from building the request.
 */
package com.raltemex.lib.download.drm

import android.annotation.SuppressLint
import android.media.MediaDrmException
import android.media.NotProvisionedException
import com.raltemex.lib.download.net.BlockingResponse
import com.raltemex.lib.download.net.ClassicLicenseResponse
import com.raltemex.lib.log.AppLogger

internal class ModularAcquisitionService(
    private val drmServerApi: DrmServerApi,
    private val drmSessionFactory: ModularDrmSessionFactory,
    private val requestFactory: AcquisitionRequestFactory,
    private val logger: AppLogger,
) {

    @SuppressLint("ThrowsCount")
    fun acquireOfflineLicense(request: ModularLicenseRequest): ByteArray {
        // This is built outside the try, so its exceptions propagate unconverted.
        val acquisitionRequest = requestFactory.newRequest(request)
        return try {
            // use closes the session before any catch runs, so the retry opens a fresh MediaDrm. A
            // MediaDrmException from opening, from the key request or from storing the response
            // lands in the first catch.
            drmSessionFactory.open().use { drmSession ->
                acquireKeySet(acquisitionRequest, drmSession)
            }
        } catch (e: MediaDrmException) {
            logger.errorWithThrowable("Can not open session", e)
            if (e is NotProvisionedException) {
                logger.debug("It is NotProvisionedException lets retry")
                // An exception thrown inside this catch is not seen by the Throwable catch below,
                // so the retry's LicenseAcquisitionException propagates unchanged.
                tryToAcquireProvisionedKeySet(acquisitionRequest)
            } else {
                throw LicenseAcquisitionException.toModularDrm(e)
            }
        } catch (e: Throwable) {
            logger.errorWithThrowable("Can not acquire offline license", e)
            // ApiIssue and mapped DRM issues pass through. Anything else, such as the
            // IllegalStateException from checkNotNull, becomes the generic issue.
            if (e is LicenseAcquisitionException) {
                throw e
            } else {
                throw LicenseAcquisitionException.createGeneric()
            }
        }
    }

    @SuppressLint("ThrowsCount")
    private fun tryToAcquireProvisionedKeySet(request: AcquisitionRequest): ByteArray {
        try {
            return drmSessionFactory.openWithProvisionRequest().use { newDrmSession ->
                acquireKeySet(request, newDrmSession)
            }
        } catch (e: MediaDrmException) {
            logger.errorWithThrowable("Can not open session with provision request", e)
            // There is no further retry here: a second NotProvisionedException maps straight to
            // its code.
            throw LicenseAcquisitionException.toModularDrm(e)
        } catch (e: Throwable) {
            logger.errorWithThrowable("Can not open session with provision request", e)
            if (e is LicenseAcquisitionException) {
                throw e
            } else {
                throw LicenseAcquisitionException.createGeneric()
            }
        }
    }

    private fun acquireKeySet(
        request: AcquisitionRequest,
        session: ModularDrmSession
    ): ByteArray {
        // The key request is built locally before any network call, so a DRM failure stops
        // acquisition before the server is contacted.
        val offlineKeyRequest = session.getOfflineKeyRequest(request.contentId, MIME_TYPE)
        logger.debug("We have received offline key request")

        return when (val response = drmServerApi.verifyDownload(request.downloadData, request.parentalPin)) {
            is BlockingResponse.Success -> sendKeyResponse(session, response, offlineKeyRequest)
            is BlockingResponse.Error -> throw apiError(response)
        }
    }

    private fun sendKeyResponse(
        session: ModularDrmSession,
        success: BlockingResponse.Success<ClassicLicenseResponse>,
        keyRequest: ByteArray
    ): ByteArray {
        val licenseRequest = checkNotNull(success.data).licenseRequest

        return when (val keyResponse = drmServerApi.sendModularKeyRequest(licenseRequest, keyRequest)) {
            is BlockingResponse.Success -> {
                val data = keyResponse.data
                // provideKeyResponse returns the key set id. A null result is mapped through
                // MissingProvisionResponse to its own reason code.
                session.storeKeyResponse(data)
                    ?: throw LicenseAcquisitionException.toModularDrm(MissingProvisionResponse())
            }
            is BlockingResponse.Error -> throw apiError(keyResponse)
        }
    }

    private fun apiError(e: BlockingResponse.Error<*>): LicenseAcquisitionException {
        logger.error("We have experienced network issues $e")
        return LicenseAcquisitionException.ApiIssue(e)
    }

    companion object {
        private const val MIME_TYPE = "video/mp4"
    }
}
