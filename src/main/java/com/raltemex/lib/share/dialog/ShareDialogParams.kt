package com.raltemex.lib.share.dialog

import android.os.Parcelable
import com.raltemex.lib.pojo.catalogue.ShareAssetData
import kotlinx.parcelize.Parcelize

/**
 * What [ShareActivity] was opened with.
 */
@Parcelize
data class ShareDialogParams(
    val location: String,
    val url: String?,
    val watchingProgress: Long?,
    val fromPlayer: Boolean,
    val shareAssetData: ShareAssetData?,
) : Parcelable
