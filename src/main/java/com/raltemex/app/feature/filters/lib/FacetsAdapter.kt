/*
 * Shows each facet as one button labelled with its currently selected value and reports taps
 * through the constructor callback. The adapter owns a mutable list that updateFacets replaces as
 * a whole. Each holder keeps the facet it last bound, so its click listener, set up once at
 * creation, forwards the right facet.
 */
package com.raltemex.app.feature.filters.lib

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.app.feature.uiFragments.leanback.rows.switcher.SwitcherItemView
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.Facet
import com.raltemex.lib.utils.setOnSingleClickListener

class FacetsAdapter(
    private val onFacetSelectedAction: (Facet) -> Unit,
) : RecyclerView.Adapter<FacetsAdapter.FacetViewHolder>() {

    val facets = mutableListOf<Facet>()

    override fun onBindViewHolder(holder: FacetViewHolder, position: Int) = holder.bind(facets[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacetViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.leanback_filter_button, parent, false)
        return FacetViewHolder(view, onFacetSelectedAction)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateFacets(facets: List<Facet>) {
        this.facets.clear()
        this.facets.addAll(facets)
        // The whole list is swapped, so every row is rebound instead of reporting item-level
        // changes.
        notifyDataSetChanged()
    }

    override fun getItemCount() = facets.size

    class FacetViewHolder(
        view: View,
        private val onFacetSelectedAction: (Facet) -> Unit,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * The root of leanback_filter_button must be a SwitcherItemView, or creating a holder
         * throws ClassCastException.
         */
        private val facetView = view as SwitcherItemView
        private var facet: Facet? = null

        init {
            // The listener reads facet when the tap happens, so a recycled holder reports the
            // facet it last bound; a tap before the first bind is ignored.
            facetView.setOnSingleClickListener {
                facet?.let {
                    onFacetSelectedAction(it)
                }
            }
        }

        fun bind(facet: Facet) {
            this.facet = facet
            // selectedIndex must be within values, or binding throws IndexOutOfBoundsException.
            facetView.setText(facet.values[facet.selectedIndex].name)
        }
    }
}
