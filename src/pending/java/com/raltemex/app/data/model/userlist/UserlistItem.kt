/*
 * Holds one entry of a user list: progress as a raw value and as a percentage, the asset id, and
 * optional encoding task, subtitles, asset shadow and timestamp fields.
 */
package com.raltemex.app.data.model.userlist

import com.raltemex.app.data.model.catalogue.AssetShadow

data class UserlistItem(
    val progress: Long,
    val progressPercent: Float,
    val assetId: String,
    val encodingTaskId: String? = null,
    val subtitlesId: String? = null,
    val assetShadow: AssetShadow? = null,
    val updatedAt: String? = null,
    val createdAt: String? = null)
