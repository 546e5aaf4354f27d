/*
 * Shows a sports screen whose content comes from a view model state stream and is drawn through an
 * Epoxy controller in a recycler view. onAttach injects dependencies and gets the view model, and
 * onCreate works out the starting category URL from saved state or from the time frame, category
 * and competition arguments. onViewCreated builds the controller with its click callbacks, and
 * onStart subscribes to processed state and selects that category. onStop drops the subscription
 * and remembers the selection. A host context that implements NavigationCallback receives
 * billboard visibility and scroll offsets.
 */
package com.raltemex.app.feature.sports.horizontal.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.raltemex.app.databinding.SportsFragmentBinding
import com.raltemex.app.feature.deeplink.InternalDeepLinkHandler
import com.raltemex.app.feature.kids.home.NavigationCallback
import com.raltemex.app.feature.kids.home.ScrollAnimationListener
import com.raltemex.app.feature.sports.horizontal.viewmodel.HorizontalTabViewModel
import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState
import com.raltemex.app.feature.sports.vertical.view.VerticalSportsTabActivity
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

@StabilityInferred(parameters = 0)
class SportsTabFragment : BaseFragment() {

    lateinit var controllerFactory: SportsTabEpoxyController.SportsTabEpoxyControllerFactory
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    lateinit var internalDeepLinkHandler: InternalDeepLinkHandler
    lateinit var governor: AbTestsProvider
    lateinit var viewModel: HorizontalTabViewModel
    lateinit var controller: SportsTabEpoxyController
    var kidsHomeCallback: NavigationCallback? = null

    private val disposables = CompositeDisposable()
    private var binding: SportsFragmentBinding by fragmentViewBinding()
    private var savedStateUrl: String? = null


    override val name: String
        get() = "SportsHome"

    override fun onAttach(context: Context) {
        // Injection has to run before the view model lookup below, because
        // viewModelProviderFactory is lateinit and is only set here.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        viewModel = ViewModelProvider(this, viewModelProviderFactory).get(HorizontalTabViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved URL takes priority, so after recreation the arguments are ignored. If the saved
        // string is null, the arguments decide instead, and with no saved URL and no arguments
        // savedStateUrl stays null.
        savedStateUrl = savedInstanceState?.getString(SAVED_STATE_CURRENT_SPORT_URL) ?: run {
            val timeFrame = arguments?.getString(ARGS_TIME_FRAME)
            val category = arguments?.getString(ARGS_CATEGORY)
            val competition = arguments?.getString(ARGS_COMPETITION)

            // One non-null argument is enough: for example, only a category gives
            // buildCategoryUrl(null, category, null).
            if (timeFrame != null || category != null || competition != null) {
                viewModel.buildCategoryUrl(timeFrame, category, competition)
            } else {
                null
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SportsFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // These controller callbacks capture this fragment, so they are dropped once its view is
        // gone. The next onViewCreated builds a new controller anyway.
        controller.onCtaClickAction = null
        controller.onDownloadsAction = null
        controller.onRetryAction = null
        controller.onSeeAllAction = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the view model's current selection rather than savedStateUrl, so a category picked
        // on screen is what onCreate restores.
        outState.putString(SAVED_STATE_CURRENT_SPORT_URL, viewModel.getSelectedCategory())
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Subscribed in onStart and cleared in onStop, so states reach the controller only while
        // the fragment is started.
        viewModel.processedState
            .subscribe { state: HorizontalState ->
                controller.setData(state)
                // Only Success states update host visibility and category tracking; every other
                // state just goes to the controller.
                if (state is HorizontalState.Success) {
                    kidsHomeCallback?.onVisibilityChanged(state.billboardAsset != null)

                    val sportSlug = state.filters?.selectedSportFilter?.id
                    val competitionSlug = state.filters?.selectedCompetitionFilter?.id

                    // onCategoryOpened needs both slugs, so nothing is reported when either filter
                    // is missing.
                    if (sportSlug != null && competitionSlug != null) {
                        viewModel.onCategoryOpened(competitionSlug, sportSlug)
                    }
                }
            }
            .addTo(disposables)

        // On the first start this is the URL built from the arguments; after a stop it is the
        // selection saved in onStop.
        viewModel.selectCategory(savedStateUrl)
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
        // Keeps the current selection so onStart reselects it instead of the initial category.
        savedStateUrl = viewModel.getSelectedCategory()
        // Only report when the screen is really left, not on a configuration change
        if (activity?.isChangingConfigurations == false) {
            viewModel.reportEvent(null, null)
        }
    }

    override fun onScreenResumed() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The retry callback reselects savedStateUrl, the downloads callback calls onRetry, and
        // see-all records the page view before opening the vertical screen for the given URL.
        controller = controllerFactory.createController(
            activity = requireActivity(),
            viewModel = viewModel,
            onCtaClickAction = { slug: String, deepLinkUrl: String? ->
                logAction(slug)
                internalDeepLinkHandler.start(requireActivity(), deepLinkUrl)
            },
            onBannerClickAction = { slug: String, deepLinkUrl: String? ->
                analytics.log(navEventFactory.bannerClick(name, slug))
                internalDeepLinkHandler.start(
                    activity = requireActivity(),
                    url = deepLinkUrl
                )
            },
            onRetryAction = {
                viewModel.selectCategory(savedStateUrl)
            },
            onDownloadsAction = {
                viewModel.onRetry()
            },
            onSeeAllAction = { url ->
                viewModel.onPageShown()
                startActivity(VerticalSportsTabActivity.newIntent(requireActivity(), url))
            }
        )
        // This is null when the host does not implement NavigationCallback, so the visibility and
        // scroll calls do nothing.
        kidsHomeCallback = context as? NavigationCallback

        binding.recyclerView.setController(controller)
        // Turning off the item animator stops change animations every time setData rebuilds the
        // models.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addOnScrollListener(object : ScrollAnimationListener() {
            override fun applyOffset(offset: Int) {
                // Passes on the offset that ScrollAnimationListener computes from scrolling, so
                // the host can animate along with the list.
                kidsHomeCallback?.onProgressChanged(offset)
            }
        })
    }

    companion object {

        private const val ARGS_TIME_FRAME = "time_frame"
        private const val ARGS_CATEGORY = "category"
        private const val ARGS_COMPETITION = "competition"
        /**
         * Prefixed with the class name so it cannot clash with other keys in the same saved-state
         * bundle.
         */
        private const val SAVED_STATE_CURRENT_SPORT_URL = "SportsTabFragment.SAVED_STATE_CURRENT_SPORT_URL"

        fun newInstance(timeFrame: String? = null, category: String? = null, competition: String? = null): SportsTabFragment {
            return SportsTabFragment().apply {
                // Null values are still put in the bundle, and getString returns null for them, so
                // an omitted parameter reads as absent in onCreate.
                arguments = bundleOf(
                    ARGS_TIME_FRAME to timeFrame,
                    ARGS_CATEGORY to category,
                    ARGS_COMPETITION to competition
                )
            }
        }
    }
}
