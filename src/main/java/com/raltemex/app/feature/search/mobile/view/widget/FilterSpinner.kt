/*
 * A spinner that shows filter items by their title and passes the item the user picks to a
 * callback. setFilters detaches the internal selection listener, replaces the adapter contents,
 * and then, two message-loop passes later, selects the first item flagged as selected and
 * reattaches the listener. This keeps the listener off while the selection made in code is
 * applied. The callback lives in a field that the listener reads at selection time, so it can be
 * replaced at any point.
 */
package com.raltemex.app.feature.search.mobile.view.widget

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import com.raltemex.app.R

internal class FilterSpinner(context: Context) : AppCompatSpinner(context) {

    /**
     * ArrayAdapter renders each row from toString, which is why FilterItem returns its title
     * there.
     */
    private val adapter = ArrayAdapter<FilterItem>(getContext(), R.layout.item_spinner_simple).apply {
        setDropDownViewResource(R.layout.item_spinner_simple_dropdown)
    }

    private val itemSelectedListener = object : OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            adapter.getItem(position)?.let { onFilterSelected?.invoke(it) }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    private var onFilterSelected: ((FilterItem) -> Unit)? = null

    init {
        setAdapter(adapter)
    }

    fun setOnFilterSelectedListener(listener: ((FilterItem) -> Unit)?) {
        onFilterSelected = listener
    }

    fun setFilters(filters: List<FilterItem>) {
        onItemSelectedListener = null

        adapter.clear()
        adapter.addAll(filters)

        post {
            // indexOfFirst returns -1 when no item has isSelected set.
            setSelection(filters.indexOfFirst { it.isSelected })
            // Re-attach the listener only after the selection above has been applied
            post {
                onItemSelectedListener = itemSelectedListener
            }
        }
    }

    class FilterItem(val id: String, private val title: String, val isSelected: Boolean) {

        override fun toString(): String {
            return title
        }

        /**
         * Equality covers id, title and isSelected, so the same id with a different selection flag
         * counts as a different item; hashCode uses the same three fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FilterItem) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (isSelected != other.isSelected) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + if (isSelected) 1 else 0
            return result
        }
    }
}
