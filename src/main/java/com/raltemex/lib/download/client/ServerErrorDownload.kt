/*
 * Describes a download that failed with a server-reported error, holding the code, an optional
 * reason and a display message next to the shared download fields. Instances come from a Builder
 * that a lambda fills in; build requires every field except reason to be set.
 */
package com.raltemex.lib.download.client

import java.util.Date

internal data class ServerErrorDownload(
        val code: String,
        val reason: String?,
        val localizedMessage: String,
        override val assetId: String,
        override val userId: String,
        override val localId: String,
        override val videoId: String,
        override val sizeInBytes: Long,
        override val createdAt: Date,
        override val downloadsApi: Downloads
) : ErrorDownload(assetId, userId, localId, videoId, sizeInBytes, createdAt, downloadsApi) {

    override val isRecoverable
        get() = try {
            // Only a numeric code equal to 401 is recoverable: "401" gives true, "500" gives
            // false, and a non-numeric code such as "abc" throws and falls through to false.
            code.toInt() == 401
        } catch (e: NumberFormatException) {
            false
        }

    internal class Builder : LocalDownload.Builder() {
        var code: String? = null
        var reason: String? = null
        var localizedMessage: String? = null
        /**
         * Throws NullPointerException if any field other than reason is still null.
         */
        fun build(): ServerErrorDownload = ServerErrorDownload(code!!, reason, localizedMessage!!, assetId!!, userId!!, localId!!, videoId!!, sizeInBytes!!, createdAt!!, downloadsApi!!)
    }

    companion object {

        fun builder(block: Builder.() -> Unit): Builder {
            return Builder().apply(block)
        }
    }
}
