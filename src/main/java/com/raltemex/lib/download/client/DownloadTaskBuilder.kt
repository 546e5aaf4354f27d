package com.raltemex.lib.download.client

import com.raltemex.lib.info.UserSessionStore

/**
 * Builder of [DownloadTask] to make widevine mpd modular.
 */
open class DownloadTaskBuilder(
    private val userSessionStore: UserSessionStore,
) {

    /**
     * @throws IllegalStateException when session is invalid or missing the user ids required
     * to start the download.
     */
    open fun widevineModularTask(protectionHeader: String): DownloadTask.Builder {
        val current = userSessionStore.current
        // Reject the session here so a task never gets built with null user ids, which would
        // otherwise fail later in build().
        if (current.hasNoAccessToken() || current.userId == null || current.masterId == null) {
            throw IllegalStateException(
                "Session invalid can not start download. " +
                    "Check session before starting download!",
            )
        }
        // downloadVariant and assetNetwork stay null; the caller must set them before build() or
        // it throws.
        return DownloadTask.builder {
            codec = "H.264"
            encodingFormatSlug = "mpd_widevine_modular"
            pssh = protectionHeader
            userId = current.userId
            masterUserId = current.masterId
        }
    }
}
