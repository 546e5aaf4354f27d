/*
 * Provides a device code that stays the same across calls. The code is cached in memory and
 * persisted in private preferences, and it is generated only when neither place holds one.
 * Generation hashes ANDROID_ID with SHA-1, or hashes a random UUID when ANDROID_ID is unusable.
 * get() is synchronized, so concurrent first calls produce and save a single code.
 */
package com.raltemex.lib.info

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.annotation.VisibleForTesting
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

class DeviceCode(private val context: Context) {

    companion object {
        const val SHARED_PREFS_NAME = "shared.prefs.name.device.id"
        const val SHARED_PREFS_KEY_DEVICE_ID = "shared.prefs.key.device.id"
    }

    @VisibleForTesting
    var code: String? = null

    @SuppressLint("HardwareIds")
    private fun generate(): String {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        return if (id == null ||
            "9774d56d682e549c" == id
        ) { // a missing ANDROID_ID or this fixed value is replaced by a random id
            hash(UUID.randomUUID().toString())
        } else {
            hash(id)
        }
    }

    private fun hash(uniqueID: String): String {
        val sb = StringBuilder()
        try {
            val md = MessageDigest.getInstance("SHA-1")
            val bytes = uniqueID.toByteArray(charset("UTF-8"))
            val sha1 = md.digest(bytes)

            for (elem in sha1) {
                // %02X prints each signed byte as two uppercase hex digits, so -1 becomes FF. The
                // 20 digest bytes therefore give 40 characters.
                sb.append(String.format("%02X", elem))
            }
        } catch (e: NoSuchAlgorithmException) {
            // If SHA-1 is unavailable, the input is returned unhashed.
            return uniqueID
        } catch (e: UnsupportedEncodingException) {
            return uniqueID
        }

        return sb.toString()
    }

    private fun load(): String? =
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).getString(SHARED_PREFS_KEY_DEVICE_ID, null)

    private fun save(code: String) {
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(SHARED_PREFS_KEY_DEVICE_ID, code).apply()
    }

    @Synchronized
    fun get(): String {
        var code = code
        if (code.isNullOrEmpty()) {
            code = load()

            if (code == null) {
                code = generate()
                save(code)
            }
            // The code is cached only after it is loaded or generated, so later calls skip the
            // preferences read.
            this.code = code
        }

        return this.code ?: ""
    }
}
