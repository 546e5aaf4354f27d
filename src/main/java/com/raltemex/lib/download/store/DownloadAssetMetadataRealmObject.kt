/*
 * Realm-persisted form of asset metadata, written and read by the mapper, with value-based
 * equality, hashing and a readable string over all eleven fields. The class is open and every
 * field has a default so Realm can create and subclass instances itself.
 */
package com.raltemex.lib.download.store

import io.realm.RealmObject

internal open class DownloadAssetMetadataRealmObject: RealmObject() {

  var title: String? = null
  var subtitle: String? = null
  var description: String? = null
  var coverUrl: String? = null
  var durationInMillis = 0L
  /**
   * Holds the ordinal of the asset's type, not the enum itself.
   */
  var type = 0
  var season = 0
  var episode = 0
  var seriesId: String? = null
  var lang: String? = null
  /**
   * Boxed and nullable so an unset minimum age stays distinct from zero.
   */
  var ageRangeMin: Int? = null

  /**
   * Compares every field by value, so two separate instances holding the same data count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as DownloadAssetMetadataRealmObject

    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (description != other.description) return false
    if (coverUrl != other.coverUrl) return false
    if (durationInMillis != other.durationInMillis) return false
    if (type != other.type) return false
    if (season != other.season) return false
    if (episode != other.episode) return false
    if (seriesId != other.seriesId) return false
    if (lang != other.lang) return false
    if (ageRangeMin != other.ageRangeMin) return false

    return true
  }

  /**
   * Combines the same fields as equals with the usual multiply-by-31 scheme, treating nulls as 0,
   * so equal objects hash alike.
   */
  override fun hashCode(): Int {
    var result = title?.hashCode() ?: 0
    result = 31 * result + (subtitle?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (coverUrl?.hashCode() ?: 0)
    result = 31 * result + durationInMillis.hashCode()
    result = 31 * result + type
    result = 31 * result + season
    result = 31 * result + episode
    result = 31 * result + (seriesId?.hashCode() ?: 0)
    result = 31 * result + (lang?.hashCode() ?: 0)
    result = 31 * result + (ageRangeMin?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "DownloadAssetMetadataRealmObject(title=$title, subtitle=$subtitle, description=$description, coverUrl=$coverUrl, durationInMillis=$durationInMillis, type=$type, season=$season, episode=$episode, seriesId=$seriesId, lang=$lang, ageRangeMin=$ageRangeMin)"
  }
}
