package com.raltemex.lib.share.dialog

import android.graphics.drawable.Drawable

/**
 * An installed app that can take the shared link.
 */
data class ShareOption(
    val packageName: String,
    val label: String,
    val icon: Drawable?,
)
