/*
 * Realm-persisted record of an error tied to a download, with value-based equality, hashing and
 * string form over all seven fields.
 */
package com.raltemex.lib.download.store

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

internal open class DownloadErrorRealmObject : RealmObject() {
  /**
   * Realm keys records on id, so each stored error needs a distinct value; it stays null until
   * set.
   */
  @PrimaryKey
  var id: String? = null
  var downloadId: String? = null
  var reason: String? = null
  var message: String? = null
  var type: String? = null
  var createdAt: Long = 0L
  /**
   * Nullable, so an unset time stays distinct from 0L, the default createdAt starts with.
   */
  var handledAt: Long? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as DownloadErrorRealmObject

    if (id != other.id) return false
    if (downloadId != other.downloadId) return false
    if (reason != other.reason) return false
    if (message != other.message) return false
    if (type != other.type) return false
    if (createdAt != other.createdAt) return false
    if (handledAt != other.handledAt) return false

    return true
  }

  /**
   * Uses the same seven fields as equals, nulls counting as 0, so equal records hash alike.
   */
  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + (downloadId?.hashCode() ?: 0)
    result = 31 * result + (reason?.hashCode() ?: 0)
    result = 31 * result + (message?.hashCode() ?: 0)
    result = 31 * result + (type?.hashCode() ?: 0)
    result = 31 * result + createdAt.hashCode()
    result = 31 * result + (handledAt?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "DownloadErrorRealmObject(id=$id, downloadId=$downloadId, reason=$reason, message=$message, type=$type, createdAt=$createdAt, handledAt=$handledAt)"
  }
}
