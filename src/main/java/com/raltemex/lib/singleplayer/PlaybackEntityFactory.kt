/*
 * Builds a VideoDetails playback entity from a catalogue asset by picking the video with the
 * requested id. It then derives images, languages, thumbnails and titles from that video, the
 * asset and its series. Missing optional data falls back to defaults or to null. The asset type
 * decides how title, subtitle, season and episode are filled.
 */
package com.raltemex.lib.singleplayer

import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.LanguageNetwork
import com.raltemex.lib.pojo.catalogue.ThumbnailsNetwork
import com.raltemex.lib.singleplayer.entity.VideoDetails
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

class PlaybackEntityFactory(
    private val userLeanbackDetector: UserLeanbackDetector
) {

    fun toPlaybackEntity(asset: AssetNetwork, assetId: String, videoId: String): VideoDetails {
        // videoId must match one of asset.videos. Otherwise video is null, and building
        // VideoDetails fails on the non-null assertion for usage.
        val video = asset.videos?.find { video -> video.id == videoId }
        // Duration is 0 when there is no matching video or it has no duration.
        val duration = video?.duration?.toLong() ?: 0L

        // Series images are preferred, so an episode uses its show's artwork. The asset's own
        // images are used when tvSeries or its images are null.
        val seriesImages = asset.tvSeries?.images ?: asset.images

        // A "background" image wins; a landscape "poster" is the fallback; the result is null if
        // neither exists.
        val labelImage =   // default
            seriesImages?.find { it.type == "background" }

                // backup
                ?: seriesImages?.find { it.type == "poster" && it.orientation == "landscape" }

        // This uses the first landscape image of any type, taken only from the asset's own images
        // and not the series images.
        val landscapeImage =  // default
            asset.images?.find { it.orientation == "landscape" }

        val eventLogo = asset.brandingLogo

        // Lists the languages of videos that share the chosen video's usage. For example, two
        // "main" videos in different languages plus one trailer give two languages.
        val languages = asset.videos
            ?.filter { it.usage == video?.usage }
            ?.mapNotNull { it.language }

        // Leanback devices get HD trickplay thumbnails, others get SD. The link is null if the
        // video has no thumbnail of that type.
        val videoThumbnailImage = if (userLeanbackDetector.isLeanback()) {
            ThumbnailsNetwork.Type.HD
        } else {
            ThumbnailsNetwork.Type.SD
        }.let { type ->
            video?.thumbnails?.find { it.type == type }?.link
        }

        val videoLanguage = video?.language ?: LanguageNetwork("unknown", "unknown")
        val videoSubtitles = video?.subtitles ?: emptyList()

        // run makes type, title and other fields resolve on the asset. downloadImagePath, when
        // set, overrides both network images.
        return asset.run {
            VideoDetails(
                id = videoId,
                assetId = assetId,
                lang = videoLanguage,
                availableLang = languages ?: emptyList(),
                availableSubs = videoSubtitles,
                title = when (type) {
                    // Episodes show the series title as the title and their own title as the
                    // subtitle. Events prefer the primary event title and fall back to the asset
                    // title.
                    AssetType.EPISODE -> tvSeries?.title.orEmpty()
                    AssetType.EVENT -> eventTitle?.primary ?: title.orEmpty()
                    else -> title.orEmpty()
                },
                subtitle = when (type) {
                    AssetType.EPISODE -> title
                    AssetType.EVENT -> eventTitle?.secondary
                    AssetType.CHANNEL -> description
                    else -> null
                },
                tvSeriesId = tvSeries?.id,
                season = if (type == AssetType.EPISODE) season?.number else null,
                episode = if (type == AssetType.EPISODE) number else null,
                duration = duration,
                usage = video?.usage!!,
                assetType = type!!,
                creditsTiming = video.creditsTiming,
                backgroundUri = downloadImagePath ?: labelImage?.link,
                thumbnailUri = downloadImagePath ?: landscapeImage?.link,
                eventLogo = eventLogo,
                contentWarning = contentWarning,
                validSubscriptionStatuses = validSubscriptionStatuses,
                synopsis = description,
                startAt = startAt,
                endAt = endAt,
                validFrom = video.validFrom,
                validTo = video.validTo,
                shareUrl = websiteUrl,
                bifThumbnailUrl = videoThumbnailImage,
                lineups = lineups
            )
        }
    }

}
