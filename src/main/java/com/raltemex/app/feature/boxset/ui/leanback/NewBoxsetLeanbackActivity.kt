/*
 * Shows a boxset's assets in a four-column leanback grid under its title, with BoxsetPresenter
 * driving the screen through showState. onCreate injects dependencies, creates the screen
 * analytics and attaches the Epoxy adapter. Each Success state then hands the asset list to the
 * controller and focuses the first poster. A click routes to the asset and records its grid
 * position against the presenter's assetId, and a search request opens the leanback search screen.
 */
package com.raltemex.app.feature.boxset.ui.leanback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.app.R
import com.raltemex.app.databinding.ActivityLeanbackBoxsetBinding
import com.raltemex.app.feature.analytics.ScreenAnalytics
import com.raltemex.app.feature.boxset.ui.mobile.BoxsetPresenter
import com.raltemex.app.feature.boxset.ui.mobile.BoxsetView
import com.raltemex.app.feature.boxset.ui.mobile.BoxsetModel
import com.raltemex.app.feature.search.ui.leanback.SearchLeanbackActivity
import com.raltemex.app.feature.ui.leanback.TitleVisibilityAnimator
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.app.util.DataResult
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.viewmodel.FinishableViewModelActivity
import dagger.android.AndroidInjection

@StabilityInferred(parameters = 0)
class NewBoxsetLeanbackActivity : FinishableViewModelActivity<BoxsetPresenter>(), BoxsetView {

    lateinit var onAssetClickRouter: AssetClickRouter

    lateinit var homeAnalyticsFactory: ScreenAnalytics.ScreenAnalyticsFactory

    companion object {
        const val EXTRA_BOXSET_ID = "com.raltemex.app.feature.boxset.ui.leanback.BoxsetLeanbackActivity.boxset.id"

        /**
         * Only lists longer than this, more than two rows of four, get the title animator.
         */
        private const val ITEM_COUNT_THRESHOLD = 8

        /**
         * Puts the same id under EXTRA_BOXSET_ID and under a second asset-id key, so code reading
         * either key gets it.
         */
        fun createIntent(context: Context, boxsetId: String): Intent {
            val intent = Intent(context, NewBoxsetLeanbackActivity::class.java)
            intent.putExtra(EXTRA_BOXSET_ID, boxsetId)
            intent.putExtra("com.raltemex.app.EXTRA_ASSET_ID", boxsetId)
            return intent
        }

        fun start(context: Context, assetId: String) {
            context.startActivity(
                    createIntent(
                            context,
                            assetId
                    )
            )
        }
    }

    override fun getViewModelClass(): Class<BoxsetPresenter> = BoxsetPresenter::class.java

    private lateinit var binding: ActivityLeanbackBoxsetBinding
    private lateinit var homeAnalytics: ScreenAnalytics

    /**
     * Created at construction but invoked only on clicks, after injection has set the router and
     * onCreate has set homeAnalytics.
     */
    private val epoxyController = BoxsetLeanbackEpoxyController {
        onAssetClickRouter.routeAssetClick(activity = this, asset = it.second)
        // Dividing by 4 gives the row and the remainder gives the column of the 4-wide grid, both
        // 1-based. columnIndex holds the row and is passed as rowPosition, so index 6 gives
        // rowPosition 6/4+1 = 2 and columnPosition 6%4+1 = 3.
        val columnIndex = it.first / 4 + 1
        val rowIndex = it.first % 4 + 1
        homeAnalytics.trackAssetDetailView(
            assetId = it.second.id,
            rowPosition = columnIndex,
            columnPosition = rowIndex,
            seedAssetId = viewModel.assetId
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before the base
        // class and the setup below use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityLeanbackBoxsetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        homeAnalytics = homeAnalyticsFactory.create(tabSlug = "Collection")

        binding.rvBoxset
            .apply {
                itemAnimator = null
                // Has to stay in step with the divide-by-4 position math in the click handler.
                setNumColumns(4)
                setColumnWidth(FrameLayout.LayoutParams.WRAP_CONTENT)
                setVerticalSpacing(resources.getDimensionPixelSize(R.dimen.space_16dp))
                adapter = epoxyController.adapter
            }
    }

    override fun onDestroy() {
        binding.rvBoxset.adapter = null
        super.onDestroy()
    }

    override fun onSearchRequested(): Boolean {
        SearchLeanbackActivity.start(context = this)

        return true
    }

    override fun showState(state: DataResult<BoxsetModel>) {
        // Failure hides both the spinner and the grid, and Empty shows only the spinner. A state
        // matched by none of these branches changes nothing.
        if (state is DataResult.Failure) {
            binding.progressBar.setGone()
            binding.rvBoxset.setGone()
        } else if (state == DataResult.Empty) {
            binding.progressBar.setVisible()
            binding.rvBoxset.setGone()
        } else if (state is DataResult.Success) {
            binding.progressBar.setGone()
            binding.rvBoxset.setVisible()
            binding.title.text = state.data.asset.title
            epoxyController.setData(state.data.asset.boxsetAssets)
            // Selection moves back to the first poster on every Success, including repeated ones.
            binding.rvBoxset.setSelectedPosition(0)

            state.data.asset.boxsetAssets?.let { assets ->
                if (assets.size > ITEM_COUNT_THRESHOLD) {
                    val animator = TitleVisibilityAnimator()
                    animator.attachTo(
                        lbVerticalGridView = binding.rvBoxset,
                        titleView = binding.title,
                        threshold = 4
                    )
                }
            }
        }
    }

    override val name: String get() = "Collection"
}
