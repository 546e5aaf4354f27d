/*
 * Shows the sports catalogue on a TV screen as rows of items, with a sport filter and a date
 * filter that open in a side fragment. Each state emitted by the view model is handed with the
 * activity to the repository's row builder, and the pair that comes back drives the loading,
 * error, empty and loaded views. While started, a timer asks the view model to refetch, and the
 * chosen sport's URL is saved in the instance state so a recreated activity loads the same sport.
 * Opening a filter blocks focus on the root layout, and closeFilters unblocks it.
 */
package com.raltemex.app.feature.sports.leanback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.TitleHelper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.raltemex.app.R
import com.raltemex.app.databinding.ActivitySportLeanbackBinding
import com.raltemex.app.feature.analytics.SportsAnalytics
import com.raltemex.app.feature.catalogue.data.FilterComponent
import com.raltemex.app.feature.catalogue.data.SportsRepository
import com.raltemex.app.feature.error.leanback.ErrorActivity
import com.raltemex.app.feature.navigation.LeanbackRouter
import com.raltemex.app.feature.sports.filter.model.FilterType
import com.raltemex.app.feature.sports.tab.viewmodel.SportsTabViewModelImpl
import com.raltemex.app.feature.sports.tab.viewmodel.state.SportsTabState
import com.raltemex.app.feature.ui.adapter.DiffObjectAdapter
import com.raltemex.app.feature.ui.adapter.Error
import com.raltemex.app.ui.focus.BlockFocusHelper
import com.raltemex.core.data.AppDataSource
import com.raltemex.core.log.Logger
import com.raltemex.core.util.DependencyInjector
import com.raltemex.core.util.disposedBy
import com.raltemex.lib.leanback.ui.presenter.listrow.CustomListRowPresenter
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Also acts as the close listener for the filter fragment, which calls closeFilters when the user
 * is done.
 */
class SportLeanbackActivity : FragmentActivity(), SportFiltersLeanbackFragment.OnCloseListener {

    @Inject lateinit var filterComponent: FilterComponent.Factory
    @Inject lateinit var sportsRepository: SportsRepository.Factory
    @Inject lateinit var appSchedulers: AppSchedulers
    @Inject lateinit var analytics: SportsAnalytics
    @Inject lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    @Inject lateinit var router: LeanbackRouter
    @Inject lateinit var blockFocusHelper: BlockFocusHelper
    @Inject lateinit var dataSource: AppDataSource

    private lateinit var viewModel: SportsTabViewModelImpl

    private lateinit var binding: ActivitySportLeanbackBinding

    private lateinit var titleHelper: TitleHelper
    private lateinit var adapter: DiffObjectAdapter<ListRow>

    /**
     * Null on a first launch; otherwise the sport URL restored from the saved state and passed to
     * loadSportsTab in onStart.
     */
    private var currentSportUrl: String? = null

