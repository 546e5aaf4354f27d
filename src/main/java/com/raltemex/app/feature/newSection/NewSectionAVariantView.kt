/*
 * Grid view for the A variant. bind reads the column count from resources and uses it for both the
 * controller and a vertical GridLayoutManager, then attaches the controller's adapter and shows
 * placeholders until setData supplies state.
 */
package com.raltemex.app.feature.newSection

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.raltemex.app.R
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import javax.inject.Inject

class NewSectionAVariantView(
    context: Context,
    attrs: AttributeSet?
) : EpoxyRecyclerView(context, attrs) {

    fun bind(onClickAction: (value: AssetNetwork, position: Int) -> Unit) {
        // Injection has to come first, because itemsControllerFactory is lateinit and is read on
        // the next lines.
        ViewInjector.component(this).injectNewSectionA(this)

        val gridColumnsCount = resources.getInteger(R.integer.grid_columns_assets_square)
        itemsController = itemsControllerFactory.create(
            gridColumnsCount,
            onClickAction
        )

        // The controller and the layout manager are given the same column count so that the span
        // lookup matches the grid.
        itemsController.setSpanCount(gridColumnsCount)

        layoutManager = GridLayoutManager(
            context,
            gridColumnsCount,
            RecyclerView.VERTICAL,
            false
        ).apply {
            spanSizeLookup = itemsController.spanSizeLookup
        }

        setItemSpacingRes(R.dimen.grid_asset_cardview_spacing)
        adapter = itemsController.adapter
        itemAnimator = null
        // Null data makes the controller emit its placeholder cells.
        itemsController.setData(null)
    }

    @Inject
    internal lateinit var itemsControllerFactory: NewSectionAVariantEpoxyController.ItemsControllerFactory

    private lateinit var itemsController: NewSectionAVariantEpoxyController

    /**
     * Calling this before bind throws, since itemsController is assigned only in bind.
     */
    fun setData(items: NewSectionBVariantState) = itemsController.setData(items)
}
