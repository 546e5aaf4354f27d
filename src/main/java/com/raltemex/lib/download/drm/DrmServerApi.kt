/*
 * Makes the DRM and download HTTP calls behind license acquisition, using two services built from
 * one factory. Verification posts a multipart form and returns the parsed license response. The
 * key and provision calls send raw bytes and pass their bodies through one helper that reads them
 * into byte arrays, so each call reports failure as a BlockingResponse error instead of throwing.
 */
package com.raltemex.lib.download.drm

import com.raltemex.lib.download.net.ApiServiceFactory
import com.raltemex.lib.download.net.BlockingResponse
import com.raltemex.lib.download.net.ClassicLicenseResponse
import com.raltemex.lib.repository.network.error.ServiceErrorException
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

internal open class DrmServerApi(
    apiServiceFactory: ApiServiceFactory,
) {

    /**
     * Both services are built once at construction and shared by every call.
     */
    private val drmApi = apiServiceFactory.drmApi()
    private val downloadApi = apiServiceFactory.downloadApi()

    // Drm calls
    private fun extractByteData(response: BlockingResponse<ResponseBody>): BlockingResponse<ByteArray> {
        // Reading the body can still fail after a success. A service error becomes an Api error
        // with its own code, message and request id, and an IOException becomes a connectivity
        // error that keeps the request id. An incoming error is only re-typed.
        return when (response) {
            is BlockingResponse.Success -> {
                val data = response.data
                val requestId = response.showmaxRequestId
                try {
                    BlockingResponse.success(data.bytes(), requestId)
                } catch (e: ServiceErrorException) {
                    val error = e.serviceError
                    BlockingResponse.Error.Api(error.errorCode, error.message, error.showmaxRequestId)
                } catch (e: IOException) {
                    BlockingResponse.connectivity(e, requestId)
                }
            }
            is BlockingResponse.Error ->
                BlockingResponse.adapt(response)
        }
    }

    open fun sendModularKeyRequest(
        licenseRequest: String,
        keyRequest: ByteArray,
    ): BlockingResponse<ByteArray> {
        // The key request bytes are sent as the raw body, and licenseRequest is the value taken
        // from verifyDownload's response.
        val octetSteam = "application/octet-stream".toMediaType()
        val body = keyRequest.toRequestBody(octetSteam)
        return extractByteData(
            drmApi.sendModularKeyRequest(
                licenseRequest = licenseRequest,
                body = body,
            )
        )
    }

    fun sendProvisionRequest(
        provisionUrl: HttpUrl,
        data: ByteArray,
    ): BlockingResponse<ByteArray> {
        // The provision data is decoded as UTF-8 text, because Kotlin's String(ByteArray) uses
        // UTF-8. It travels as the signedRequest query parameter, so the request has no body.
        val url = provisionUrl.newBuilder()
            .addQueryParameter("signedRequest", String(data))
            .build()
        return extractByteData(
            drmApi.sendProvisionKeyRequest(url = url)
        )
    }

    // Download calls
    open fun verifyDownload(
        downloadData: DownloadData,
        parentalPin: String?,
    ): BlockingResponse<ClassicLicenseResponse> {
        // variantId is sent under the packaging_task_id field.
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("asset_id", downloadData.assetId)
            .addFormDataPart("packaging_task_id", downloadData.variantId)
            .addFormDataPart("hw_code", downloadData.deviceCode)
        if (parentalPin != null) {
            form.addFormDataPart("parental_pin", parentalPin) // null = skip
        }

        val body = form.build()
        return downloadApi.verifyDownload(body)
    }
}