    /**
     * Collects the onStart subscriptions so that onStop can end them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Sends any clicked row item to the router, whatever its type.
     */
    private val itemClickListener = OnItemViewClickedListener { _, item, _, _ ->
        router.openItem(this, item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields exist before any restored
        // fragment can reach this activity.
        DependencyInjector.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySportLeanbackBinding.inflate(layoutInflater)

        setContentView(binding.root)

        viewModel = ViewModelProvider(this, viewModelProviderFactory)[SportsTabViewModelImpl::class.java]

        binding.apply {
            titleView.title = getString(R.string.tab_sports)
            titleView.setOnSearchClickedListener {
                router.openSearch(this@SportLeanbackActivity)
            }
            titleHelper = TitleHelper(rootLayout, titleView)
            // The adapter is rebuilt on each creation and attached below to the rows fragment,
            // whether that fragment is new or restored.
            adapter = DiffObjectAdapter(CustomListRowPresenter(), RowDiffCallback(), true)
            // Both filter buttons block focus on the main layout and then replace whatever sits in
            // the filters container, so only one filter fragment is shown at a time under
            // FILTERS_TAG.
            genreFilter.setOnSingleClickListener {
                blockFocusHelper.blockFocus(true, binding.rootLayout)
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.filtersFragment,
                        SportFiltersLeanbackFragment.newInstance(FilterType.SPORT),
                        FILTERS_TAG
                    )
                    .commit()
            }

            timeFilter.setOnSingleClickListener {
                blockFocusHelper.blockFocus(true, binding.rootLayout)
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.filtersFragment,
                        SportFiltersLeanbackFragment.newInstance(FilterType.DATE),
                        FILTERS_TAG
                    )
                    .commit()
            }

            // After recreation the FragmentManager has already restored the rows fragment, so it
            // is looked up by tag and reused instead of creating a duplicate.
            val rowsSupportFragment = supportFragmentManager
                .findFragmentByTag(ROW_FRAGMENT_TAG) as? OffsetRowsSupportFragment
                ?: OffsetRowsSupportFragment()

            rowsSupportFragment.adapter = adapter
            rowsSupportFragment.onItemViewClickedListener = itemClickListener
            // The title is shown only while the first row is selected
            rowsSupportFragment.onItemViewSelectedListener = OnItemViewSelectedListener { _, _, _, row ->
                titleHelper.showTitle(adapter.size() == 0 || adapter.get(0) == row)
            }

            // The add happens only on a fresh start; adding again after a restore would put a
            // second rows fragment in the container.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, rowsSupportFragment, ROW_FRAGMENT_TAG)
                    .commit()
            }
        }

        currentSportUrl = savedInstanceState?.getString(SAVED_STATE_SPORT_URL_KEY)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the sport the view model currently holds rather than currentSportUrl, so a sport
        // chosen after launch survives recreation.
        outState.putString(SAVED_STATE_SPORT_URL_KEY, viewModel.currentSport.url())
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Each state is passed with the activity to observeRows; onNext expects a pair of the
        // state and, when loaded, a RowsResult. Any stream error logs and goes to the error
        // screen.
        viewModel.observeSportsTabState()
            .observeOn(appSchedulers.bg3())
            .u { state -> sportsRepository.create(this).observeRows(state) }
            .observeOn(appSchedulers.ui3())
            .subscribeOn(appSchedulers.bg3())
            .subscribeBy(
                onError = { throwable ->
                    LOG.e("problem with show sport on LB", throwable)
                    openErrorAndFinish()
                },
                onNext = { event ->
                    when (event.first) {
                        is SportsTabState.Error -> {
                            openErrorAndFinish()
                        }

                        is SportsTabState.Loading -> {
                            setLoading(true)
                        }

                        is SportsTabState.Loaded -> {
                            // A loaded state paired with anything other than a RowsResult is
                            // dropped, leaving the screen as it was.
                            val rowsResult = event.second as? RowsResult ?: return@subscribeBy
                            val sportFilters = (event.first as SportsTabState.Loaded).filters
                            val sportFilterActiveGenre = sportFilters?.genre
                            val sportFilterActiveDate = sportFilters?.date

                            binding.apply {
                                timeFilter.setText(sportFilterActiveDate?.title())
                                genreFilter.setText(sportFilterActiveGenre?.title())
                                genreFilter.setVisible()
                                timeFilter.setVisible()

                                // The view model's selection is updated only when both filters and
                                // both ids are present; if either id is null, the previous
                                // selection stays.
                                if (
                                    sportFilterActiveGenre != null &&
                                    sportFilterActiveDate != null &&
                                    sportFilterActiveGenre.id() != null &&
                                    sportFilterActiveDate.id() != null
                                ) {
                                    viewModel.filterSelection.select(
                                        sportFilterActiveDate.id(),
                                        sportFilterActiveGenre.id()
                                    )
                                }
                            }

                            setLoading(false)
                            // With zero rows, the empty view shows and the rows fragment is
                            // hidden. Rows are still submitted, so the adapter is cleared.
                            binding.empty.setVisible(rowsResult.rowsCount == 0)
                            supportFragmentManager.findFragmentByTag(ROW_FRAGMENT_TAG)
                                ?.let {
                                    if (it is OffsetRowsSupportFragment) {
                                        supportFragmentManager.beginTransaction()
                                            .run {
                                                if (rowsResult.rowsCount == 0) hide(it) else show(it)
                                                commit()
                                            }
                                    }
                                }

                            adapter.submitRows(rowsResult.rows)
                        }
                    }
                }
            )
            .disposedBy(disposables)
        // Fires first after one full period, then every sports_auto_refresh seconds, and only
        // while started; refetch errors are ignored.
        Observable.interval(resources.getInteger(R.integer.sports_auto_refresh).toLong(), TimeUnit.SECONDS)
            .subscribe({ viewModel.fetchSportsTabState() }, {})
            .disposedBy(disposables)

        viewModel.loadSportsTab(currentSportUrl)
    }

    override fun onStop() {
        super.onStop()
        // The filter selection is cleared only when the activity really stops, so a configuration
        // change keeps it for the new instance.
        disposables.d()
        if (!isChangingConfigurations) {
            viewModel.filterSelection.select(null, null)
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(FILTERS_TAG)
        // Back closes an open filter panel first; only when none is shown does it leave the
        // activity.
        if (fragment is SportFiltersLeanbackFragment) {
            closeFilters()
        } else {
            super.onBackPressed()
        }
    }

    private fun openErrorAndFinish() {
        // Both the onError and the Error state paths call this, so the isFinishing check stops a
        // second error screen from opening.
        if (!isFinishing) {
            startActivity(
                ErrorActivity.createIntent(this@SportLeanbackActivity, getString(R.string.message_error))
            )
            finish()
        }
    }

    private fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.fragmentContainer.visibility = if (!loading) View.VISIBLE else View.GONE
        // Focus moves to the rows container on every call, including while it is being hidden for
        // loading.
        binding.fragmentContainer.requestFocus()
    }

    companion object {
        internal val LOG = Logger("SportLeanbackActivity")
        /**
         * Key for the sport URL written in onSaveInstanceState and read back in onCreate.
         */
        const val SAVED_STATE_SPORT_URL_KEY = "SportLeanbackActivity.SAVED_STATE_CURRENT_SPORT_URL"
        private const val FILTERS_TAG = "SportFiltersLeanbackFragment"
        private const val ROW_FRAGMENT_TAG = "OffsetRowsSupportFragment"
    }

    override fun closeFilters() {
        supportFragmentManager.beginTransaction()
            .apply {
                // Removing by tag does nothing if no filter fragment is open, so repeated calls
                // are harmless.
                supportFragmentManager.findFragmentByTag(FILTERS_TAG)?.let { remove(it) }
            }
            .commitNow()
        blockFocusHelper.blockFocus(false, binding.rootLayout)
    }

    /**
     * rowsCount is used only for the empty check, separately from the rows list.
     */
    data class RowsResult(
        val rows: List<ListRow>,
        val rowsCount: Int
    )

    class RowDiffCallback : DiffUtil.ItemCallback<ListRow>() {
        /**
         * Rows match when the row and adapter classes match and each old index exists in the new
         * adapter with an equal item or an Error on either side. Example: old [A, Error] against
         * new [A, B, C] matches, but old [A, B] against new [A] fails at index 1, since that index
         * is past the new size.
         */
        override fun areItemsTheSame(oldRow: ListRow, newRow: ListRow) =
            oldRow.javaClass == newRow.javaClass &&
                (oldRow.adapter.javaClass == newRow.adapter.javaClass) &&
                (0 until oldRow.adapter.size())
                    .map { index ->
                        index < newRow.adapter.size() && (
                            oldRow.adapter.get(index) is Error ||
                                newRow.adapter.get(index) is Error ||
                                oldRow.adapter.get(index) == newRow.adapter.get(index)
                            )
                    }
                    .find { !it } == null

        /**
         * A row is unchanged in content only when it holds the same number of items and every
         * item is equal, so extra items or a loaded item in place of an Error are redrawn.
         */
        override fun areContentsTheSame(oldRow: ListRow, newRow: ListRow) =
            oldRow.adapter.size() == newRow.adapter.size() &&
                (0 until oldRow.adapter.size()).all { oldRow.adapter.get(it) == newRow.adapter.get(it) }
    }
}
