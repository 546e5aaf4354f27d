/*
 * Builds the item models inside one home row and picks the item kind from the row's type and id:
 * network tiles, removable continue-watching items, or clickable asset items. The owner sets row,
 * index and the listeners, then requests a build. A null row or a null item list builds nothing.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple

import com.airbnb.epoxy.EpoxyController
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.model.HomeRow
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.AssetItemModel
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.NetworkItemModel
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching.ContinueWatchingItemModel

class SimpleRowViewEpoxyController : EpoxyController() {
    var row: HomeRow? = null
    var index: Int = 0
    /**
     * Receives the clicked item's id, which may be null, and its 0-based position in the row.
     */
    private var onClickListener: ((id: String?, index: Int) -> Unit)? = null
    private var onRemoveListener: (() -> Unit)? = null

    override fun buildModels() {
        row?.let { row ->
            row.items?.let {
                // Types other than networks and simple add nothing. When an item's title or id is
                // null, its model id falls back to its position; for example, the third untitled
                // network gets "network2".
                when (row.type) {
                    "networks" -> it.forEachIndexed { i, s ->
                        NetworkItemModel()
                                .id(s.title ?: "network$i")
                                .item(s)
                                .addTo(this@SimpleRowViewEpoxyController)
                    }
                    "simple" -> {
                        if (row.id == "continue-watching") { // Continue-watching items can be removed
                            // index is the row's position in the home list and is passed as
                            // rowIndex, while i is the item's position within the row. These items
                            // get the remove listener but no click listener.
                            it.forEachIndexed { i, s ->
                                ContinueWatchingItemModel()
                                        .id(s.id ?: "continue_watching$i")
                                        .rowIndex(index)
                                        .index(i)
                                        .item(s)
                                        .onRemoveListener(onRemoveListener)
                                        .addTo(this@SimpleRowViewEpoxyController)
                            }
                        } else {
                            // The click lambda reads onClickListener at click time, so a listener
                            // set after the build still applies.
                            it.forEachIndexed { i, s ->
                                AssetItemModel()
                                        .id(s.id ?: "asset$i")
                                        .item(s)
                                        .onClick { onClickListener?.invoke(s.id, i) }
                                        .addTo(this@SimpleRowViewEpoxyController)
                            }
                        }
                    }
                }
            }
        }
    }

    fun setOnClickListener(onClickListener: ((id: String?, index: Int) -> Unit)?) {
        this.onClickListener = onClickListener
    }

    /**
     * The models get a copy of this value at build time, so a change needs a rebuild to take
     * effect.
     */
    fun setOnRemoveListener(onRemoveListener: (() -> Unit)?) {
        this.onRemoveListener = onRemoveListener
    }
}
