/*
 * Converts asset metadata between the domain model and the Realm object that stores it, copying
 * each field across in both directions; the enum type travels as its ordinal and missing strings
 * come back empty.
 */
package com.raltemex.lib.download.store

import com.raltemex.lib.download.EntityMapper
import com.raltemex.lib.download.client.AssetMetadata

internal object AssetMetadataMapper : EntityMapper<AssetMetadata, DownloadAssetMetadataRealmObject> {
  override fun toDataEntity(domainEntity: AssetMetadata) = with(domainEntity) {
    DownloadAssetMetadataRealmObject().also {
      it.title = title
      it.subtitle = subtitle
      it.description = description
      it.coverUrl = coverUrl
      it.durationInMillis = durationInMillis
      // Stored as an ordinal, so reordering the enum's constants would remap records already
      // saved.
      it.type = type.ordinal
      it.season = season
      it.episode = episode
      it.seriesId = seriesId
      it.lang = lang
      it.ageRangeMin = ageRangeMin
    }
  }

  /**
   * A stored type outside the enum's range throws here when indexing values().
   */
  override fun toDomainEntity(dataEntity: DownloadAssetMetadataRealmObject) = with(dataEntity) {
    AssetMetadata(
        title = title ?: "",
        subtitle = subtitle ?: "",
        description = description ?: "",
        coverUrl = coverUrl ?: "",
        durationInMillis = durationInMillis,
        type = AssetMetadata.Type.values()[type],
        season = season,
        episode = episode,
        seriesId = seriesId,
        lang = lang,
        ageRangeMin = ageRangeMin
    )
  }
}
