/*
 * Implements the callback factory by building a LicenseDrm for a license request or a KeyDrm for a
 * key id. Both share the RepositoryApi given at construction.
 */
package com.raltemex.lib.singleplayer.drm

import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.singleplayer.ModularDrmCallback
import com.raltemex.lib.singleplayer.entity.LicenseRequest2

class DrmFactory(
    private val showmaxApi: RepositoryApi
) : ModularDrmCallback.Factory {

    override fun createLicenseDrm(licenseRequest: LicenseRequest2): ModularDrmCallback =
        LicenseDrm(showmaxApi, licenseRequest)

    override fun createKeyDrm(keyId: ByteArray): ModularDrmCallback = KeyDrm(showmaxApi, keyId)
}
