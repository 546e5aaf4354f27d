/*
 * Decodes stored secret strings by Base64-decoding each one and XORing it with a fixed key,
 * caching each result by its input string. The client id lookup picks the phone or TV variant from
 * the platform name.
 */
package com.raltemex.lib.utils

import android.util.Base64
import androidx.collection.ArrayMap
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.PlatformInfo
import kotlin.text.Charsets

class SecretsStorage(infoProvider: InfoProvider) {
    private val store = ArrayMap<String, String>()

    private val platformInfo: PlatformInfo = infoProvider.getPlatformInfo()
    /**
     * Decoded on the first getSecret call and reused after that.
     */
    private val fingerPrint: ByteArray by lazy {
        Base64.decode(
            "zNQSPICIqftvoxiiRP5i8/DTOFE=",
            Base64.DEFAULT
        )
    }

    /**
     * The lookup and the store happen under one lock, because ArrayMap is not thread-safe and
     * concurrent callers could otherwise race.
     */
    @Synchronized
    private fun getSecret(secretToDecode: String): String {
        return store[secretToDecode] ?: xorDecrypt(secretToDecode, fingerPrint).also {
            store[secretToDecode] = it
        }
    }

    fun getPlatformSecretClientId(): String {
        // Only the exact platform value "android" picks the phone id, and any other value picks
        // the TV id.
        return if ("android" == platformInfo.platform) {
            getSecureClientId()
        } else {
            getSecureClientIdTv()
        }
    }

    fun getSecureClientId(): String {
        return getSecret("")
    }

    fun getSecureClientIdTv(): String {
        return getSecret("")
    }

    fun getSecureClientSecret(): String {
        return getSecret("")
    }

    fun getSecureClientSecretTv(): String {
        return getSecret("")
    }

    fun getSecureSuperDuperPassword(): String {
        return getSecret("")
    }

    val secureClientIdTv: String
        @JvmName("secureClientIdTv") get() = getSecureClientIdTv()

    val secureClientSecretTv: String
        @JvmName("secureClientSecretTv") get() = getSecureClientSecretTv()

    val secureSuperDuperPassword: String
        @JvmName("secureSuperDuperPassword") get() = getSecureSuperDuperPassword()

    companion object {
        fun xorDecrypt(
            secretToDecode: String,
            key: ByteArray,
            decodeFunc: (String) -> ByteArray = { Base64.decode(it, Base64.DEFAULT) },
        ): String {
            val encrypted = decodeFunc(secretToDecode)
            // Key bytes repeat cyclically: with a 4-byte key, the input byte at index 4 is XORed
            // with key byte 0. The XORed bytes are read as UTF-8 text.
            return ByteArray(encrypted.size) {
                (key[it % key.size].toInt() xor encrypted[it].toInt()).toByte()
            }.toString(Charsets.UTF_8)
        }
    }
}
