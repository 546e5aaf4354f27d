package com.raltemex.lib.download.client

import com.raltemex.lib.info.UserSessionStore

/**
 * Builds [Query] instances for the current user.
 */
open class QueryBuilder constructor(private val userSessionStore: UserSessionStore) {

    /**
     * Build query for getting all active downloads for given user and asset.
     *
     * @param assetId Asset ID
     * @param videoId Video ID
     * @return [Query] for user, asset and active downloads
     */
    @JvmOverloads
    open fun downloadForAsset(assetId: String, videoId: String? = null): Query =
        Query.onlyActive().copy(
            masterUserId = userSessionStore.current.masterId,
            assetId = assetId,
            videoId = videoId
        )

    /**
     * Build query for getting all active downloads for given user.
     *
     * @return [Query] for user and active downloads
     */
    fun downloadForUser() =
        Query.onlyActive().copy(
            masterUserId = userSessionStore.current.masterId
        )
}
