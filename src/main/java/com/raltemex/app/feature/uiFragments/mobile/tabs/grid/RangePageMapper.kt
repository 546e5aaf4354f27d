package com.raltemex.app.feature.uiFragments.mobile.tabs.grid

import androidx.paging.PagingSource
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.Assets

/**
 * Transforms [Assets] to [PagingSource.LoadResult.Page].
 *
 * @property pageNumber the page number to load, must be >= 1.
 * @property pageSize the size of the page.
 */
class RangePageMapper(
    private val pageNumber: Int,
    private val pageSize: Int
): Function1<Assets, PagingSource.LoadResult<Int, AssetNetwork>> {

    /**
     * itemsBefore assumes every earlier page held pageSize items: page 2 of size 20 has 40 before
     * it. prevKey is null only for page 0.
     */
    override fun invoke(assets: Assets): PagingSource.LoadResult<Int, AssetNetwork> {
        return PagingSource.LoadResult.Page(
            data = assets.items,
            prevKey = if (pageNumber > 0) pageNumber - 1 else null,
            nextKey = if (assets.remaining > 0) pageNumber + 1 else null,
            itemsBefore = pageSize * pageNumber,
            itemsAfter = assets.remaining
        )
    }
}
