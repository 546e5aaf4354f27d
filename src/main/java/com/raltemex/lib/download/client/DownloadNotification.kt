package com.raltemex.lib.download.client

/**
 * Status notification data.
 */
data class DownloadNotification(

        /**
         * Notification title.
         */
        val title: String,

        /**
         * Notification text, may be `null`.
         */
        val description: String?,

        /**
         * Notification icon URI, may be `null`.
         */
        val iconUri: String?
)
