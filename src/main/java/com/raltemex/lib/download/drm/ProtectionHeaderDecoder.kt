/*
 * Turns a Base64 protection-header string into raw bytes through a replaceable decoder whose
 * default uses Android's Base64 with default flags.
 */
package com.raltemex.lib.download.drm

import android.util.Base64

abstract class ProtectionHeaderDecoder {
    abstract fun decode(pssh: String): ByteArray

    companion object {

        /**
         * A var, so callers can assign another implementation that then serves every later decode
         * in place of AndroidImpl.
         */
        var INSTANCE: ProtectionHeaderDecoder = AndroidImpl()
    }

    class AndroidImpl : ProtectionHeaderDecoder() {

        override fun decode(pssh: String): ByteArray {
            return Base64.decode(pssh, Base64.DEFAULT)
        }
    }
}
