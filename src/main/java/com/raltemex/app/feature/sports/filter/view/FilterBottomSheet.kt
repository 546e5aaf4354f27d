/*
 * Shows a bottom sheet listing one kind of sports filter (date, sport or competition), chosen by
 * the caller through newInstance. The filter kind and the analytics layout are passed as enum
 * ordinals in the fragment arguments and read back in onCreate. onAttach injects dependencies and
 * builds the view model and the Epoxy controller. onViewCreated wires the controller to the list.
 * onStart subscribes to the view model's filter state, and each emission rebuilds the list.
 * Picking an option or tapping the title dismisses the sheet.
 */
package com.raltemex.app.feature.sports.filter.view

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.app.databinding.SportsTabBottomSheetBinding
import com.raltemex.app.feature.analytics.SportsHomeAnalytics
import com.raltemex.app.feature.sports.filter.viewmodel.FilterBottomSheetViewModel
import com.raltemex.app.feature.ui.mobile.MobileBottomSheetFragment
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.analytics.constant.Layout
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class FilterBottomSheet : MobileBottomSheetFragment() {

    companion object {
        private const val ARGUMENT_TYPE: String = "filter_type_argument"
        private const val ARGUMENT_LAYOUT: String = "layout_argument"

        /**
         * Ordinals are stored, not the enums themselves, so the declaration order of the
         * FilterTarget and Layout constants must stay fixed for onCreate to map the numbers back
         * to the same values.
         */
        fun newInstance(filterType: FilterTarget, layout: Layout): FilterBottomSheet {
            val fragment = FilterBottomSheet()
            val args = Bundle()

            args.putInt(ARGUMENT_TYPE, filterType.ordinal)
            args.putInt(ARGUMENT_LAYOUT, layout.ordinal)

            fragment.arguments = args
            return fragment
        }
    }

    @Inject lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    @Inject lateinit var sportAnalyticsFactory: SportsHomeAnalytics.Factory

    private lateinit var controller: FilterBottomSheetController
    private lateinit var viewModel: FilterBottomSheetViewModel
    private lateinit var sportAnalytics: SportsHomeAnalytics
    private lateinit var filterType: FilterTarget

    private var filtersDisposable: Disposable? = null

    private val bindingLifecycle = fragmentViewBinding<SportsTabBottomSheetBinding>()

    private var binding: SportsTabBottomSheetBinding by bindingLifecycle

    /**
     * This runs after onViewCreated, so the view and its parent exist here; clearing the parent's
     * background means the container hosting the sheet draws nothing behind it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // make the parent's background transparent
        (view?.parent as View).background = null
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, as dagger-android expects, and before the lines
        // below, which read the injected factory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // The view model is scoped to this fragment and handed to the controller, which calls it
        // when an option is clicked.
        viewModel = ViewModelProvider(
            this,
            viewModelProviderFactory
        ).get(FilterBottomSheetViewModel::class.java)

        controller = FilterBottomSheetController(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null arguments fail at once; if arguments exist but the key is missing, Bundle.getInt
        // returns 0, which maps to the first constant (DATE for FilterTarget).
        val type = arguments?.getInt(ARGUMENT_TYPE) ?: throw IllegalStateException()
        filterType = FilterTarget.values()[type]

        val layout = arguments?.getInt(ARGUMENT_LAYOUT) ?: throw IllegalStateException()
        val actualLayout = Layout.values()[layout]

        // The analytics tracker is built for the layout passed to newInstance and is used when an
        // option is selected.
        sportAnalytics = sportAnalyticsFactory.create(actualLayout)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SportsTabBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // dispose the previous subscription
        filtersDisposable?.dispose()

        // Filter state is only observed while the sheet is started, and each emission replaces
        // controller.filters and asks Epoxy to rebuild. Disposing first keeps a single live
        // subscription.
        filtersDisposable = viewModel.getFilterState()
            .subscribe { viewState ->
                controller.filters = viewState
                controller.requestModelBuild()
            }
    }

    override fun onStop() {
        super.onStop()

        // Stops list updates while the sheet is stopped; the disposed reference is kept and
        // disposed again, with no effect, at the next onStart.
        filtersDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // max height is a portion of the screen height, read from resources
        val screenSize = Point()
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(screenSize)

        val outValue = TypedValue()
        // The resource is read as a raw float through TypedValue because it is a unitless portion,
        // not a pixel dimension.
        resources.getValue(R.dimen.filter_time_bottom_sheet_max_height_portion, outValue, true)

        val maxHeightPortion = outValue.float

        // For example, a screen 2000 px tall with a portion of 0.75 caps the sheet at 1500 px.
        binding.root.maxHeight = Math.round(screenSize.y * maxHeightPortion)

        binding.filtersTitle.text = when (filterType) {
            FilterTarget.DATE -> getString(R.string.sport_filter_title_day)
            FilterTarget.SPORT -> getString(R.string.sport_filter_title_sport)
            FilterTarget.COMPETITION -> getString(R.string.sport_filter_title_competition)
        }
        binding.filtersTitle.setOnSingleClickListener { dismiss() }

        // The type must be set before the first model build, because buildModels produces nothing
        // while it is null; that build is requested from onStart, which runs after this.
        controller.type = filterType
        // The controller calls viewModel.openUrl before this action, so the selection has already
        // been passed on by the time the sheet dismisses.
        controller.filterOptionClickAction = { filter ->
            // Dismiss dialog immediately when a filter is selected
            sportAnalytics.trackFilterSelected(filter)
            dismiss()
        }

        binding.filtersOptions.layoutManager = LinearLayoutManager(context)
        binding.filtersOptions.setController(controller)
        binding.filtersOptions.setItemSpacingRes(R.dimen.space_16dp)

        // The gradients hint at more content: the top one shows unless item 0 is fully visible,
        // and the bottom one unless the last item is. With 10 items and items 3 to 7 fully
        // visible, both show; scrolled to the end with items 5 to 9 visible, only the top one
        // shows.
        binding.filtersOptions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager: LinearLayoutManager = (recyclerView.layoutManager as? LinearLayoutManager) ?: return

                val firstVisibleIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
                binding.topGradient.setVisible(firstVisibleIndex != 0)

                val lastVisibleIndex = layoutManager.findLastCompletelyVisibleItemPosition()
                // When the list is empty, both this index and the last visible position are -1, so
                // the bottom gradient hides.
                val lastDestinationIndex = controller.adapter.itemCount - 1

                binding.bottomGradient.setVisible(lastVisibleIndex != lastDestinationIndex)
            }
        })
    }
}
