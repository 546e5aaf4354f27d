/*
 * Represents a download in the NEW state, and every field is passed straight to the LocalDownload
 * base constructor. Instances come from the companion builder, which sets the inherited mutable
 * fields inside a lambda.
 */
package com.raltemex.lib.download.client

import java.util.Date

/**
 * {@code Representation} of {@code LocalDownload} in state {@code NEW}.
 *
 * @see LocalDownload
 * @see LocalDownload.Builder
 */
data class NewDownload(
    override val assetId: String,
    override val userId: String,
    override val localId: String,
    override val videoId: String,
    override val sizeInBytes: Long,
    override val createdAt: Date,
    override val downloadsApi: Downloads
) : LocalDownload(assetId, userId, localId, videoId, sizeInBytes, createdAt, downloadsApi) {

    companion object {

        /**
         * Returns the configured Builder rather than a NewDownload, so callers must still call
         * build().
         */
        inline fun builder(block: NewDownload.Builder.() -> Unit) = NewDownload.Builder().apply(block)
    }

    class Builder : LocalDownload.Builder() {

        fun build(): NewDownload {
            // Each !! throws NullPointerException if that inherited field was left null.
            return NewDownload(
                assetId!!,
                userId!!,
                localId!!,
                videoId!!,
                sizeInBytes!!,
                createdAt!!,
                downloadsApi!!
            )
        }
    }
}
