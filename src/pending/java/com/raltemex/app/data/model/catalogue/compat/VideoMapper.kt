/*
 * Converts videos in both directions between VideoEntity and the app's Video model. Plain fields
 * are copied as they stand. Subtitles and credits timing are handed to the injected
 * SubtitlesMapper and CreditsTimingMapper, so any change in those mappers carries into every
 * mapped video.
 */
package com.raltemex.app.data.model.catalogue.compat

import com.raltemex.app.data.model.catalogue.Video
import com.raltemex.lib.repository.network.entity.catalogue.VideoEntity
import com.raltemex.lib.utils.mapping.Mapper

class VideoMapper(
    private val subtitlesMapper: SubtitlesMapper,
    private val creditsTimingMapper: CreditsTimingMapper
) : Mapper<VideoEntity, Video>() {
    override fun defineFrom(item: VideoEntity): Video = Video()
        .setId(item.id)
        .setCreditsTiming(creditsTimingMapper.mapFrom(item.creditsTiming))
        .setDisplayAspectRatioFrame(item.displayAspectRatioFrame)
        .setDisplayAspectRatioImage(item.displayAspectRatioImage)
        .setDuration(item.duration)
        .setHeight(item.height)
        .setLanguage(item.language)
        .setLink(item.link)
        .setUsage(item.usage)
        .setWidth(item.width)
        .setSubtitles(subtitlesMapper.mapFrom(item.subtitles))

    /**
     * The arguments are positional: subtitles come eighth and credits timing last, unlike the
     * setter order above, and both must match VideoEntity's constructor.
     */
    override fun defineTo(item: Video) =
        VideoEntity(item.id, item.displayAspectRatioFrame,
            item.displayAspectRatioImage,
            item.duration,
            item.height,
            item.language,
            item.link,
            subtitlesMapper.mapTo(item.subtitles),
            item.usage,
            item.width,
            creditsTimingMapper.mapTo(item.creditsTiming))
}
