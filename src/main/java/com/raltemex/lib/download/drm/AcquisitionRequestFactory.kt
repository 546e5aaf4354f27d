package com.raltemex.lib.download.drm

import com.raltemex.lib.info.UserSessionStore

/**
 * Factory for creating acquisition requests using required dependencies.
 */
open class AcquisitionRequestFactory(
    private val headerDecoder: ProtectionHeaderDecoder,
    private val downloadDataMapper: DownloadDataMapper,
    private val userSessionStore: UserSessionStore
) {
    /**
     * Creates a new request for offline acquisition.
     */
    open fun newRequest(request: ModularLicenseRequest): AcquisitionRequest =
        AcquisitionRequest(
            downloadDataMapper.toDataEntity(request.assetData),
            headerDecoder.decode(request.protectionHeader),
            userSessionStore.current.parentalPin
        )
}
