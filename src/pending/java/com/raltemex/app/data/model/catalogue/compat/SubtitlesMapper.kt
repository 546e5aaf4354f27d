/*
 * Converts subtitle records between SubtitlesEntity and the app's Subtitles model, copying id,
 * language, link and type unchanged in each direction.
 */
package com.raltemex.app.data.model.catalogue.compat

import com.raltemex.app.data.model.catalogue.Subtitles
import com.raltemex.lib.repository.network.entity.catalogue.SubtitlesEntity
import com.raltemex.lib.utils.mapping.Mapper

class SubtitlesMapper : Mapper<SubtitlesEntity, Subtitles>() {
    override fun defineFrom(item: SubtitlesEntity): Subtitles = Subtitles()
        .setId(item.id)
        .setLanguage(item.language)
        .setLink(item.link)
        .setType(item.type)

    /**
     * The arguments are positional, so their order must match SubtitlesEntity's constructor.
     */
    override fun defineTo(item: Subtitles) =
        SubtitlesEntity(
            item.id, item.language, item.link, item.type)
}
