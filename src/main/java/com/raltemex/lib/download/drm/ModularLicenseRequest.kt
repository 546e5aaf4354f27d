/*
 * Request subtype that routes acquisition to the service's modular method and carries a protection
 * header alongside the asset data.
 */
package com.raltemex.lib.download.drm

data class ModularLicenseRequest(
    val protectionHeader: String,
    override val assetData: AssetData,
): LicenseRequest() {
    override fun acquireOfflineLicense(service: LicenseAcquisitionService): OfflineLicense {
        return service.acquireOfflineLicenseInternal(this)
    }
}
