package com.raltemex.lib.download.drm

import android.media.MediaDrm
import android.os.Build
import com.raltemex.lib.log.AppLogger

/**
 * This is a delegate class of already opened media drm session. It holds all necessary information to generate
 * the offline license request locally.
 *
 * DO NOT use the instance of this class after it's MediaDrm is closed.
 */
internal class ModularDrmSession(
    private val mediaDrm: MediaDrm,
    private val sessionId: ByteArray,
    private val logger: AppLogger,
) : AutoCloseable {

    /**
     * Failures are logged, not thrown, so closing cannot hide an exception raised while the
     * session was in use.
     */
    override fun close() {
        try {
            mediaDrm.closeSession(sessionId)
            // From API 28, MediaDrm.close replaces the deprecated release.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mediaDrm.close()
            } else {
                @Suppress("DEPRECATION")
                mediaDrm.release()
            }

        } catch (e: Throwable) {
            logger.errorWithThrowable("failed to close media drm object", e)
        }
    }

    /**
     * An offline key type makes the stored response yield a key set id that remains on the device.
     */
    fun getOfflineKeyRequest(initData: ByteArray, mimeType: String): ByteArray {
        val keyRequest = mediaDrm.getKeyRequest(
            sessionId,
            initData,
            mimeType,
            MediaDrm.KEY_TYPE_OFFLINE,
            null
        )

        return keyRequest.data
    }

    fun storeKeyResponse(keyResponse: ByteArray): ByteArray? {
        // Returns the key set id for offline keys. It may be null.
        return mediaDrm.provideKeyResponse(sessionId, keyResponse)
    }
}
