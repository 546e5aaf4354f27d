/*
 * Drives a fixed two-tab strip and keeps track of which tab is selected. A click updates the
 * selection, rebinds the old and new rows, then reports the clicked tab's Type through
 * tabSelectedAction. The fragment passes in a restored position at construction and reads
 * getSelectedPosition when saving state.
 */
package com.raltemex.app.feature.newSection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R

class NewSectionTabsAdapter(
    private val tabSelectedAction: (Type) -> Unit,
    private var selectedPosition: Int,
) : RecyclerView.Adapter<NewSectionTabsAdapter.TabViewHolder>() {

    /**
     * The list order fixes each tab's position: index 0 and index 1.
     */
    private val tabs = listOf(Type.NewToShowmax, Type.RecentlyReleased)

    fun getSelectedPosition(): Int = selectedPosition

    /**
     * Only the previous and new rows rebind. For example, moving from 0 to 1 redraws both rows,
     * while reselecting 1 notifies row 1 twice.
     */
    fun setSelectedPosition(position: Int) {
        val prev = selectedPosition
        selectedPosition = position
        notifyItemChanged(prev)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val tabItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_ds_tab, parent, false)
        val holder = TabViewHolder(tabItem)
        // The listener is attached once per holder. The position is read from the holder at click
        // time, so a recycled holder reports its current row.
        tabItem.setOnClickListener { tabView -> onTabClicked(holder, this, tabView) }
        return holder
    }

    private fun onTabClicked(holder: TabViewHolder, adapter: NewSectionTabsAdapter, view: View) {
        val viewHolderIndex = holder.bindingAdapterPosition
        // Ignore clicks while the holder has no adapter position.
        if (viewHolderIndex == RecyclerView.NO_POSITION) return
        adapter.setSelectedPosition(viewHolderIndex)
        // The same index picks the Type, so the selection and the reported tab always match.
        adapter.tabSelectedAction(adapter.tabs[viewHolderIndex])
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.bind(type = tabs[position], selected = selectedPosition == position)
    }

    override fun getItemCount(): Int = tabs.size

    enum class Type {
        NewToShowmax,
        RecentlyReleased,
    }

    class TabViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tabButton: Button = view.findViewById(R.id.tab)

        fun bind(type: Type, selected: Boolean) {
            tabButton.text = when (type) {
                Type.NewToShowmax -> tabButton.context.getString(R.string.new_section_tab_new_to_showmax)
                Type.RecentlyReleased -> tabButton.context.getString(R.string.new_section_tab_new_releases)
            }
            // Setting both states lets a background that reacts to either selected or activated
            // show the highlight.
            tabButton.isSelected = selected
            tabButton.isActivated = selected
        }
    }
}
