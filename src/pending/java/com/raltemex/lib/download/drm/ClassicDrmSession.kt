/*
 * Turns the platform DRM manager's listener-based calls into blocking calls that each return one
 * ClassicDrmEvent. Every acquire or remove call installs new info and error listeners that share a
 * one-count latch, starts the platform call, then waits up to timeoutThreshold for either listener
 * to capture an event. The listeners are set on the single client per call, so a later call
 * replaces an earlier call's listeners. The session owns its DrmManagerClient and releases it in
 * close.
 */
package com.raltemex.lib.download.drm

import android.annotation.SuppressLint
import android.content.Context
import android.drm.DrmErrorEvent
import android.drm.DrmInfoEvent
import android.drm.DrmInfoRequest
import android.drm.DrmManagerClient
import com.raltemex.lib.log.Logger
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@SuppressLint("NewApi")
class ClassicDrmSession(
  private val client: DrmManagerClient,
  private val requestFactory: DrmRequestFactory,
  private val eventMapper: EventMapper,
  private val logger: Logger,
  private val timeoutThreshold: Long
) : AutoCloseable {

  /**
   * Sends a registration info request and parses the status key of the reply as an integer.
   * DEVICE_IS_PROVISIONED and DEVICE_IS_PROVISIONED_SD_ONLY give true, while
   * DEVICE_IS_NOT_PROVISIONED, any other code or a null reply give false.
   */
  fun isDeviceProvisioned(): Boolean {
    val drmInfoRequest = requestFactory.createRegistrationInfoRequest()
    val attributes = dumpParams(drmInfoRequest)
    logger.d("Request drm info with params: $attributes")

    val result = client.acquireDrmInfo(drmInfoRequest) ?: return false

    return when ((result["WVDrmInfoRequestStatusKey"] as String).toInt()) {
      DEVICE_IS_NOT_PROVISIONED -> {
        logger.d("Device is not provisioned!")
        false
      }
      DEVICE_IS_PROVISIONED_SD_ONLY -> {
        logger.d("Device is only field provisioned!")
        true
      }
      DEVICE_IS_PROVISIONED -> {
        logger.d("Device is provisioned!")
        true
      }
      else -> false
    }
  }

  @Throws(ContentDescriptorException::class)
  fun acquireLocalRights(asset: DrmAsset): ClassicDrmEvent {
    val request = requestFactory.createLocalAcquireLicenseRequest(asset)
    logAcquireRightsRequest(asset, request)
    return acquireRights(asset, request)
  }

  @Throws(ContentDescriptorException::class)
  fun acquireStreamingRights(asset: DrmAsset): ClassicDrmEvent {
    val request = requestFactory.createAcquireLicenseRequest(asset)
    logAcquireRightsRequest(asset, request)
    return acquireRights(asset, request)
  }

  private fun logAcquireRightsRequest(asset: DrmAsset, request: DrmInfoRequest) {
    val attributes = dumpParams(request)
    logger.d("Requesting rights for asset: $asset\n with params $attributes")
  }

  fun acquireRights(asset: DrmAsset, request: DrmInfoRequest): ClassicDrmEvent {
    val signal = CountDownLatch(1)
    // Only an info event whose status is STATUS_RIGHTS_INSTALLED releases the latch; the general
    // event listener set below only logs.
    val infoListener =
      InfoEventHolder(logger, eventMapper, ClassicDrmEvent.Status.STATUS_RIGHTS_INSTALLED, signal)
        .also {
          client.setOnInfoListener(it)
        }
    val errorListener =
      ErrorEventHolder(logger, eventMapper, signal).also { client.setOnErrorListener(it) }

    client.setOnEventListener { _, event ->
      val drmEvent = eventMapper.toDomainEntity(event)
      logger.d("WV DrmClient eventListener produced event: $drmEvent \n for asset $asset")
    }
    // The listeners are set before this call, so an event fired while it runs still reaches them.
    val result = client.acquireRights(request)
    // A synchronous ERROR_UNKNOWN result returns at once and skips the wait.
    if (result == DrmManagerClient.ERROR_UNKNOWN) {
      return ClassicDrmEvent(ClassicDrmEvent.ErrorType.ERROR_UNKNOWN)
    }
    return awaitForResponse(signal, infoListener, errorListener)
  }

  /**
   * Same flow as acquireRights, but waits for STATUS_RIGHTS_REMOVED and does not read the result
   * of removeRights, so a failure shows only as an error event or a timeout.
   */
  fun removeRights(pathUri: String): ClassicDrmEvent {
    val signal = CountDownLatch(1)
    val infoListener =
      InfoEventHolder(logger, eventMapper, ClassicDrmEvent.Status.STATUS_RIGHTS_REMOVED, signal)
        .also { client.setOnInfoListener(it) }
    val errorListener =
      ErrorEventHolder(logger, eventMapper, signal)
        .also { client.setOnErrorListener(it) }

    client.removeRights(pathUri)
    return awaitForResponse(signal, infoListener, errorListener)
  }

  override fun close() {
    client.release()
  }

  /**
   * Copies each key and value of the request into a map that is used only for debug logging.
   */
  private fun dumpParams(request: DrmInfoRequest): Map<String, Any> {
    val result = HashMap<String, Any>()

    val iterator = request.keyIterator()
    while (iterator.hasNext()) {
      val key = iterator.next()
      val value = request[key]

      result[key] = value
    }
    return result
  }

  private fun awaitForResponse(
    signal: CountDownLatch,
    infoListener: InfoEventHolder,
    errorListener: ErrorEventHolder
  ): ClassicDrmEvent {
    try {
      // The boolean from await is not read; the captured events decide the result, so a timeout
      // falls through with both captures null.
      signal.await(timeoutThreshold, TimeUnit.MILLISECONDS)
    } catch (ie: InterruptedException) {
      // An interrupt during the wait is reported as a timeout that carries the exception message.
      return ClassicDrmEvent(ClassicDrmEvent.ErrorType.ERROR_TIMED_OUT, ie.message)
    }

    return with(infoListener) {
      // An info capture wins over an error capture; if neither exists, the result is
      // ERROR_TIMED_OUT with no message.
      capturedEvent ?: errorListener.capturedEvent ?: ClassicDrmEvent(
          ClassicDrmEvent.ErrorType.ERROR_TIMED_OUT
        )
    }
  }

  internal class InfoEventHolder(
    private val logger: Logger,
    private val eventMapper: EventMapper,
    private val monitoringEvent: ClassicDrmEvent.Status,
    private val latch: CountDownLatch
  ) : DrmManagerClient.OnInfoListener {
    var capturedEvent: ClassicDrmEvent? = null

    override fun onInfo(client: DrmManagerClient, event: DrmInfoEvent) {
      val drmEvent = eventMapper.toDomainEntity(event)
      logger.d("WV DrmClient infoListener produced info event: $drmEvent")
      // Unrelated info, for example INFO_DRM_INFO_PROCESSED while waiting for
      // STATUS_RIGHTS_INSTALLED, is only logged and leaves the latch closed.
      if (monitoringEvent == drmEvent.statusType) {
        capturedEvent = drmEvent
        latch.countDown()
      }
    }
  }

  internal class ErrorEventHolder(
    private val logger: Logger,
    private val eventMapper: EventMapper,
    private val latch: CountDownLatch
  ) : DrmManagerClient.OnErrorListener {
    var capturedEvent: ClassicDrmEvent? = null

    override fun onError(client: DrmManagerClient, event: DrmErrorEvent) {
      // Every error event is kept, a later one overwriting an earlier one; countDown on a latch
      // already at zero has no effect.
      capturedEvent = eventMapper.toDomainEntity(event)
      logger.e("WV DrmClient errorListener produced error event: $capturedEvent")
      latch.countDown()
    }
  }

  class Factory(
    private val context: Context,
    private val requestFactory: DrmRequestFactory,
    private val eventMapper: EventMapper,
    private val logger: Logger
  ) {
    /**
     * Each call makes a new DrmManagerClient, so each session must be closed separately.
     */
    fun newSession(): ClassicDrmSession =
      ClassicDrmSession.create(context, requestFactory, eventMapper, logger)
  }

  companion object {
    /**
     * Codes compared against the status key in isDeviceProvisioned.
     */
    const val DEVICE_IS_PROVISIONED = 0
    const val DEVICE_IS_NOT_PROVISIONED = 1
    const val DEVICE_IS_PROVISIONED_SD_ONLY = 2

    @JvmStatic
    fun create(
      context: Context,
      requestFactory: DrmRequestFactory,
      eventMapper: EventMapper,
      logger: Logger
    ): ClassicDrmSession = ClassicDrmSession(
        client = DrmManagerClient(context),
        requestFactory = requestFactory,
        eventMapper = eventMapper,
        logger = logger,
        timeoutThreshold = TimeUnit.MINUTES.toMillis(5)
      )
  }
}
