/*
 * Describes one share session: its id, context label, optional resulting URL and optional message
 * resource.
 */
package com.raltemex.lib.share.dialog

import androidx.annotation.StringRes

data class ShareProperties(
    val url: String? = null,
    val id: String,
    val context: String,
    @StringRes
    val message: Int? = null,
)
