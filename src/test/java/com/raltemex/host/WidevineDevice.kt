package com.raltemex.host

import android.media.DeniedByServerException
import android.media.MediaDrm
import com.google.android.exoplayer2.C
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.util.ReflectionHelpers
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * A stand-in for the device's platform DRM (`android.media.MediaDrm` with Widevine), which Robolectric leaves without an
 * implementation: a plain Robolectric shadow, registered for every run and test in robolectric.properties. It has only
 * the members that the app, ExoPlayer's `FrameworkMediaDrm` and `OfflineLicenseHelper` call: Widevine supported, an
 * already provisioned device, sessions, a key request that carries the init data, and the licences the licence server
 * sends. It makes up no licence: a key set id and the remaining time come only from a licence response (the stub
 * server's `STUB-LICENCE` text: its type, its duration in seconds, then its signature), and a refused licence leaves
 * no key.
 */
@Implements(MediaDrm::class)
class WidevineDevice {
    /** A licence that a session holds: offline ones stay on the device under their key set id. */
    private class Licence(val offline: Boolean, val endsAtMs: Long)

    private class Session(var keyType: Int = MediaDrm.KEY_TYPE_STREAMING, var licence: Licence? = null)

    private val sessions = ConcurrentHashMap<ByteBuffer, Session>()

    private fun session(id: ByteArray) = sessions[ByteBuffer.wrap(id)] ?: throw IllegalStateException("no open session")

    @Implementation
    protected fun openSessionNative(level: Int): ByteArray =
        ByteBuffer.allocate(4).putInt(nextSession.incrementAndGet()).array().also { sessions[ByteBuffer.wrap(it)] = Session() }

    @Implementation
    protected fun closeSessionNative(sessionId: ByteArray) {
        sessions.remove(ByteBuffer.wrap(sessionId))
    }

    /** The challenge: the key type, then the init data (a PSSH box). */
    @Implementation
    protected fun getKeyRequest(scope: ByteArray, init: ByteArray?, mimeType: String?, keyType: Int,
                                optional: HashMap<String, String>?): MediaDrm.KeyRequest {
        session(scope).keyType = keyType
        val type = if (keyType == MediaDrm.KEY_TYPE_OFFLINE) "offline" else "streaming"
        return ReflectionHelpers.callConstructor(MediaDrm.KeyRequest::class.java).also {
            ReflectionHelpers.setField(it, "mData", "STUB-CHALLENGE $type\n".toByteArray() + (init ?: ByteArray(0)))
            ReflectionHelpers.setField(it, "mDefaultUrl", "")
            ReflectionHelpers.setField(it, "mRequestType", MediaDrm.KeyRequest.REQUEST_TYPE_INITIAL)
        }
    }

    /** Takes the licence server's answer; for offline keys returns the key set id, the licence's signature. */
    @Implementation
    protected fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray {
        val text = String(response, Charsets.ISO_8859_1)
        val head = text.split('\n', limit = 4)
        val duration = head.getOrNull(2)?.removePrefix("duration=")?.toLongOrNull()
        if (head.size < 4 || head[0] != "STUB-LICENCE" || duration == null || head[3].isEmpty()) {
            throw DeniedByServerException("the response is not a licence")
        }
        val session = session(scope)
        val offline = head[1] == "type=offline"
        if (offline != (session.keyType == MediaDrm.KEY_TYPE_OFFLINE)) throw DeniedByServerException("the licence is for other keys")
        val licence = Licence(offline, System.currentTimeMillis() + duration * 1000)
        session.licence = licence
        if (!offline) return ByteArray(0)
        val keySetId = head[3].toByteArray(Charsets.ISO_8859_1)
        stored[ByteBuffer.wrap(keySetId)] = licence
        return keySetId
    }

    @Implementation
    protected fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        session(sessionId).licence = stored[ByteBuffer.wrap(keySetId)] ?: throw IllegalArgumentException("unknown key set id")
    }

    @Implementation
    protected fun removeKeys(sessionId: ByteArray) {
        session(sessionId).licence = null
    }

    /** The session's licence: its type and its remaining time in seconds (none left once it has ended). */
    @Implementation
    protected fun queryKeyStatus(sessionId: ByteArray): HashMap<String, String> {
        val licence = session(sessionId).licence ?: return HashMap()
        val left = ((licence.endsAtMs - System.currentTimeMillis()) / 1000).coerceAtLeast(0).toString()
        return hashMapOf("LicenseType" to if (licence.offline) "Offline" else "Streaming",
            "LicenseDurationRemaining" to left, "PlaybackDurationRemaining" to left)
    }

    @Implementation
    protected fun getProvisionRequest(): MediaDrm.ProvisionRequest =
        ReflectionHelpers.callConstructor(MediaDrm.ProvisionRequest::class.java).also {
            ReflectionHelpers.setField(it, "mData", "STUB-PROVISION".toByteArray())
            ReflectionHelpers.setField(it, "mDefaultUrl", "https://www.googleapis.com/certificateprovisioning/v1/devicecertificates/create")
        }

    @Implementation
    protected fun provideProvisionResponse(response: ByteArray) {
        if (response.isEmpty()) throw DeniedByServerException("empty provisioning response")
    }

    @Implementation
    protected fun getPropertyString(name: String): String = properties[name] ?: throw IllegalArgumentException("no property $name")

    @Implementation
    protected fun getPropertyByteArray(name: String): ByteArray =
        if (name == "deviceUniqueId") "stub-widevine-device".toByteArray() else throw IllegalArgumentException("no property $name")

    companion object {
        private val nextSession = AtomicInteger()

        /** The device's offline licences, by key set id. */
        private val stored = ConcurrentHashMap<ByteBuffer, Licence>()

        private val properties = mapOf("vendor" to "Google", "version" to "16.0.0", "description" to "Widevine CDM",
            "algorithms" to "AES/CBC/NoPadding,HmacSHA256", "systemId" to "4464",
            "securityLevel" to "L1", "hdcpLevel" to "HDCP-1.4", "maxHdcpLevel" to "HDCP-2.2")

        @JvmStatic @Implementation
        fun isCryptoSchemeSupported(uuid: UUID): Boolean = uuid == C.WIDEVINE_UUID

        /** Each test is a new device. */
        @JvmStatic @Resetter
        fun reset() {
            stored.clear()
        }
    }
}
