package com.raltemex.lib.singleplayer.entity

import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.ContentWarningNetwork
import com.raltemex.lib.pojo.catalogue.CreditsTiming
import com.raltemex.lib.pojo.catalogue.EventLogoData
import com.raltemex.lib.pojo.catalogue.LanguageNetwork
import com.raltemex.lib.pojo.catalogue.Lineup
import com.raltemex.lib.pojo.catalogue.SubtitlesNetwork

import java.util.Date

/**
 * Video details provides shared fields between episodes and movies.
 */
@Suppress("LongParameterList")
data class VideoDetails(
    /**
     * Unique identifier.
     */
    val id: String,

    /**
     * Unique identifier, that video could have.
     */
    val assetId: String,

    /**
     * Default language, in which the video is.
     */
    val lang: LanguageNetwork,

    /**
     * Available languages, in which this asset id could be.
     */
    val availableLang: List<LanguageNetwork>,

    /**
     * Available subtitles, in which this asset id could be.
     */
    val availableSubs: List<SubtitlesNetwork>,

    /**
     * The title of the video.
     */
    val title: String,

    /**
     * The subtitle of the video (Episode/movie name).
     */
    val subtitle: String?,

    /**
     * The unique Id of the parent tvSeries for this asset.
     */
    val tvSeriesId: String?,

    /**
     * The season of the video.
     */
    val season: Int?,

    /**
     * The episode number of the video.
     */
    val episode: Int?,

    /**
     * Video length.
     */
    val duration: Long,

    /**
     * Describes the video usage.
     */
    val usage: String,

    /**
     * Identifier of the asset type valid for this video.
     */
    val assetType: AssetType,

    /**
     * The start/end credits timestamps. When null the credits are not present.
     */
    val creditsTiming: CreditsTiming?,

    /**
     * The background image.
     */
    val backgroundUri: String?,

    /**
     * The thumbnail image.
     */
    val thumbnailUri: String?,

    /**
     * The data used to render logo for the content.
     */
    val eventLogo: EventLogoData?,

    /**
     * The content warning for specific content of the video.
     */
    val contentWarning: ContentWarningNetwork?,

    /**
     * Valid subscription statuses under which the video can be watched.
     */
    val validSubscriptionStatuses: List<String>?,

    /**
     * The video asset synopsis.
     */
    val synopsis: String?,

    /**
     * The timestamp when the video should be available from.
     */
    val startAt: Date?,

    /**
     * The timestamp when the video should be available to.
     */
    val endAt: Date?,

    /**
     * The timestamp when the asset should be available from.
     */
    val validFrom: Date?,

    /**
     * The timestamp when the asset should be available to.
     */
    val validTo: Date?,

    /**
     * The share url for video.
     */
    val shareUrl: String?,

    /**
     * The BIF image used to attach thumbnails to seek time.
     */
    val bifThumbnailUrl: String?,

    /**
     * Field to contain the lineup related to the video.
     */
    val lineups: List<Lineup>?
) {
    /**
     * These replace the data-class versions. A new constructor property is ignored by equality,
     * hashing and printing until it is added to all three by hand.
     */
    override fun equals(other: Any?): Boolean {
        // The same instance skips all field checks.
        if (this === other) return true
        // Also rejects null.
        if (other !is VideoDetails) return false

        if (id != other.id) return false
        if (assetId != other.assetId) return false
        if (lang != other.lang) return false
        // List equality is element by element and order-sensitive, so the same languages in
        // another order make the videos unequal.
        if (availableLang != other.availableLang) return false
        if (availableSubs != other.availableSubs) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (tvSeriesId != other.tvSeriesId) return false
        if (season != other.season) return false
        if (episode != other.episode) return false
        if (duration != other.duration) return false
        if (usage != other.usage) return false
        if (assetType != other.assetType) return false
        if (creditsTiming != other.creditsTiming) return false
        if (backgroundUri != other.backgroundUri) return false
        if (thumbnailUri != other.thumbnailUri) return false
        if (eventLogo != other.eventLogo) return false
        if (contentWarning != other.contentWarning) return false
        if (validSubscriptionStatuses != other.validSubscriptionStatuses) return false
        if (synopsis != other.synopsis) return false
        // Date equality compares only the millisecond instant.
        if (startAt != other.startAt) return false
        if (endAt != other.endAt) return false
        if (validFrom != other.validFrom) return false
        if (validTo != other.validTo) return false
        if (shareUrl != other.shareUrl) return false
        if (bifThumbnailUrl != other.bifThumbnailUrl) return false
        if (lineups != other.lineups) return false

        return true
    }

    /**
     * Must hash exactly the fields equals compares, so equal videos share a hash. A null field
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + lang.hashCode()
        result = 31 * result + availableLang.hashCode()
        result = 31 * result + availableSubs.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (tvSeriesId?.hashCode() ?: 0)
        result = 31 * result + (season?.hashCode() ?: 0)
        result = 31 * result + (episode?.hashCode() ?: 0)
        // The Long hash folds the upper and lower 32 bits together.
        result = 31 * result + duration.hashCode()
        result = 31 * result + usage.hashCode()
        result = 31 * result + assetType.hashCode()
        result = 31 * result + (creditsTiming?.hashCode() ?: 0)
        result = 31 * result + (backgroundUri?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUri?.hashCode() ?: 0)
        result = 31 * result + (eventLogo?.hashCode() ?: 0)
        result = 31 * result + (contentWarning?.hashCode() ?: 0)
        result = 31 * result + (validSubscriptionStatuses?.hashCode() ?: 0)
        result = 31 * result + (synopsis?.hashCode() ?: 0)
        result = 31 * result + (startAt?.hashCode() ?: 0)
        result = 31 * result + (endAt?.hashCode() ?: 0)
        result = 31 * result + (validFrom?.hashCode() ?: 0)
        result = 31 * result + (validTo?.hashCode() ?: 0)
        result = 31 * result + (shareUrl?.hashCode() ?: 0)
        result = 31 * result + (bifThumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (lineups?.hashCode() ?: 0)
        // Multiplying by 31 can overflow, and Int arithmetic wraps, so a negative result is
        // expected.
        return result
    }

    override fun toString(): String {
        // The label is "Video", not "VideoDetails". Every field is printed, including the synopsis
        // and full list contents, so the output can be long.
        return "Video(id=$id, assetId=$assetId, lang=$lang, availableLang=$availableLang, " +
            "availableSubs=$availableSubs, " +
            "title=$title, subtitle=$subtitle, tvSeriesId=$tvSeriesId, season=$season, episode=$episode, " +
            "duration=$duration, usage=$usage, assetType=$assetType, creditsTiming=$creditsTiming, " +
            "backgroundUri=$backgroundUri, thumbnailUri=$thumbnailUri, eventLogo=$eventLogo, " +
            "contentWarning=$contentWarning, validSubscriptionStatuses=$validSubscriptionStatuses, " +
            "synopsis=$synopsis, startAt=$startAt, endAt=$endAt, " +
            "validFrom=$validFrom, validTo=$validTo, shareUrl=$shareUrl, bifThumbnailUrl=$bifThumbnailUrl, " +
            "lineups=$lineups)"
    }
}
