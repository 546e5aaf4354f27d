/*
 * Binds one license request to a DRM callback. Key requests go to that request's license URL, and
 * if every retry fails the error surfaces as KeyRequestException. Provisioning is inherited from
 * the base class.
 */
package com.raltemex.lib.singleplayer.drm

import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.singleplayer.entity.LicenseRequest2
import java.util.UUID

internal class LicenseDrm(
    showmaxApi: RepositoryApi,
    private val licenseRequest: LicenseRequest2
) : AbstractModularDrm(showmaxApi) {

    /**
     * Sends the key request data to licenseRequest.licenseRequestUrl through the retrying requestLicense.
     */
    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray =
        requestLicense(licenseRequest.licenseRequestUrl, request.data)
}
