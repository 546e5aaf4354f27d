/*
 * Request base that dispatches acquisition back to the service by subtype.
 */
package com.raltemex.lib.download.drm

abstract class LicenseRequest() {
    abstract fun acquireOfflineLicense(service: LicenseAcquisitionService): OfflineLicense
    abstract val assetData: AssetData
}
