/*
 * Acquires an offline license by mapping the asset data and sending it to the server for
 * verification. The server's Base64 license request is decoded into a local DrmAsset and handed to
 * the DRM client. Any error kind the client reports becomes a LicenseAcquisitionException. Removal
 * skips the server and goes straight to the client.
 */
package com.raltemex.lib.download.drm

import com.raltemex.lib.download.net.BlockingResponse
import com.raltemex.lib.download.net.ClassicLicenseResponse
import com.util.codec.Base64Util

class ClassicAcquisitionService(
  private val drmServerApi: DrmServerApi,
  private val classicDrmClient: ClassicDrmClient,
  private val downloadDataMapper: DownloadDataMapper
) {

  @Throws(LicenseAcquisitionException::class)
  fun acquireOfflineLicense(request: ClassicLicenseRequest) {
    val (assetId, assetData) = request
    val dataEntity = downloadDataMapper.toDataEntity(assetData)

    try {
      val verifyResponse = drmServerApi.verifyDownload(dataEntity)

      when (verifyResponse) {
        is BlockingResponse.Success -> {
          val request = Base64Util.decodeFromBase64(verifyResponse.data.licenseRequest)
          val asset =
            DrmAsset(assetId, request, DrmAsset.LicenseType.LOCAL)
          // Only the first component, the error kind, is read; a null kind means the rights were
          // installed and the method returns normally.
          val (eventErrorType) = classicDrmClient.acquireLocalRights(asset)

          if (eventErrorType != null) {
            throw LicenseAcquisitionException.Factory.toClassicDrm(eventErrorType)
          }
        }
        else -> throw LicenseAcquisitionException.ApiIssue(
          verifyResponse as BlockingResponse.Error<ClassicLicenseResponse>
        )
      }
    } catch (ce: ContentDescriptorException) {
      // Descriptor failures thrown while acquiring are rethrown as license exceptions built from
      // their reason.
      throw LicenseAcquisitionException.Factory.toClassicDrm(ce.reason)
    }
  }

  /**
   * @param license offline license to be removed from the offline storage
   * @throws LicenseRemovalException when the drm client reports an error while removing the rights
   */
  @Throws(LicenseRemovalException::class)
  fun removeLicense(license: ClassicOfflineLicense) {
    // A non-null error kind fails the removal; the message only ends up in the exception text.
    val (eventErrorType, message) = classicDrmClient.removeLicense(license.contentFilePathUri)

    if (eventErrorType != null) {
      throw LicenseRemovalException("Could not remove license received code: $eventErrorType and message: $message")
    }
  }
}
