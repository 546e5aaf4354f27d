/*
 * Shows one tab's content as Epoxy rows in a RecyclerView and reports analytics and billboard
 * visibility for it. onAttach reads the TabExtras argument, creates the screen analytics and
 * builds the controller with a callback that reloads the tab, opens deep links or opens the grid
 * screen. onStart asks tabDataProvider to load the tab's link with its filters. onViewCreated
 * combines the provider's state with the prompt type and passes both to the controller and to the
 * host's NavigationCallback. The subscriptions are cleared when the view is destroyed, and the
 * provider is destroyed with the fragment.
 */
package com.raltemex.app.feature.uiFragments.mobile.home.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.raltemex.app.R
import com.raltemex.app.databinding.FragmentHomeTabBinding
import com.raltemex.app.feature.analytics.ScreenAnalytics
import com.raltemex.app.feature.apprating.AppRatingAnalytics
import com.raltemex.app.feature.cast.lib.CastHelper
import com.raltemex.app.feature.deeplink.InternalDeepLinkHandler
import com.raltemex.app.feature.kids.home.NavigationCallback
import com.raltemex.app.feature.kids.home.ScrollAnimationListener
import com.raltemex.app.feature.uiFragments.mobile.TabExtras
import com.raltemex.app.feature.uiFragments.mobile.home.HomePromptSelector
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabActivity
import com.raltemex.app.feature.uiFragments.model.TabDataProvider
import com.raltemex.app.util.AssetImageSelector
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.analytics.BrowseButton
import com.raltemex.lib.base.BaseFragment
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.uifragments.Tab
import com.raltemex.lib.rx.scheduler.AppSchedulers
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import javax.inject.Named

class HomeTabFragment : BaseFragment() {

    @Inject lateinit var controllerFactory: HomeTabEpoxyController.Factory
    @Inject lateinit var castHelper: CastHelper
    @Inject lateinit var schedulers: AppSchedulers
    @Inject lateinit var homePromptSelector: HomePromptSelector
    /**
     * The Named qualifier picks this particular TabDataProvider binding. Its state drives the
     * whole list, and it outlives view recreation because it is destroyed only in onDestroy.
     */
    @Inject @field:Named("sports_tab_data_source") lateinit var tabDataProvider: TabDataProvider
    @Inject lateinit var internalDeepLinkHandler: InternalDeepLinkHandler
    @Inject lateinit var analyticsFactory: ScreenAnalytics.ScreenAnalyticsFactory
    @Inject lateinit var viewHelper: AssetImageSelector
    @Inject lateinit var ratingAnalytics: AppRatingAnalytics

    private lateinit var controller: HomeTabEpoxyController
    private lateinit var homeAnalytics: ScreenAnalytics
    private var kidsHomeCallback: NavigationCallback? = null
    private lateinit var tabExtras: TabExtras

    /**
     * Assigned in onCreateView. It is also read by the adapter-detaching observer when the view
     * lifecycle ends.
     */
    private var binding: FragmentHomeTabBinding by fragmentViewBinding()
    private val disposables = CompositeDisposable()
    /**
     * Depends on the lateinit homeAnalytics, so reading name before onAttach throws
     * UninitializedPropertyAccessException.
     */
    override val name: String get() = homeAnalytics.screenName

    fun isSameTab(tabExtras: TabExtras) = this.tabExtras == tabExtras

