package com.raltemex.lib.download.client

/**
 * Base for different download states.
 *
 * @param localId identification of asset inside local downloads module.
 * @param assetId identification of downloaded asset.
 * @param userId of the profile who started this download aka owner.
 */
sealed class Download(
    open val localId: String,
    open val assetId: String,
    open val userId: String,
)
