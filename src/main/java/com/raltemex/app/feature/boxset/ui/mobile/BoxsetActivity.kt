/*
 * Shows a boxset as a grid, with a full-width header and one cell per contained asset, under a
 * toolbar that fades as the list scrolls. The activity is the view bound to BoxsetPresenter, which
 * pushes each load state into showState. showState hands the state to BoxsetController, whose
 * Epoxy models fill the RecyclerView. Cell clicks, retry and downloads taps come back through
 * lambdas given to the controller.
 */
package com.raltemex.app.feature.boxset.ui.mobile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.app.databinding.ActivityBoxsetBinding
import com.raltemex.app.feature.analytics.ScreenAnalytics
import com.raltemex.app.feature.cast.lib.CastHelper
import com.raltemex.app.feature.detail.ui.mobile.ScrollAlphaListener
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.app.feature.search.mobile.view.SearchActivity
import com.raltemex.app.feature.ui.widget.cell.AssetCellView
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.app.util.DataResult
import com.raltemex.lib.pojo.catalogue.SearchType
import com.raltemex.lib.utils.ColorUtils
import com.raltemex.lib.utils.Orientation
import com.raltemex.lib.viewmodel.ViewModelActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class BoxsetActivity : ViewModelActivity<BoxsetPresenter>(),
    BoxsetView {

    companion object {
        /**
         * Builds the launch intent; the extra key must match the one BoxsetPresenter reads in
         * onCreate, or that onCreate throws.
         */
        fun create(context: Context, assetId: String): Intent {
            return Intent(context, BoxsetActivity::class.java)
                .putExtra("com.raltemex.app.EXTRA_ASSET_ID", assetId)
        }
    }

    @Inject
    lateinit var castHelper: CastHelper

    @Inject
    lateinit var boxsetControllerFactory: BoxsetController.BoxsetControllerFactory

    @Inject
    lateinit var onAssetClickRouter: AssetClickRouter

    @Inject
    lateinit var homeAnalyticsFactory: ScreenAnalytics.ScreenAnalyticsFactory

    @Inject
    lateinit var navigationAnalytics: NavigationAnalytics

    private lateinit var boxsetController: BoxsetController
    private lateinit var binding: ActivityBoxsetBinding
    override val name = "Collection"
    override fun getViewModelClass() = BoxsetPresenter::class.java

    private lateinit var homeAnalytics: ScreenAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields are already set when the base
        // activity's setup runs.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivityBoxsetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        homeAnalytics = homeAnalyticsFactory.create("Collection")

        // The same column count sizes the grid and turns a cell index into a row and column, e.g.
        // with 3 columns index 4 gives row 2, column 2; the index counts only cells, not the
        // header.
        val columns = resources.getInteger(R.integer.grid_columns_assets_square)
        boxsetController = boxsetControllerFactory.create(
            onAssetClickAction = { (index, asset) ->
                onAssetClickRouter.routeAssetClick(this, asset)
                // Row and column are 1-based for analytics.
                val row = index / columns + 1
                val column = index % columns + 1
                homeAnalytics.trackAssetDetailView(asset.id, row, column, viewModel.assetId)
            },
            onRetryAction = { viewModel.loadAsset() },
            onDownloadsAction = {
                homeAnalytics.trackGoToDownloads()
            }
        )
        val gridLayoutManager =
            GridLayoutManager(this, columns, RecyclerView.VERTICAL, false).apply {
                // The controller needs the span count, and the grid must use the controller's
                // lookup, for the header's full-width override and the one-span cells to take
                // effect.
                boxsetController.setSpanCount(columns)
                spanSizeLookup = boxsetController.spanSizeLookup
            }
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(
            AssetCellView.SpacingDecoration(
                resources.getDimensionPixelSize(R.dimen.asset_cardview_shadow_margin)
            )
        )
        binding.recyclerView.setController(boxsetController)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar, this::applyWindowInsets)

        ColorUtils.setLightStatusBar(window, false, true)
        ColorUtils.setLightNavigationBar(window, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        castHelper.setupCastMenu(this, menu)
        menuInflater.inflate(R.menu.activity_base_actions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens search with the default type and consumes the event by returning true; other items
        // go to the base class.
        if (item.itemId == R.id.action_search) {
            navigationAnalytics.trackSettings()
            startActivity(SearchActivity.createSearchTypeIntent(this, SearchType.DEFAULT))
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun showState(state: DataResult<BoxsetModel>) {
        // Every state goes to the controller, which rebuilds its models for loading, error or
        // content.
        boxsetController.setData(state)

        if (state is DataResult.Success) {
            binding.toolbar.title = state.data.asset.title
            val firstRowOffset =
                resources.getDimensionPixelOffset(R.dimen.first_row_detail_offset_from_header)
            binding.recyclerView.addOnScrollListener(
                object : ScrollAlphaListener(
                    if (deviceConfiguration.isPhone && deviceConfiguration.orientation == Orientation.LANDSCAPE) {
                        firstRowOffset * 2
                    } else {
                        firstRowOffset
                    }
                ) {
                    override fun onAlphaChanged(alpha: Int) {
                        // Fade progress is the complement of alpha, e.g. alpha 30 gives progress
                        // 70.
                        binding.toolbar.setFadeProgress(100L - alpha)
                    }
                }
            )
        }
    }

    /**
     * Pads only the top of the toolbar by the system window top inset so its content sits below
     * the status bar, and returns the insets unchanged.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        binding.toolbar.setPadding(0, insets.systemWindowInsetTop, 0, 0)
        return insets
    }

}