    companion object {
        private val logger = AppLogger("HomeTabFragment")

        /**
         * onAttach reads the extras back under the same "tab_extras" key. A fragment built without
         * this factory fails there, either in requireArguments or at the !! on a null parcelable.
         */
        fun newInstance(tabExtras: TabExtras): HomeTabFragment = HomeTabFragment().apply {
            arguments = bundleOf(
                "tab_extras" to tabExtras
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs first because the factories used below are lateinit injected fields.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        tabExtras = requireArguments().getParcelable<TabExtras>("tab_extras")!!
        homeAnalytics = analyticsFactory.create(tabExtras.slug)
        controller = controllerFactory.create(
            activity = requireActivity(),
            tabSlug = tabExtras.slug,
            analytics = homeAnalytics,
            callback = object : HomeTabEpoxyController.HomeTabCallback {

                override fun onErrorRetry() {
                    loadTab()
                }

                // This retry only records the go-to-downloads analytics event. It does not reload
                // the tab.
                override fun onLoadingRetry() {
                    homeAnalytics.trackGoToDownloads()
                }

                override fun onCtaClicked(slug: String, deepLink: String?) {
                    logAction(slug)
                    internalDeepLinkHandler.start(requireActivity(), deepLink)
                }

                override fun onSeeAllClicked() {
                    homeAnalytics.trackAction(BrowseButton.SHOW_ALL)
                    openGrid()
                }

                override fun onBannerClicked(slug: String, deepLink: String?) {
                    analytics.log(navEventFactory.bannerClick(name, slug))
                    internalDeepLinkHandler.start(requireActivity(), deepLink, false, true)
                }

                // Reopening continue watching reloads the tab through the same path as onStart.
                override fun onContinueWatchingOpened() = loadTab()

                override fun onTabClicked(tab: Tab) {
                    GridTabActivity.start(requireActivity(), TabExtras.fromTab(tab))
                }
            }
        )
        // If the host doesn't implement NavigationCallback this is null, and every later call
        // through it is a safe call that does nothing.
        kidsHomeCallback = context as? NavigationCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        castHelper.setupCastMenuForFragment(this, menu, inflater)
        // Only home-grid tabs get a filter menu. The slug "movies" picks the movies menu, and any
        // other slug picks the series menu.
        if (tabExtras.isHomeGrid) {
            val menuId = if (tabExtras.slug == "movies") {
                R.menu.menu_filters_all_movies
            } else {
                R.menu.menu_filters_all_series
            }
            inflater.inflate(menuId, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(lifecycleObserver)
        tabDataProvider.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose, because a disposed CompositeDisposable would immediately
        // dispose the subscription added when the view is recreated.
        disposables.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The slug chooses the analytics button. For example, "tv_series" tracks ALL_SERIES, while
        // an unknown slug yields null and tracks nothing. The grid still opens, and returning true
        // consumes the tap.
        if (item.itemId == R.id.menu_item_filters) {
            when (tabExtras.slug) {
                "movies" -> {
                    BrowseButton.ALL_MOVIES
                }
                "tv_series" -> {
                    BrowseButton.ALL_SERIES
                }
                else -> {
                    null
                }
            }?.let(homeAnalytics::trackAction)
            openGrid()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onScreenResumed() {
        homeAnalytics.sendDefaultEvent()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the tab is reloaded each time the fragment becomes visible
        // again.
        loadTab()
    }

    // Detaches the adapter from the list whenever the view lifecycle is destroyed.
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // The LiveData emits null once a view is destroyed, hence the safe calls. Each new
            // view gets its own observer, which sets the RecyclerView's adapter to null when that
            // view's lifecycle is destroyed.
            viewLifecycleOwnerLiveData.observe(this@HomeTabFragment) {
                it?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding.recyclerView.adapter = null
                        super.onDestroy(owner)
                    }
                })
            }
        }
    }

    private fun loadTab() {
        val tabLink = tabExtras.link
        // A blank link is only logged. applyFilters is still called with it.
        if (tabLink.isNullOrBlank()) {
            logger.error("tabExtras.link is empty")
        }

        // Turns params into a name-to-value map, with a null value becoming an empty string. For
        // example, (genre, drama) and (year, null) give {genre=drama, year=""}. A repeated name
        // keeps its last value because put overwrites.
        val filters = buildMap {
            tabExtras.params?.forEach {
                put(it.name, it.value ?: "")
            }
        }
        tabDataProvider.applyFilters(tabLink, filters)
    }

    private fun openGrid() {
        val extras = tabExtras.grid
        val activity = activity
        // Does nothing if the tab has no grid extras or the fragment is no longer attached to an
        // activity.
        if (extras != null && activity != null) {
            GridTabActivity.start(activity, extras)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.setController(controller)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addOnScrollListener(object : ScrollAnimationListener() {
            override fun applyOffset(offset: Int) {
                // Passes the list's scroll offset, as computed by ScrollAnimationListener, on to
                // the host when it implements NavigationCallback.
                kidsHomeCallback?.onProgressChanged(offset)
            }
        })

        // combineLatest emits only after both sources have produced a value, then again whenever
        // either changes. distinctUntilChanged stops an unchanged prompt type from re-emitting.
        io.reactivex.rxjava3.core.Flowable.combineLatest(
            tabDataProvider.observeState(),
            homePromptSelector.observePromptType().distinctUntilChanged()
        ) { state, promoType -> state to promoType }
            .observeOn(schedulers.ui3())
            .subscribe { (tabState, promoType) ->
                val billboardEnabled = (tabState as? TabDataProvider.RowUiState.Success)?.includesBillboard ?: tabExtras.includesBillboard ?: false
                controller.setData(tabState, promoType, billboardEnabled)

                // Failure always hides the host's billboard area. Loading shows it if billboards
                // are enabled. Success shows it only when billboards are enabled and an asset
                // actually arrived.
                when (tabState) {
                    is TabDataProvider.RowUiState.Failure -> {
                        kidsHomeCallback?.onVisibilityChanged(false)
                    }
                    is TabDataProvider.RowUiState.Loading -> {
                        kidsHomeCallback?.onVisibilityChanged(billboardEnabled)
                    }
                    is TabDataProvider.RowUiState.Success -> {
                        // A request id is tracked only when the response carried one.
                        tabState.requestId?.let {
                            homeAnalytics.trackRequest(it)
                        }

                        kidsHomeCallback?.onVisibilityChanged(billboardEnabled && tabState.billboardAsset != null)
                    }
                }

                // These prompt events fire on every combined emission. A new tab state arriving
                // while the type stays SURVEY or RATING logs them again.
                if (promoType == HomePromptSelector.PromptType.SURVEY) {
                    logBehavior("SurveyBoxAppeared")
                }
                if (promoType == HomePromptSelector.PromptType.RATING) {
                    ratingAnalytics.trackPoll("App Review Block")
                    ratingAnalytics.trackEvent("EnjoyingShowmaxBoxAppear")
                }
            }
            .addTo(disposables)
    }
}
