/*
 * Holds one download record as the store keeps it, with timestamps as Date and events as a list.
 * differsFrom and the hand-written equals compare all eleven fields. updateFieldsFrom decides how
 * an incoming copy replaces this one, and it keeps the local playback state over a remote ready
 * state.
 */
package com.raltemex.lib.download.store

import java.util.Date

data class RemoteDownload(
    val remoteId: String,
    val userId: String,
    val assetId: String,
    val deviceId: String? = null,
    val state: String,
    val progress: Int? = null,
    val createdAt: Date,
    val updatedAt: Date,
    val expiresAt: Date?,
    val availableEvents: List<String> = emptyList(),
    val viewValidity: Long?
) {

    /**
     * True when any field differs, viewValidity included, because it relies on the equals below.
     */
    fun differsFrom(download: RemoteDownload) = this != download

    /**
     * Returns the incoming record, except when this one is playing and the incoming one is ready.
     * In that case the local state and expiresAt win and every other field comes from the incoming
     * record. Example: local playing with expiresAt T and incoming ready with progress 100 give
     * playing, expiresAt T and progress 100.
     */
    fun updateFieldsFrom(download: RemoteDownload): RemoteDownload {
        if (state == "playing" && download.state == "ready") {
            return download.copy(
                state = state,
                expiresAt = expiresAt
            )
        }

        return download
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RemoteDownload

        if (remoteId != other.remoteId) return false
        if (userId != other.userId) return false
        if (assetId != other.assetId) return false
        if (deviceId != other.deviceId) return false
        if (state != other.state) return false
        if (progress != other.progress) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (expiresAt != other.expiresAt) return false
        if (availableEvents != other.availableEvents) return false
        if (viewValidity != other.viewValidity) return false

        return true
    }

    // viewValidity is left out of the hash; equal objects still share the same hash
    override fun hashCode(): Int {
        var result = remoteId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        // A null progress and a progress of 0 add the same amount to the hash.
        result = 31 * result + (progress ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + (expiresAt?.hashCode() ?: 0)
        result = 31 * result + availableEvents.hashCode()
        return result
    }
}
