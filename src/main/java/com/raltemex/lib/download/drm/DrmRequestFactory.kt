package com.raltemex.lib.download.drm

import android.drm.DrmInfoRequest
import android.net.Uri
import com.raltemex.lib.info.AuthenticationInfo
import com.raltemex.lib.info.DeviceInfo
import java.util.Locale

class DrmRequestFactory(
    private val descriptorProvider: DescriptorProvider,
    private val deviceInfo: DeviceInfo,
    private val authenticationInfo: AuthenticationInfo,
    private val drmUrls: DrmUrls
) {
    /**
     * Creates request for registration of the DRM Manager. See [DrmManagerClient.acquireDrmInfo].
     *
     * @return created request
     */
    fun createRegistrationInfoRequest(): DrmInfoRequest {
        val request = DrmInfoRequest(
            DrmInfoRequest.TYPE_REGISTRATION_INFO,
            MIME_TYPE
        )
        request.put(DrmConstants.Widevine.PORTAL_KEY, DRM_PORTAL)
        return request
    }

    /**
     * Create request for offline license acquisition for specifies drmAsset. See [DrmManagerClient.acquireDrmInfo].
     *
     * @param asset asset which we need offline license for
     * @return created request
     */
    fun createAcquireLicenseRequest(asset: DrmAsset): DrmInfoRequest {
        // Rights acquisition request carrying server URL, portal, device ID, asset path, license
        // type and user data.
        val request = DrmInfoRequest(
            DrmInfoRequest.TYPE_RIGHTS_ACQUISITION_INFO,
            MIME_TYPE
        )
        request.put(DrmConstants.Widevine.SERVER_KEY, drmUrls.widevineClassicUrl())
        request.put(DrmConstants.Widevine.PORTAL_KEY, DRM_PORTAL)
        request.put(DrmConstants.Widevine.DEVICE_ID_KEY, deviceInfo.code)

        val uri = Uri.parse(asset.uri)
        request.put(DrmConstants.Widevine.ASSET_URI_KEY, uri.path)

        // The license type is sent as the decimal string of its numeric value.
        request.put(DrmConstants.Widevine.LICENSE_TYPE_KEY, asset.licenseType.value.toString())
        request.put(DrmConstants.Widevine.USER_DATA_KEY, generateUserData(asset))
        return request
    }

    /**
     * Create request for offline license acquisition for specified drmAsset and local file.
     * See [DrmManagerClient.acquireDrmInfo].
     *
     * @param asset asset which we need offline license for
     * @return created request
     */
    fun createLocalAcquireLicenseRequest(asset: DrmAsset): DrmInfoRequest {
        // The descriptor is obtained first, so a missing or invalid file throws
        // ContentDescriptorException before any request is built.
        val descriptor = descriptorProvider.provide(asset.uri)
        val request = createAcquireLicenseRequest(asset)
        // The descriptor is passed as its toString() form, since request values here are strings.
        request.put(DrmConstants.DESCRIPTOR_KEY, descriptor.toString())
        return request
    }

    private fun generateUserData(asset: DrmAsset): String {
        // Locale.ENGLISH keeps the formatting independent of the device locale. Values are
        // inserted as given, e.g. userId "u1" and license request "abc" give
        // {"userId":"u1","sessionId":"default","license_request":"abc"}.
        return String.format(
            Locale.ENGLISH,
            DATA_JSON,
            authenticationInfo.userId,
            asset.licenseRequest
        )
    }

    companion object {
        private const val DRM_PORTAL = "WIDEVINE_PORTAL_PLACEHOLDER"
        private const val MIME_TYPE = "video/wvm"
        private const val DATA_JSON =
            "{\"userId\":\"%s\",\"sessionId\":\"default\",\"license_request\":\"%s\"}"
    }
}
