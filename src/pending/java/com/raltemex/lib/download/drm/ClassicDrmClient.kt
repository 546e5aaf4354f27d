/*
 * Runs each DRM operation in its own session, created from the factory and closed by use, so the
 * platform client is released even when the call throws. Rights acquisitions pass through
 * checkEvent. On an unknown error, checkEvent asks the still-open session whether the device is
 * provisioned and, if it is not, reports a provisioning error instead.
 */
package com.raltemex.lib.download.drm

import android.content.Context
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.log.Logger

class ClassicDrmClient(
  private val sessionFactory: ClassicDrmSession.Factory,
  private val logger: Logger
) {

  fun acquireLocalRights(asset: DrmAsset): DrmResponse {
    val session = sessionFactory.newSession()
    return session.use {
      val event = it.acquireLocalRights(asset)
      // checkEvent runs inside use so it can still query the session before close releases it.
      checkEvent(it, event)
    }
  }

  fun acquireStreamingRights(asset: DrmAsset): DrmResponse {
    val session = sessionFactory.newSession()
    return session.use {
      val event = it.acquireStreamingRights(asset)
      checkEvent(it, event)
    }
  }

  /**
   * Removal results are returned as mapped, without the provisioning check.
   */
  fun removeLicense(pathUri: String): DrmResponse =
    sessionFactory.newSession().use { session ->
      val event = session.removeRights(pathUri)
      DrmResponse.from(event)
    }

  private fun checkEvent(
    session: ClassicDrmSession,
    event: ClassicDrmEvent
  ): DrmResponse {
    var drmResponse = DrmResponse.from(event)

    if (event.isUnknownError()) {
      logger.w("Failed to get WV classic license: \n$drmResponse")
      // Possibility for provisioning issue

      if (!session.isDeviceProvisioned()) {
        // Only the error kind changes; the original message is kept.
        drmResponse = DrmResponse(
          ClassicDrmEvent.ErrorType.ERROR_NOT_PROVISIONED_DEVICE,
          event.message
        )
      }
    }

    return drmResponse
  }

  companion object {
    @JvmStatic
    fun create(
      context: Context,
      provider: InfoProvider,
      logger: Logger
    ): ClassicDrmClient {
      val descriptorProvider =
        DescriptorProvider(context)
      val urls = DrmUrls(provider)
      val requestFactory = DrmRequestFactory(
        descriptorProvider,
        provider.deviceInfo,
        provider.authenticationInfo,
        urls
      )

      val factory = ClassicDrmSession
        .Factory(context, requestFactory, EventMapper.INSTANCE, logger)

      return ClassicDrmClient(factory, logger)
    }
  }
}
