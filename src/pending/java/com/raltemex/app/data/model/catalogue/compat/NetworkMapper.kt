/*
 * Maps n and Network both ways, using an ImagesMapper for the images and the AssetMapper that
 * created it for the network's tvSeries.
 */
package com.raltemex.app.data.model.catalogue.compat

import com.raltemex.app.data.model.catalogue.Network
import com.raltemex.lib.repository.network.entity.a.n
import com.raltemex.lib.utils.mapping.Mapper

class NetworkMapper(private val imagesMapper: ImagesMapper, private val assetMapper: AssetMapper) : Mapper<n, Network>() {
    /**
     * The slug comes from e() and the name from d(), which matches defineTo passing name before
     * slug.
     */
    override fun defineFrom(item: n): Network =
        Network()
            .setId(item.a())
            .setImages(imagesMapper.mapFrom(item.b()))
            .setLink(item.c())
            .setSlug(item.e())
            .setName(item.d())
            .setTvSeries(assetMapper.mapFrom(item.f()))

    override fun defineTo(item: Network): n =
        n(item.id, imagesMapper.mapTo(item.images), item.link, item.name, item.slug, assetMapper.mapTo(item.tvSeries))
}
