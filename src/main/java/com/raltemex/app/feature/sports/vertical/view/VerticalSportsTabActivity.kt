/*
 * Hosts a vertical sports screen built from three RecyclerView lists, each driven by its own
 * controller: a row selector carousel, the items of the selected row, and a strip of anchors
 * inside those items. From onStart to onStop, the view model's processed RowsState stream feeds
 * render. render passes each state to all three controllers and sets the list's top padding to fit
 * the anchor bar. Clicking a row asks the view model to select it, and clicking an anchor scrolls
 * the item list to that anchor. Scrolling the list rebuilds the anchors with the current section's
 * title and slides the selector and anchor bar together. The selected row slug survives recreation
 * through the saved state bundle.
 */
package com.raltemex.app.feature.sports.vertical.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.app.databinding.ActivityVerticalSportsTabBinding
import com.raltemex.app.feature.sports.SportsViewModel
import com.raltemex.app.feature.sports.filter.view.FilterBottomSheet
import com.raltemex.app.feature.sports.filter.view.FilterTarget
import com.raltemex.app.feature.sports.vertical.viewmodel.VerticalTabViewModel
import com.raltemex.app.feature.sports.vertical.viewmodel.pojo.ContentState
import com.raltemex.app.feature.sports.vertical.viewmodel.pojo.RowsState
import com.raltemex.lib.analytics.constant.Layout
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.utils.dpToPx
import com.raltemex.lib.utils.setOnSingleClickListener
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class VerticalSportsTabActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var rowsControllerFactory: RowsController.RowsControllerFactory

    @Inject
    lateinit var rowItemsControllerFactory: RowItemsController.RowItemsControllerFactory

    @Inject
    lateinit var anchorsControllerFactory: AnchorsController.AnchorsControllerFactory

    private lateinit var viewModel: SportsViewModel
    private lateinit var rowsController: RowsController
    private lateinit var rowItemsController: RowItemsController
    private lateinit var anchorsController: AnchorsController

    private val disposables = CompositeDisposable()

    private lateinit var binding: ActivityVerticalSportsTabBinding

    override val name: String = "SportsHome"
    override fun onScreenResumed() {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityVerticalSportsTabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The provider returns a VerticalTabViewModel, used here through its SportsViewModel type;
        // since it is scoped to this activity, it outlives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(VerticalTabViewModel::class.java)

        // The row click lambda reads anchorsController, which is assigned only further down; this
        // works because the lambda runs on a click, after onCreate has finished.
        rowsController = rowsControllerFactory.createController(
            onRowClickAction = { rowSlug ->
                with(anchorsController) {
                    build(null, null)
                }
                viewModel.selectRow(rowSlug)
            }
        )

        rowItemsController = rowItemsControllerFactory.createController(this, viewModel)

        // Puts the anchor's item at the top of the list with zero offset; a slug with no adapter
        // position leaves the list where it is.
        anchorsController = anchorsControllerFactory.create(onAnchorClickAction = { slug ->
            val adapterPosition = rowItemsController.getAnchorAdapterPosition(slug)
            if (adapterPosition != null) {
                val lm =
                    binding.rowItemsRecyclerView.layoutManager as LinearLayoutManager
                lm.scrollToPositionWithOffset(adapterPosition, 0)
            }
        })

        binding.rowSelectorCarouselView.setController(rowsController)
        binding.rowItemsRecyclerView.setController(rowItemsController)
        binding.anchorRv.setController(anchorsController)
        binding.rowItemsRecyclerView.setItemSpacingDp(16)

        // After every model build of the row selector, scrolls the carousel to the selected row,
        // if the controller reports one, so the selection stays in view.
        rowsController.addModelBuildListener {
            rowsController.getSelectedRowAdapterPosition()?.let {
                binding.rowSelectorCarouselView.scrollToPosition(it)
            }
        }

        binding.rowItemsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // no anchors, not interested
                if (binding.anchorsView.visibility == View.GONE) {
                    return
                }

                // the translation used for the "hiding" of the recycler
                val visibleLayoutHeight =
                    binding.rowSelectorCarouselView.height.toFloat()
                // The offset is kept between minus the carousel height and 0. Example with a 120px
                // carousel at -50: dy 30 gives -80, dy 100 gives -150 and is clamped to -120, and
                // dy -80 gives 30 and is clamped to 0.
                val translationY =
                    binding.rowSelectorCarouselView.translationY - dy
                val newTranslationY = when {
                    translationY > 0 -> {
                        0f
                    }

                    translationY < -visibleLayoutHeight -> {
                        -visibleLayoutHeight
                    }

                    else -> {
                        translationY
                    }
                }
                binding.rowSelectorCarouselView.translationY = newTranslationY
                // Both views get the same offset, so they move as one.
                binding.anchorsView.translationY = newTranslationY
            }
        })

        binding.rowItemsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at -1 so the first real position counts as a change; LinearLayoutManager
            // reports -1 when no item is visible, and that case is then skipped as unchanged.
            var lastPosition = -1
            // Read once when the listener is created, so the recycler must already have a
            // LinearLayoutManager; otherwise the cast throws during onCreate.
            val layoutManager = binding.rowItemsRecyclerView.layoutManager as LinearLayoutManager
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val newPosition = layoutManager.findFirstVisibleItemPosition()
                if (newPosition == lastPosition) {
                    return
                }
                lastPosition = newPosition
                // Only positions that map to an anchor give a title. The anchors are rebuilt only
                // when that title differs from the controller's data2, so scrolling within one
                // section causes no rebuild.
                val anchorTitle = rowItemsController.getAnchorTitleForPosition(newPosition)

                if (anchorTitle != null &&
                    anchorsController.data2 != anchorTitle.toString()
                ) {
                    with(anchorsController) {
                        build(otherData = anchorTitle.toString())
                    }
                }
            }
        })

        binding.filtersView.onLeftClick = {
            showFilterSheet(FilterTarget.SPORT)
        }

        binding.filtersView.onRightClick = {
            showFilterSheet(FilterTarget.COMPETITION)
        }

        // These default titles stay until a success render replaces them with the titles of the
        // selected filters.
        binding.filtersView.setLabels(
            getString(R.string.sport_filter_title_sport) to
                getString(R.string.sport_filter_title_competition)
        )
        binding.btnClose.setOnSingleClickListener {
            navigateUp()
        }

        // Restore the selected row after recreation, else take it from the intent
        val slug = savedInstanceState?.getString(SAVED_SLUG_KEY)
            ?: intent.getStringExtra(SAVED_SLUG_KEY)
            ?: ""
        // Falls back to an empty slug when neither bundle holds one; the same key names both the
        // saved state entry and the intent extra.
        viewModel.selectRow(slug)
    }

    override fun onDestroy() {
        // Detaches each adapter from its RecyclerView before the activity is destroyed, so the
        // views no longer hold the controllers' adapters.
        binding.rowItemsRecyclerView.adapter = null
        binding.rowSelectorCarouselView.adapter = null
        binding.anchorRv.adapter = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val slug = viewModel.getSelectedRowSlug()
        // A null slug is not stored, so the next restore falls through to the intent extra.
        if (slug != null) {
            outState.putString(SAVED_SLUG_KEY, slug)
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribing before onRefresh lets the refreshed state reach render; onStop clears the
        // subscription, so rendering happens only while the activity is started.
        viewModel.getProcessedState()
            .subscribe { state ->
                render(state)
            }.addTo(disposables)

        viewModel.onRefresh()
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
        // Skipped when the stop is part of a configuration change such as rotation, so row
        // tracking is reset only when the activity is not being recreated.
        if (!isChangingConfigurations) {
            viewModel.trackRowSelection(null, null)
        }
    }

    private fun render(state: RowsState) {
        // A non-success state leaves the filter labels alone but is still passed to all three
        // controllers.
        val successState = state as? RowsState.Success
        if (successState != null) {
            val currentFilters = successState.filters
            val filterTitles =
                currentFilters?.selectedSportFilter?.title to
                    currentFilters?.selectedCompetitionFilter?.title
            binding.filtersView.setLabels(filterTitles)
            // Either title may be null when filters are missing; the view model is given the
            // current filters on every success render.
            currentFilters?.let(viewModel::onFiltersChanged)
        }
        rowsController.setData(state)
        rowItemsController.setData(state)
        anchorsController.build(state, null)
        // Anchors are shown only when the selected row holds anchored items with more than one
        // anchor; a single anchor shows no bar.
        val hasAnchors =
            successState != null && successState.selectedRow != null && successState.selectedRow.items is ContentState.AnchoredItems && successState.selectedRow.items.anchors.size > 1
        // Example: if 16dp converts to 32px and the anchor bar is 96px high, the top padding
        // becomes 128px, and without anchors it is 32px. The bar's height is read before its
        // visibility is set below.
        val additionalTopItemSpacing =
            (16.dpToPx(this) + if (hasAnchors) {
                binding.anchorsView.height
            } else {
                0
            }).toInt()
        binding.rowItemsRecyclerView.setPadding(
            binding.rowItemsRecyclerView.paddingStart,
            additionalTopItemSpacing,
            binding.rowItemsRecyclerView.paddingEnd,
            binding.rowItemsRecyclerView.paddingBottom
        )
        binding.anchorsView.isVisible = hasAnchors
    }

    private fun showFilterSheet(initialTarget: FilterTarget) {
        // The view model gets the chosen target before the sheet is shown with that same target.
        viewModel.onFilterTypeSelected(initialTarget)
        FilterBottomSheet.newInstance(initialTarget, Layout.VERTICAL)
            .show(supportFragmentManager, "bottom_sheet")
    }

    companion object {
        private const val SAVED_SLUG_KEY = "VerticalSportsTabActivity.SLUG"

        /**
         * The slug stored here becomes the initial row whenever there is no saved state.
         */
        fun newIntent(context: Context, slug: String): Intent {
            return Intent(context, VerticalSportsTabActivity::class.java).apply {
                putExtra(SAVED_SLUG_KEY, slug)
            }
        }
    }
}
