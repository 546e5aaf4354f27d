/*
 * Hosts the new section screen in one of two layouts, chosen by the Variant name that newInstance
 * puts in the arguments. onCreate parses that name. onViewCreated installs the tabs adapter, which
 * forwards tab picks to the view model's changeSectionType. It also shows only the view for the
 * chosen variant and wires that view's callbacks to the view model. Items arrive through
 * onAssetSelected and go to whichever view is in use. The selected tab survives recreation through
 * the saved instance state.
 */
package com.raltemex.app.feature.newSection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.raltemex.app.databinding.NewSectionBinding
import com.raltemex.app.feature.kids.home.NavigationCallback
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection

class NewSectionFragment : ViewModelFragment<NewSectionViewModel>(), NewSectionBVariantCallbacks {

    enum class Variant { GRID, POSTER }

    private var homeCallback: NavigationCallback? = null
    private var binding: NewSectionBinding by fragmentViewBinding()
    /**
     * Assigned in onCreate and read by onViewCreated and onAssetSelected to pick the view.
     */
    private lateinit var variant: Variant

    override fun getViewModelClass(): Class<NewSectionViewModel> = NewSectionViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // figure out if argument is valid enum value
        try {
            // valueOf needs an exact, case-sensitive constant name. For example, "GRID" parses,
            // while "grid" or a missing argument throws IllegalArgumentException.
            variant = Variant.valueOf(
                arguments?.getString(ARG_VARIANT) ?: "",
            )
        } catch (ex: IllegalArgumentException) {
            logger.errorWithThrowable("Invalid argument", ex)
            finish()
            return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** Used to store data and state for creating view and fragment. */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The safe cast makes a missing or different adapter save position 0.
        val adapter = binding.tabs.adapter as? NewSectionTabsAdapter
        outState.putInt(STATE_SELECTED_TAB_POSITION, adapter?.getSelectedPosition() ?: 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // homeCallback is null when the host doesn't implement NavigationCallback, and the call is
        // then skipped.
        homeCallback?.onVisibilityChanged(false)

        // On first creation there is no saved state, so the first tab is selected.
        val initiallySelectedPosition = savedInstanceState?.getInt(STATE_SELECTED_TAB_POSITION) ?: 0
        binding.tabs.adapter = NewSectionTabsAdapter(
            tabSelectedAction = viewModel::changeSectionType,
            selectedPosition = initiallySelectedPosition,
        )

        // Exactly one of the two variant views is visible.
        binding.newSectionAVariant.isVisible = variant == Variant.GRID
        binding.newSectionBVariant.isVisible = variant == Variant.POSTER

        // requireActivity is called only when a click happens, not when the lambda is built.
        val onAssetClick: (AssetNetwork, Int) -> Unit = { asset, position ->
            viewModel.onAssetClick(requireActivity(), asset, position)
        }
        when (variant) {
            Variant.GRID -> binding.newSectionAVariant.bind(onAssetClick)
            // The poster variant takes three handlers: direct play, trailer play and the shared
            // asset click.
            Variant.POSTER -> binding.newSectionBVariant.initView(
                { asset, position -> viewModel.onAssetDirectPlay(requireActivity(), asset, position) },
                { asset, position -> viewModel.onAssetTrailerPlay(requireActivity(), asset, position) },
                onAssetClick,
            )
        }
    }

    override fun onAssetSelected(items: NewSectionItems) {
        when (variant) {
            Variant.GRID -> binding.newSectionAVariant.setData(items)
            Variant.POSTER -> binding.newSectionBVariant.setData(items)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that injected members are ready during the rest
        // of the attach sequence.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        homeCallback = context as? NavigationCallback
    }

    companion object {
        private val logger = AppLogger("NewSectionFragment")

        private const val ARG_VARIANT = "arg-variant"
        private const val STATE_SELECTED_TAB_POSITION = "state-selected-tab-position"

        /**
         * The enum name stored here is the string that onCreate parses back with valueOf.
         */
        fun newInstance(variant: Variant) = NewSectionFragment().apply {
            arguments = bundleOf(
                ARG_VARIANT to variant.name,
            )
        }
    }
}
