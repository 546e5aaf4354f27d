/*
 * Shows one kind of filter, date or sport, from the shared filter view model in an Epoxy list and
 * reports the clicked filter to the host activity. onAttach injects dependencies and creates the
 * view model and controller, and onCreate reads the filter kind and an optional list of allowed
 * sport ids from the arguments. Between onStart and onStop a subscription to the filter state
 * narrows the sport filters to those ids and pushes the matching list and selection into the
 * controller. Clicks travel from the controller through the click lambda to the activity's
 * callback.
 */
package com.raltemex.app.feature.sports.leanback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.raltemex.app.databinding.SportFiltersBinding
import com.raltemex.app.feature.sports.filter.view.FilterTarget
import com.raltemex.app.feature.sports.filter.viewmodel.FilterBottomSheetViewModel
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FilterViewState
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FiltersViewState
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class SportFiltersLeanbackFragment : BaseFragment() {

    /**
     * Must be implemented by the host activity, which receives each filter the user clicks.
     */
    interface FilterSelectionCallback {
        fun onFilterSelected(filterViewState: FilterViewState)
    }

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    @Inject
    lateinit var controllerFactory: SportFiltersLeanbackController.Factory

    private lateinit var viewModel: FilterBottomSheetViewModel
    private lateinit var controller: SportFiltersLeanbackController
    private lateinit var filterType: FilterTarget
    /**
     * Null means the sport list is shown unrestricted.
     */
    private var onlySportIds: ArrayList<String>? = null
    /**
     * Only live between onStart and onStop, so each start opens a fresh subscription.
     */
    private var subscription: Disposable? = null
    private var callback: FilterSelectionCallback? = null
    private var binding: SportFiltersBinding by fragmentViewBinding()

    override fun onAttach(context: Context) {
        // The injected factories are used just below, so injection has to happen first.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelProviderFactory).get(FilterBottomSheetViewModel::class.java)
        // The lambda reads callback only at click time, so assigning callback afterwards is fine,
        // and clicks after onDetach are dropped.
        controller = controllerFactory.create(
            onFilterClickAction = { filterViewState ->
                callback?.onFilterSelected(filterViewState)
            }
        )
        // Fails fast when the host activity does not implement FilterSelectionCallback.
        callback = context as? FilterSelectionCallback ?: throw IllegalStateException("Parent activity must implement Callback")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so this throws only when there are no
        // arguments at all.
        val filterTypeId = arguments?.getInt("filter_type_argument") ?: throw IllegalStateException()
        // The stored value is an ordinal, as written by newInstance; an index outside the enum
        // throws.
        filterType = FilterTarget.values()[filterTypeId]

        val args = arguments?.getStringArrayList("filter_only_these_sports")
        onlySportIds = args
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SportFiltersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onStart() {
        super.onStart()
        subscription = viewModel.getFilterState()
            .map {
                // Keep only the sports passed in the arguments, if any were given
                onlySportIds?.let { allowedIds ->
                    with(it.sportFilters.filter { f -> allowedIds.contains(f.id) }) {
                        // With allowed ids ["a", "c"] and sport filters a, b and c, only a and c
                        // remain, while every other field, including selectedSportFilter, is
                        // copied unchanged.
                        FiltersViewState(
                            timeFilters = it.timeFilters,
                            sportFilters = ArrayList(this),
                            competitionFilters = it.competitionFilters,
                            switcherFilters = it.switcherFilters,
                            selectedTimeFilter = it.selectedTimeFilter,
                            selectedSportFilter = it.selectedSportFilter,
                            selectedCompetitionFilter = it.selectedCompetitionFilter,
                            selectedSwitcherFilter = it.selectedSwitcherFilter
                        )
                    }
                } ?: it
            }
            .subscribe {
                // Targets other than DATE and SPORT leave the controller untouched.
                when (filterType) {
                    FilterTarget.DATE -> controller.setData(it.timeFilters, it.selectedTimeFilter)
                    FilterTarget.SPORT -> controller.setData(it.sportFilters, it.selectedSportFilter)
                    else -> {}
                }
            }
    }

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The controller already exists here because it is created in onAttach.
        binding.epoxyRecyclerView.setController(controller)
    }

    companion object {
        const val TAG = "SportFiltersLeanbackFragment"

        /**
         * Always targets SPORT and limits the list to the given sport ids.
         */
        fun newInstance(
            sportIds: List<String>,
        ): SportFiltersLeanbackFragment {
            val args = Bundle().apply {
                putInt("filter_type_argument", FilterTarget.SPORT.ordinal)
                putStringArrayList("filter_only_these_sports", ArrayList(sportIds))
            }
            return SportFiltersLeanbackFragment().apply {
                arguments = args
            }
        }
    }
}
