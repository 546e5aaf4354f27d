package com.raltemex.lib.download.store

import com.raltemex.lib.download.realm.RealmObjectString
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A Realm object that holds remote download info.
 */
@Suppress("ConvertSecondaryConstructorToPrimary", "KotlinNullnessAnnotation")
open class RemoteDownloadRealmObject : RealmObject() {

    /** A unique download id. */
    @PrimaryKey var id: String? = null

    /** A unique remote id. */
    var remoteId: String? = null

    /** A unique user id. */
    var userId: String? = null

    /** A unique asset id. */
    var assetId: String? = null

    /** An identifier of the device the download belongs to */
    var deviceId: String? = null

    /** A current download state. */
    var state: String? = null

    /** A download progress (can be null). */
    var progress: Int? = null

    /** A download creation time. */
    var createdAt: Long = 0L

    /** A download update time. */
    var updatedAt: Long = 0L

    /** A download expiration time (can be null). */
    var expiresAt: Long? = null

    /** A list of available events (can be null). */
    var availableEvents: RealmList<RealmObjectString>? = null

    /** A view validity of the download (can be null). */
    var viewValidity: Long? = null

    /**
     * Checks whether given object equals the current one.
     *
     * @param other An arbitrary object.
     * @return True iff the object equals the current instance.
     */
    @SuppressWarnings("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact runtime class matches, so an instance of a subclass never equals this
        // one.
        if (other?.javaClass != javaClass) return false

        other as RemoteDownloadRealmObject

        // Every field takes part, so records with the same id but a different state or timestamps
        // are not equal.
        if (id != other.id) return false
        if (remoteId != other.remoteId) return false
        if (userId != other.userId) return false
        if (assetId != other.assetId) return false
        if (deviceId != other.deviceId) return false
        if (state != other.state) return false
        // A null progress is not equal to 0 here, even though both hash the same below.
        if (progress != other.progress) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (expiresAt != other.expiresAt) return false
        if (availableEvents != other.availableEvents) return false
        if (viewValidity != other.viewValidity) return false

        return true
    }

    /**
     * Computes hashcode of the instance.
     *
     * @return A hashcode.
     */
    override fun hashCode(): Int {
        // The fields hashed here match those compared in equals, which keeps equal objects at
        // equal hash codes. Each null field adds 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (remoteId?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (assetId?.hashCode() ?: 0)
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        // The Int value is used directly as its hash, so a progress of 40 adds 40.
        result = 31 * result + (progress ?: 0)
        // A Long hash folds its high and low 32 bits together, so a small non-negative timestamp
        // hashes to its own value.
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + (expiresAt?.hashCode() ?: 0)
        result = 31 * result + (availableEvents?.hashCode() ?: 0)
        result = 31 * result + (viewValidity?.hashCode() ?: 0)
        return result
    }

    /**
     * Provides a string representation of the object.
     *
     * @return A string representation.
     */
    override fun toString(): String {
        return "RemoteDownloadRealmObject(id=$id, remoteId=$remoteId, userId=$userId, assetId=$assetId, deviceId=$deviceId, " +
                "state=$state, progress=$progress, createdAt=$createdAt, updatedAt=$updatedAt, expiresAt=$expiresAt, " +
                "availableEvents=$availableEvents), viewValidity=($viewValidity)"
    }
}
