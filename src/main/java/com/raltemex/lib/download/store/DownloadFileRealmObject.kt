/*
 * Defines the persisted Realm row for one downloaded file, keyed by id, with equality and hashing
 * taken over all four columns.
 */
package com.raltemex.lib.download.store

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DownloadFileRealmObject : RealmObject() {

    @PrimaryKey
    var id: String? = null

    var sourceUri: String? = null

    var path: String? = null

    var downloadId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DownloadFileRealmObject

        if (id != other.id) return false
        if (path != other.path) return false
        if (sourceUri != other.sourceUri) return false
        if (downloadId != other.downloadId) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines the same four fields that equals compares, using the multiplier 31, so
        // equal rows hash equally; a null field adds 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (sourceUri?.hashCode() ?: 0)
        result = 31 * result + (downloadId?.hashCode() ?: 0)
        return result
    }
}
