/*
 * Keeps up to 100 fetched assets in memory under string keys, dropping the least recently used
 * entry once that limit is passed.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.util.LruCache
import com.raltemex.lib.pojo.catalogue.AssetNetwork

private const val SLOT_COUNT = 100

class AssetCache {
    private val cache = LruCache<String, AssetNetwork>(SLOT_COUNT)

    fun clear() {
        cache.evictAll()
    }

    fun getAsset(key: String): AssetNetwork? =
        cache[key]

    fun putAsset(key: String, asset: AssetNetwork) {
        cache.put(key, asset)
    }
}
