/*
 * Holds the content file uri for a classic license, and acquisition dispatches to the classic
 * overload of the service.
 */
package com.raltemex.lib.download.drm

data class ClassicLicenseRequest(
    val fileUri: String,
    override val assetData: AssetData
) : LicenseRequest() {
    override fun acquireOfflineLicense(service: LicenseAcquisitionService): OfflineLicense {
        return service.acquireOfflineLicenseInternal(this)
    }
}
