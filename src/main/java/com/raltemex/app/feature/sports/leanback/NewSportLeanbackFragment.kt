/*
 * Shows the TV sports home screen: an Epoxy-driven row list whose click callbacks feed a filter
 * selection into the view model, and whose rendered HorizontalState drives loading, error and list
 * content. The controller is built in onAttach, wired in onViewCreated and started from onStart,
 * which either opens a deep-link URL built from the arguments or reselects the current filter. A
 * "more sports" click adds a tagged child filters fragment; the back callback and hideFilters find
 * it by that tag. While the fragment is shown, activity focus is blocked, and on close focus
 * returns to the view saved in pendingFocusView.
 */
package com.raltemex.app.feature.sports.leanback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.raltemex.app.R
import com.raltemex.app.databinding.FragmentNewSportLeanbackBinding
import com.raltemex.app.feature.analytics.ScreenAnalytics
import com.raltemex.app.feature.deeplink.InternalDeepLinkHandler
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FilterViewState
import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState
import com.raltemex.app.feature.ui.leanback.widget.BillboardRowModel
import com.raltemex.app.feature.ui.leanback.widget.LeanbackBillboardActionsListener
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
import com.raltemex.app.feature.uiFragments.leanback.SideMenuVisibilityListener
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.error.ErrorData
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NewSportLeanbackFragment : ViewModelFragment<NewSportLeanbackViewModel>(), SportsTabListener {

  private var binding: FragmentNewSportLeanbackBinding by fragmentViewBinding()

  @Inject lateinit var internalDeepLinkHandler: InternalDeepLinkHandler

  @Inject lateinit var controllerFactory: NewSportsTabEpoxyController.Factory
  @Inject lateinit var homeAnalyticsFactory: ScreenAnalytics.ScreenAnalyticsFactory
  @Inject lateinit var lbBillboardActionsListenerFactory: LeanbackBillboardActionsListener.LeanbackBillboardActionsListenerFactory
  @Inject lateinit var errorCodeMapper: ErrorMapper
  private lateinit var controller: NewSportsTabEpoxyController
  /**
   * The view that opened the filters fragment, refocused by hideFilters; a Success render clears
   * it, so focus then falls back to the list.
   */
  private var pendingFocusView: View? = null
  /**
   * Null unless the arguments carried a category or competition.
   */
  private var sportUrl: String? = null
  /**
   * Makes the list take focus on the first Success render only.
   */
  private var initialFocusPending = true

  override fun onAttach(context: Context) {
    // Injection must happen before super.onAttach and before the factories below are used.
    // Building the controller here means it exists by the time onViewCreated wires it.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)

    val analytics = homeAnalyticsFactory.create("SportsHome")
    val actionsListener = lbBillboardActionsListenerFactory.create(analytics)

    controller = controllerFactory.create(actionsListener)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // If the filters fragment is open, back only closes it. Otherwise the callback disables itself
    // so the dispatcher skips it and the activity's default back runs, rather than re-entering
    // this handler, then re-enables.
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        val filtersFragment = childFragmentManager.findFragmentByTag(SportFiltersLeanbackFragment.TAG)
        if (filtersFragment is SportFiltersLeanbackFragment) {
          hideFilters(selectedFilter = null)
        } else {
          isEnabled = false
          activity?.onBackPressed()
          isEnabled = true
        }
      }
    }

    activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentNewSportLeanbackBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Saves the view model's current filter state, which may be null.
    outState.putParcelable(SAVED_STATE_CURRENT_SPORT_URL, viewModel.currentFilterState)
    super.onSaveInstanceState(outState)
  }

  override fun onStart() {
    super.onStart()
    val url = sportUrl
    // The deep-link URL is opened only while no filter has been selected. Otherwise the current
    // filter, possibly null, is reselected.
    if (url != null && viewModel.currentFilterState == null) {
      viewModel.openUrl(url)
    } else {
      viewModel.selectFilter(viewModel.currentFilterState)
    }
  }

  override fun onStop() {
    super.onStop()
    // A configuration change such as rotation skips this, so only a real leave records a cleared
    // filter selection.
    if (activity?.isChangingConfigurations == false) {
      viewModel.trackFilterSelection(category = null, competition = null)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.rvSports.adapter = controller.adapter
    binding.rvSports.addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
      override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
        super.onChildViewHolderSelected(parent, child, position, subposition)
        val model = (child as? EpoxyViewHolder)?.model
        // The billboard alpha is turned on when the billboard row or the filter row is selected,
        // and off for any other row or a null child.
        val isBillBoardSelected = model is BillboardRowModel || model is NewSportsFilterEpoxyModel
        (context as? HomeActivity)?.setBillboardAlpha(isBillBoardSelected)
      }
    })

    controller.onPlayAsset = { asset, position ->
      viewModel.onAssetClick(requireActivity(), asset, position)
    }
    controller.onCtaClickAction = { slug, url ->
      genericAnalyticsHelper.trackScreenInteract("SportsHome", slug)
      internalDeepLinkHandler.start(requireActivity(), url)
    }
    controller.onBannerClickAction = { slug, url ->
      analytics.log(navEventFactory.bannerClick("SportsHome", slug))
      internalDeepLinkHandler.start(requireActivity(), url)
    }
    // Both previous states are read before selectFilter, which can change them. A null filter is
    // tracked as viewing the previous sport filter. A Competition that is already selected is
    // tracked as viewing the previous competition state. Any other filter counts as applied.
    controller.onFilterClickAction = { sportsFilter ->
      val lastNonCompetitionFilter = viewModel.getSportFilterState()
      val lastFilterState = viewModel.getCompetitionFilterState()
      viewModel.selectFilter(sportsFilter)

      if (sportsFilter == null) {
        viewModel.trackFilterViewed(lastNonCompetitionFilter)
      } else {
        val isSameLevelChanged = sportsFilter is FilterViewState.Competition && sportsFilter.isSelected
        if (isSameLevelChanged) {
          viewModel.trackFilterViewed(lastFilterState)
        } else {
          viewModel.trackFilterApplied(sportsFilter)
        }
      }
    }

    controller.onFilterMoreSportsClickAction = object : FilterMoreSportsClickListener {
      override fun onFilterMoreSportsClick(sportIds: List<String>, viewToFocus: View) {
        // Kept so hideFilters can return focus to the button that opened the filters.
        pendingFocusView = viewToFocus
        (activity as? HomeActivity)?.setFocusBlocked(true)
        if (sportIds != null) {
          childFragmentManager.commit {
            // The TAG is how handleOnBackPressed and hideFilters find this fragment later; replace
            // keeps at most one fragment in the container.
            replace(R.id.filtersFragment, SportFiltersLeanbackFragment.newInstance(sportIds), SportFiltersLeanbackFragment.TAG)
          }
        }
        viewModel?.trackScreenView()
      }
    }

    val subCategory = arguments?.getString("category")
    val competition = arguments?.getString("competition")

    // sportUrl is set only when the arguments name a category or competition. onStart, which runs
    // after this, then opens that URL until the user has selected a filter.
    sportUrl = if (subCategory == null && competition == null) {
      null
    } else {
      viewModel.buildSportsUrl(subCategory, competition)
    }
  }

  private fun setLoading(show: Boolean) {
    (activity as? SideMenuVisibilityListener)?.onExpandedChanged(show)
  }

  private fun showError(error: ErrorData) {
    (activity as? HomeActivity)?.showError(error)
  }

  /**
   * Loading shows the side-menu expansion state and Failure maps the error for the activity.
   * Success renders the rows and drops any pending focus target.
   */
  override fun renderData(state: HorizontalState) {
    when (state) {
      HorizontalState.Loading -> setLoading(true)
      is HorizontalState.Failure -> {
        setLoading(false)
        showError(errorCodeMapper.getFor(state.error))
      }
      is HorizontalState.Success -> {
        pendingFocusView = null
        setLoading(false)
        controller.setData(state)
        if (initialFocusPending) {
          binding.rvSports.requestFocus()
          initialFocusPending = false
        }
      }
    }
  }

  /**
   * A non-null selectedFilter is selected and tracked as applied; null, as the back handler
   * passes, only closes the fragment.
   */
  fun hideFilters(selectedFilter: FilterViewState?) {
    // commitNow is inline, so the return below leaves hideFilters itself: with no filters fragment
    // present, focus stays blocked and nothing is selected. The synchronous commit removes the
    // fragment before focus is requested.
    childFragmentManager.commitNow {
      val fragment = childFragmentManager.findFragmentByTag(SportFiltersLeanbackFragment.TAG)
        ?: return
      remove(fragment)
    }
    (activity as? HomeActivity)?.setFocusBlocked(false)
    if (selectedFilter != null) {
      viewModel.selectFilter(selectedFilter)
      viewModel.trackFilterApplied(selectedFilter)
    }
    (pendingFocusView ?: binding.rvSports).requestFocus()
    pendingFocusView = null
  }

  override fun getViewModelClass(): Class<NewSportLeanbackViewModel> = NewSportLeanbackViewModel::class.java

  companion object {

    /**
     * Bundle key under which onSaveInstanceState stores the current filter state.
     */
    private const val SAVED_STATE_CURRENT_SPORT_URL = "NewSportLeanbackFragment.SAVED_STATE_CURRENT_SPORT_URL"
    private val logger = AppLogger("NewSportLeanbackFragment")
  }
}
