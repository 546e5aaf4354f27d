package com.raltemex.lib.download.client

/**
 * Represents a download that had errors on initialization and couldn't start.
 */
data class InitErrorDownload(

        /**
         * Local identifier of this download.
         */
        override val localId: String,

        /**
         * Identifier of the asset to download.
         */
        override val assetId: String,

        /**
         * Identifier of the user that owns the download.
         */
        override val userId: String,

        /**
         * Localized error message to be presented to the user.
         */
        val localizedMessage: String,

        /**
         * Cause of the failure.
         */
        val type: Type

) : Download(localId, assetId, userId) {

    /** The type of the [InitErrorDownload]. */
    enum class Type {

        /** Insufficient space for downloading the asset. */
        INSUFFICIENT_SPACE,

        /** Storage is not available at the moment. */
        STORAGE_NOT_AVAILABLE,

        /** Creation of download directory failed */
        DOWNLOAD_DIR_CREATION_FAILURE
    }
}
