/*
 * Converts rating data in both directions between RatingEntity and the app's Rating model, copying
 * name, level, image, slug and images unchanged.
 */
package com.raltemex.app.data.model.catalogue.compat

import com.raltemex.app.data.model.catalogue.Rating
import com.raltemex.lib.repository.network.entity.catalogue.RatingEntity
import com.raltemex.lib.utils.mapping.Mapper

class RatingMapper : Mapper<RatingEntity, Rating>() {
    override fun defineFrom(item: RatingEntity): Rating = Rating()
        .setImage(item.image)
        .setLevel(item.level)
        .setName(item.name)
        .setSlug(item.slug)
        .setImages(item.images)

    /**
     * The arguments are positional, so their order must match RatingEntity's constructor.
     */
    override fun defineTo(item: Rating) =
        RatingEntity(item.name, item.level, item.image, item.slug, item.images)
}
