/*
 * Leanback screen that lists every value of one facet as a vertical column of buttons and focuses
 * the current selection. newInstance stores the facet in the arguments, onCreate reads it back,
 * and onViewCreated builds the list from it, so the fragment has to be created through
 * newInstance. Taps go to the callback the host sets with setOnFacetValueSelectedCallback, and
 * taps do nothing while no callback is set.
 */
package com.raltemex.app.feature.filters.ui.leanback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.app.databinding.FragmentLeanbackFiltersBinding
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.Facet
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.FacetValue
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.base.BaseFragment
import com.raltemex.lib.utils.setOnSingleClickListener
import dagger.android.support.AndroidSupportInjection

class FiltersFragment : BaseFragment() {

    private var onFacetValueSelectedAction: ((FacetValue) -> Unit)? = null

    private lateinit var selectedFacetValue: FacetValue

    private var binding by fragmentViewBinding<FragmentLeanbackFiltersBinding>()

    private lateinit var facet: Facet

    fun setOnFacetValueSelectedCallback(callback: (FacetValue) -> Unit) {
        onFacetValueSelectedAction = callback
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, which is the order dagger-android expects for
        // fragments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments facet stays uninitialized, and onViewCreated then throws
        // UninitializedPropertyAccessException; a bundle without the facet fails at the !!
        // instead.
        arguments?.let {
            facet = it.getParcelable(ARG_FACET)!!
            selectedFacetValue = facet.values[facet.selectedIndex]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLeanbackFiltersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.filtersList.apply {
            layoutManager = LinearLayoutManager(this@FiltersFragment.context, LinearLayoutManager.VERTICAL, false) // Layout manager
            // The callback is looked up at tap time, so one set after the view exists still
            // receives taps.
            adapter = FacetValueAdapter(facet) {
                onFacetValueSelectedAction?.invoke(it)
            }
            // Bringing the selected row on screen gets it bound; for example, with 20 values and
            // selectedIndex 12, row 12 is laid out and then requests focus in onBindViewHolder.
            scrollToPosition(facet.selectedIndex)
        }
    }

    companion object {
        private const val ARG_FACET = "args_facet"

        fun newInstance(facet: Facet): FiltersFragment {
            val fragment = FiltersFragment()

            val args = Bundle()
            args.putParcelable(ARG_FACET, facet)
            fragment.arguments = args

            return fragment
        }
    }

    private class FacetValueAdapter(
        private val facet: Facet,
        private val onFacetValueSelectedAction: (FacetValue) -> Unit,
    ) : RecyclerView.Adapter<FacetValueViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacetValueViewHolder {
            val context = parent.context
            return FacetValueViewHolder(parent, context)
        }

        override fun onBindViewHolder(holder: FacetValueViewHolder, position: Int) {
            val button = holder.itemView as TextView
            val item = facet.values[position]
            button.text = item.name
            // The listener is replaced on every bind, so a recycled button reports the value now
            // shown in it.
            button.setOnSingleClickListener {
                onFacetValueSelectedAction(item)
            }

            // Only the row at selectedIndex asks for focus, and only when it is bound.
            if (position == facet.selectedIndex) {
                button.requestFocus()
            }
        }

        override fun getItemCount(): Int {
            return facet.values.size
        }
    }

    /**
     * onBindViewHolder casts itemView to TextView, so the root of leanback_filter_item must be a
     * TextView.
     */
    private class FacetValueViewHolder(parent: ViewGroup, context: Context) : RecyclerView.ViewHolder(
        LayoutInflater.from(context)
            .inflate(R.layout.leanback_filter_item, parent, false)
    )
}
