/*
 * Base class for the ExoPlayer DRM callbacks, sending Widevine license and provisioning traffic
 * through RepositoryApi. Subclasses supply executeKeyRequest and may call requestLicense for the
 * retrying license exchange, while provisioning is shared here. Both paths make blocking network
 * calls, and requestLicense also sleeps between tries, so they hold the calling thread. Failures
 * reach the player wrapped as KeyRequestException or ProvisionRequestException.
 */
package com.raltemex.lib.singleplayer.drm

import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.singleplayer.ModularDrmCallback
import com.raltemex.lib.singleplayer.ProvisionRequestException
import com.raltemex.lib.singleplayer.exceptions.KeyRequestException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.nio.charset.Charset
import java.util.UUID

internal abstract class AbstractModularDrm(
    protected val showmaxApi: RepositoryApi
) : ModularDrmCallback {

    /**
     * Makes at most four attempts. After failures it waits 500, 1000 and 1500 ms, which is 3000 ms
     * in total, and the fourth failure is thrown. An exception that is not a ServiceErrorException
     * has no error code, so it is always retried.
     */
    fun requestLicense(licenseRequest: String, widevineData: ByteArray): ByteArray {
        val body = widevineData.toRequestBody("application/octet-stream".toMediaTypeOrNull())

        var retryCount = 0
        var file: ByteArray
        while (true) {
            try {
                // A null response body makes the !! throw inside the try, so it counts as a failed
                // attempt like any other exception.
                file = showmaxApi.authorizeWidevine(licenseRequest, body).execute().body()!!.bytes()
                break
            } catch (ex: Throwable) {
                if (retryCount < 3
                    && (ex as? ServiceErrorException)?.serviceError?.errorCode != "LIC1033"
                ) {
                    // retry with a growing delay unless the error code is LIC1033
                    retryCount++
                    val timeToWait = 500L * retryCount
                    logger.warnWithThrowable("license request was failed, sleep: ${timeToWait}ms", ex)
                    Thread.sleep(timeToWait)
                } else {
                    throw KeyRequestException(ex)
                }
            }
        }

        if (retryCount > 0) {
            logger.warn("license was obtained after $retryCount repetition")
        }

        return file
    }

    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
        // Decodes the provisioning data as UTF-8 text and appends it to the default URL as a
        // signedRequest parameter after an ampersand. This call is not retried.
        val urlEncodedRequestWithAppendableParam =
            request.defaultUrl + "&signedRequest=" + String(request.data, Charset.forName("UTF-8"))

        return try {
            showmaxApi.provisionModularDrm(urlEncodedRequestWithAppendableParam).execute().body()!!.bytes()
        } catch (ex: Throwable) {
            throw ProvisionRequestException(ex)
        }
    }

    companion object {

        private val logger = AppLogger("AbstractModularDrm")
    }
}
