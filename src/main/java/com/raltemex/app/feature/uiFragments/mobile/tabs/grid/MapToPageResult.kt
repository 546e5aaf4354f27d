/*
 * Turns the initial grid response, paired with its facets, into the first page; the facets are
 * ignored here because the initial load has already passed them to its callback.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid

import androidx.paging.PagingSource
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.Assets

/**
 * Transforms the initial page result to [PagingSource.LoadResult.Page].
 */
object MapToPageResult
    : Function1<Pair<Assets, List<Facet>>, PagingSource.LoadResult<Int, AssetNetwork>> {

    override fun invoke(result: Pair<Assets, List<Facet>>): PagingSource.LoadResult<Int, AssetNetwork> {
        val assets = result.first
        // This is page 0, so there is no previous key. For example, remaining = 40 gives nextKey 1
        // and itemsAfter 40, while remaining = 0 gives a null nextKey and ends paging.
        return PagingSource.LoadResult.Page(
            data = assets.items,
            prevKey = null,
            nextKey = if (assets.remaining > 0) 1 else null,
            itemsBefore = 0,
            itemsAfter = assets.remaining
        )
    }
}
