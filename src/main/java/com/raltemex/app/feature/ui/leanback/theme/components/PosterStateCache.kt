/*
 * Keeps up to 50 poster states, keyed by asset id plus orientation name. Composed posters read a
 * State object that later data pushes update in place.
 */
package com.raltemex.app.feature.ui.leanback.theme.components

import androidx.collection.LruCache
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.raltemex.lib.ui.compose.leanback.poster.PosterItem
import com.raltemex.lib.ui.compose.leanback.poster.PosterOrientation

/**
 * Cache poster state for composed poster.
 * Use in conjunction with [LocalPosterState] CompositionLocal
 */
class PosterStateCache {

    @Suppress("MagicNumber")
    private val cache = LruCache<String, MutableState<PosterItem?>>(50)

    fun stateFor(assetId: String, style: PosterOrientation): State<PosterItem?> {
        // On a miss, a null-valued state is created and stored. A later updateData for the same
        // key then fills this same State object.
        return cache[assetId + style.name] ?: mutableStateOf<PosterItem?>(null).also {
            cache.put(assetId + style.name, it)
        }
    }

    fun updateData(data: PosterItem, style: PosterOrientation) {
        val state = cache[data.id + style.name]
        if (state != null) {
            state.value = data
        } else {
            // When no state exists yet, the data is cached for a later stateFor to return.
            cache.put(data.id + style.name, mutableStateOf<PosterItem?>(data))
        }
    }
}
