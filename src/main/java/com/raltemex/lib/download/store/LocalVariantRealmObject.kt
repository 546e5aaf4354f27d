package com.raltemex.lib.download.store

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A Realm object that holds downloaded variant info.
 */
@Suppress("ConvertSecondaryConstructorToPrimary", "KotlinNullnessAnnotation")
open class LocalVariantRealmObject : RealmObject() {

    /** A unique variant id. */
    @PrimaryKey var id: String? = null

    /** A unique packaging task id for the variant. */
    var packagingTaskId: String? = null

    /** A unique asset id. */
    var assetId: String? = null

    /** A unique video id. */
    var videoId: String? = null

    /** An url of where the actual variant stream resides. */
    var url: String? = null

    /** PSSH data. */
    var pssh: String? = null

    /** A size of the stream. */
    var size: Long = 0

    /** An restriction on HDCP level. */
    var restrictionsHdcpLevel: String? = null

    /** An restriction on security level. */
    var restrictionsSecurityLevel: Int? = null

    /**
     * Checks whether given object equals the current one.
     *
     * @param other An arbitrary object.
     * @return True iff the object equals the current instance.
     */
    @SuppressWarnings("CyclomaticComplexMethod", "ReturnCount")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact runtime class matches, so an instance of a subclass never equals this
        // one.
        if (other?.javaClass != javaClass) return false

        // This cast cannot fail because the class check above has already passed.
        other as LocalVariantRealmObject

        // Every field is compared, so two objects are equal only if they hold the same values, not
        // just the same primary key.
        if (id != other.id) return false
        if (packagingTaskId != other.packagingTaskId) return false
        if (assetId != other.assetId) return false
        if (videoId != other.videoId) return false
        if (url != other.url) return false
        if (pssh != other.pssh) return false
        if (size != other.size) return false
        if (restrictionsHdcpLevel != other.restrictionsHdcpLevel) return false
        if (restrictionsSecurityLevel != other.restrictionsSecurityLevel) return false

        return true
    }

    /**
     * Computes hashcode of the instance.
     *
     * @return A hashcode.
     */
    override fun hashCode(): Int {
        // This must hash exactly the fields compared in equals, so that equal objects get equal
        // hash codes. A null field adds 0. For example, if only size is 5 and
        // restrictionsSecurityLevel is 2, the result is 5, then 155, then 4807.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (packagingTaskId?.hashCode() ?: 0)
        result = 31 * result + (assetId?.hashCode() ?: 0)
        result = 31 * result + (videoId?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (pssh?.hashCode() ?: 0)
        // A Long hash folds its high and low 32 bits together, so size 5 hashes to 5.
        result = 31 * result + size.hashCode()
        result = 31 * result + (restrictionsHdcpLevel?.hashCode() ?: 0)
        result = 31 * result + (restrictionsSecurityLevel?.hashCode() ?: 0)
        return result
    }

    /**
     * Provides a string representation of the object.
     *
     * @return A string representation.
     */
    override fun toString(): String {
        return "LocalVariantRealmObject(id=$id, packagingTaskId=$packagingTaskId, assetId=$assetId, videoId=$videoId, url=$url, pssh=$pssh, size=$size, restrictionsHdcpLevel=$restrictionsHdcpLevel, restrictionsSecurityLevel=$restrictionsSecurityLevel)"
    }
}
