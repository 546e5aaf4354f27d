/*
 * Builds the DRM license request for a download from its local variant, always as a modular
 * request that carries the variant's pssh together with asset data derived from that variant.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.drm.AssetData
import com.raltemex.lib.download.drm.LicenseRequest
import com.raltemex.lib.download.drm.ModularLicenseRequest
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalVariant

class DrmLicenseRequestFactory {
    private fun createModularRequest(variant: LocalVariant, pssh: String): LicenseRequest =
            ModularLicenseRequest(pssh, AssetData.from(variant))

    /**
     * Reads the variant once and passes it with its own pssh, so the pssh and the asset data come
     * from the same variant.
     */
    fun createLicenseRequest(download: LocalDownload): LicenseRequest {
        val variant = download.localVariant
        return createModularRequest(variant, variant.pssh)
    }
}
