package com.raltemex.app.feature.search.mobile.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import com.raltemex.app.R

/**
 * Spinner that allows item selection from a list.
 */
class FiltersView : AppCompatSpinner {

    /**
     * Receives only selections made after setFilters has applied its default selection and
     * re-attached the listener.
     */
    internal var onItemSelected: ((FilterItem) -> Unit)? = null

    private val adapter: ArrayAdapter<FilterItem>

    private val selectionListener: SelectionListener

    /**
     * Every constructor sets up the same adapter. The listener stays detached until setFilters
     * attaches it.
     */
    constructor(context: Context) : super(context) {
        adapter = ArrayAdapter(getContext(), R.layout.item_spinner_simple)
        adapter.setDropDownViewResource(R.layout.item_spinner_simple_dropdown)
        selectionListener = SelectionListener()
        setAdapter(adapter)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        adapter = ArrayAdapter(getContext(), R.layout.item_spinner_simple)
        adapter.setDropDownViewResource(R.layout.item_spinner_simple_dropdown)
        selectionListener = SelectionListener()
        setAdapter(adapter)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        adapter = ArrayAdapter(getContext(), R.layout.item_spinner_simple)
        adapter.setDropDownViewResource(R.layout.item_spinner_simple_dropdown)
        selectionListener = SelectionListener()
        setAdapter(adapter)
    }

    /**
     * Update the list of items in the spinner.
     * @param filters list of items
     */
    fun setFilters(filters: List<FilterItem>) {
        // Detached first so that replacing the items and setting the default selection do not
        // reach onItemSelected.
        onItemSelectedListener = null
        with(adapter) {
            clear()
            addAll(filters)
        }
        // The listener is attached again only after the default selection has been applied.
        post {
            // If several items are flagged, the first one wins. If none is flagged, selected is
            // null and indexOf returns -1.
            val selected = filters.firstOrNull { it.selected }
            setSelection(filters.indexOf(selected))
            // Re-attached one message later, so that a selection callback the spinner delivers
            // after setSelection is not forwarded.
            post {
                onItemSelectedListener = selectionListener
            }
        }
    }

    inner class SelectionListener : OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            // position indexes the adapter's current contents, which setFilters may have replaced.
            onItemSelected?.invoke(adapter.getItem(position))
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }

    /**
     * Item to be displayed in the spinner list.
     * @param id Identifier of the item
     * @param title Title of the item
     * @param selected True if the item should be selected by default
     */
    class FilterItem(
        val id: String,
        private val title: String,
        internal val selected: Boolean
    ) {
        /**
         * ArrayAdapter displays toString(), so the title is the visible text.
         */
        override fun toString(): String = title

        /**
         * selected is part of equality, so two items with the same id and title but different
         * flags are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return (other as? FilterItem)?.let {
                it.id == id && it.title == title && it.selected == selected
            } ?: false
        }

        override fun hashCode(): Int {
            // Hashes the same fields equals compares. For example, id hash 1, title hash 2 and
            // selected true give (31·1+2)·31+1 = 1024.
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (if (selected) 1 else 0)
            return result
        }
    }
}
