/*
 * Builds an AssetList from a c by copying its counters and mapping its items through AssetMapper
 * and its facets through FacetListMapper; the reverse direction is not supported.
 */
package com.raltemex.app.data.model.catalogue

import com.raltemex.app.data.model.catalogue.compat.AssetMapper
import com.raltemex.lib.repository.network.entity.a.c
import com.raltemex.lib.utils.mapping.Mapper

class AssetListMapper(
    private val assetMapper: AssetMapper,
    private val facetListMapper: FacetListMapper
) : Mapper<c, AssetList>() {

    override fun defineFrom(item: c): AssetList {
        val result = AssetList()

        result.count = item.b()
        result.items = assetMapper.mapFrom(item.d())
        result.facetList = facetListMapper.mapFrom(item.e())
        result.remaining = item.c()
        result.total = item.a()

        return result
    }

    /**
     * Mapping is one-way, so any conversion back to c fails with UnsupportedOperationException.
     */
    override fun defineTo(item: AssetList) =
        throw UnsupportedOperationException("We don't map from app/AssetList to network/AssetListNetwork")
}
