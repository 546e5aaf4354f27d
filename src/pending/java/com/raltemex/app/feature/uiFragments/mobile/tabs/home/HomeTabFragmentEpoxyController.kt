/*
 * Turns a HomeTab into a list of Epoxy row models, one for each carousel, simple or networks row,
 * and can add an app-rating model before the fourth row. Callers set tab and showRatingDialog,
 * register callbacks through the setters, and then request a model build so their changes appear.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home

import com.airbnb.epoxy.EpoxyController
import com.raltemex.app.feature.apprating.AppRatingModel
import com.raltemex.app.feature.uiFragments.model.AssetSelection
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.model.HomeTab
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.carousel.CarouselRowModel
import com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.SimpleRowModel
import com.raltemex.lib.info.UserSessionStore

class HomeTabFragmentEpoxyController(private val userSessionStore: UserSessionStore) : EpoxyController() {

    var tab: HomeTab? = null
    var showRatingDialog: Boolean = false
    private var removeListener: (() -> Unit)? = null
    private var onAssetClick: ((AssetSelection) -> Unit)? = null
    private var onCarouselClickListener: ((String, Int, Int) -> Unit)? = null

    /**
     * Row ids include the current user id, so a session change gives new ids and Epoxy treats the
     * rows as new items. Row types other than the three handled here add no model.
     */
    override fun buildModels() {
        val userId = userSessionStore.current.userId
        tab?.let {
            it.rows?.forEachIndexed{ rowIndex, row ->
                if ((rowIndex == 3) && showRatingDialog) {  // App rating prompt goes before the fourth row
                    // This runs inside the loop only at index 3, so a tab with three or fewer rows
                    // never shows the prompt.
                    AppRatingModel().id("apprating$rowIndex").addTo(this)
                }
                // Row and item positions are passed on as 1-based values. For example, a click on
                // the third item of the first row reports 1 and 3.
                when (row.type) {
                    "carousel" -> CarouselRowModel()
                            .id("carousel-$rowIndex-$userId")
                            .row(row)
                            .clickListener { assetId, index ->
                                onCarouselClickListener?.invoke(assetId, rowIndex + 1, index + 1)
                            }
                            .addTo(this)
                    "simple", "networks" ->
                        SimpleRowModel()
                                .id("${row.id}-$rowIndex-$userId")
                                .index(rowIndex)
                                .row(row)
                                .clickListener { id, index ->
                                    onAssetClick?.invoke(AssetSelection(row.id ?: "unknown", id, rowIndex + 1, index + 1))
                                }
                                .onRemoveListener(removeListener)
                                .addTo(this)
                }
            }
        }
    }

    fun setOnCarouselClickListener(onCarouselClickListener: ((String, Int, Int) -> Unit)?) {
        this.onCarouselClickListener = onCarouselClickListener
    }

    fun setOnAssetClick(onAssetClick: ((AssetSelection) -> Unit)?) {
        this.onAssetClick = onAssetClick
    }

    /**
     * Each SimpleRowModel gets a copy of this listener during buildModels, so a new listener
     * reaches the rows only after the next build.
     */
    fun setOnRemoveListener(removeListener: (() -> Unit)?) {
        this.removeListener = removeListener
    }
}
