/*
 * Custom FrameLayout that hosts a grid of tab rows. It inflates its layout, injects its factories
 * at construction, builds the Epoxy controller in showRows and feeds it states through
 * setScreenState. showRows must run before setScreenState or scrollToTop is useful, because the
 * controller is a lateinit field. Whenever the grid's selection changes, the view tells the
 * hosting HomeActivity whether the selected child is a billboard row, passing that flag to
 * setBillboardAlpha.
 */
package com.raltemex.app.feature.uiFragments.leanback.rows

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.raltemex.app.databinding.ViewTabRowsBinding
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.analytics.ScreenAnalytics
import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState
import com.raltemex.app.feature.ui.leanback.widget.BillboardRowModel
import com.raltemex.app.feature.ui.leanback.widget.LeanbackBillboardActionsListener
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import javax.inject.Inject

class TabRowsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @Inject
    internal lateinit var homeAnalyticsFactory: ScreenAnalytics.ScreenAnalyticsFactory

    @Inject
    internal lateinit var controllerFactory: TabRowsLeanbackEpoxyController.ControllerFactory

    @Inject
    internal lateinit var lbBillboardActionsListenerFactory: LeanbackBillboardActionsListener.LeanbackBillboardActionsListenerFactory

    private lateinit var controller: TabRowsLeanbackEpoxyController
    /**
     * Declared before the init block, so the layout is inflated and attached to this view before
     * injection runs.
     */
    private val binding = ViewTabRowsBinding.inflate(LayoutInflater.from(context), this)

    fun showRows(
        onAssetClickAction: (asset: AssetNetwork, analyticsAssetData: AnalyticsAssetData) -> Unit,
        onCtaClickAction: (sectionSlug: String, ctaLink: String?) -> Unit,
        onBannerClickAction: (sectionSlug: String, ctaLink: String?) -> Unit,
    ) {
        // Each call creates fresh analytics, a new billboard listener and a new controller, and
        // the new controller's adapter replaces whatever the grid had before.
        val analytics = homeAnalyticsFactory.create("Home")
        val lbBillboardActionsListener = lbBillboardActionsListenerFactory.create(analytics)
        controller =
            controllerFactory.createController(
                lbBillboardActionsListener = lbBillboardActionsListener,
                onAssetClickAction = onAssetClickAction,
                onCtaClickAction = onCtaClickAction,
                onBannerClickAction = onBannerClickAction
            )

        binding.itemsGrid.itemAnimator = null
        binding.itemsGrid.adapter = controller.adapter

        binding.itemsGrid.addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int,
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                // A null child or a non-Epoxy holder counts as not a billboard. Outside a
                // HomeActivity context, the alpha call is skipped.
                val itemVisible = (child as? EpoxyViewHolder)?.model is BillboardRowModel
                (context as? HomeActivity)?.setBillboardAlpha(itemVisible)
            }
        })
        // Gives focus to the grid, so key navigation starts in the rows.
        binding.itemsGrid.requestFocus()
    }

    fun scrollToTop() {
        binding.itemsGrid.scrollToPosition(0)
    }

    init {
        // Fills the three @Inject fields, which showRows reads, so they are ready before any
        // caller can use the view.
        ViewInjector.ComponentHolder.get(this).injectTabRows(this)
    }

    fun setScreenState(state: HorizontalState) {
        // The controller rebuilds its models from this state through buildModels.
        controller.setData(state)
    }
}
