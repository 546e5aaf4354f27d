package com.raltemex.lib.download.client

/**
 * Structure holding info required for offline license to be valid after download.
 */
sealed class DrmInfo {

    /**
     * Info about drm used for widevine modular flavour.
     *
     * @param keySetId Id returned from offline license.
     */
    data class WvnModular(private val keySetId: ByteArray) : DrmInfo() {

        /**
         * Compares array contents, because data class equality on a ByteArray compares references;
         * hashCode uses contentHashCode to match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as WvnModular

            if (!keySetId.contentEquals(other.keySetId)) return false

            return true
        }

        /**
         * Returns a copy, so callers cannot change the stored key set id.
         */
        fun getOfflineLicenseId(): ByteArray = keySetId.clone()

        override fun hashCode(): Int {
            return keySetId.contentHashCode()
        }
    }
}
