/*
 * A spinner that lists one facet's values. setFacet fills the adapter and preselects
 * facet.selectedIndex. When the user picks a different position, that value is passed to the
 * action set through setOnFacetSelectedAction. Both paths share selectedPosition, so selection
 * callbacks for the position already chosen are not forwarded.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.app.R

@StabilityInferred(parameters = 0)
class FacetView(context: Context) : AppCompatSpinner(context) {

    private val adapter: ArrayAdapter<FacetValue> = ArrayAdapter<FacetValue>(context, R.layout.item_spinner_simple).apply {
        setDropDownViewResource(R.layout.item_spinner_simple_dropdown)
    }

    private var onFacetSelected: ((value: FacetValue) -> Unit)? = null

    /**
     * The last position handled. onItemSelected compares each new position against it to drop
     * repeat callbacks.
     */
    private var selectedPosition: Int = 0

    init {
        setAdapter(adapter)
        setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Setting the selection in code can also fire this callback. Because setFacet
                // stores the index first, that callback is ignored.
                if (selectedPosition != position) {
                    selectedPosition = position

                    adapter.getItem(position)?.let { item ->
                        onFacetSelected?.invoke(item)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
    }

    fun setFacet(facet: Facet) {
        adapter.clear()
        adapter.addAll(facet.values)

        // Stored before setSelection so any callback it triggers sees an unchanged position. For
        // example, with selectedIndex 2, a callback for position 2 is skipped.
        this.selectedPosition = facet.selectedIndex

        setSelection(selectedPosition, false)
    }

    fun setOnFacetSelectedAction(action: ((value: FacetValue) -> Unit)?) {
        this.onFacetSelected = action
    }
}
