/*
 * Backs a single-choice list for action sheets. It holds the items and one selected position,
 * inflates a shared row layout, and leaves filling each row to subclasses through bindItem and the
 * optional onViewHolderCreated hook. Callers load data with setItems and register a listener with
 * setOnItemSelectedAction. A tap on a row records its position, reports the item and rebinds every
 * row so the selected flag moves.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.lib.singleplayer.LayoutIds
import com.raltemex.lib.singleplayer.ViewIds
import com.raltemex.lib.utils.setOnSingleClickListener

@SuppressLint("NotifyDataSetChanged")
abstract class BaseActionSheetAdapter<Item> : RecyclerView.Adapter<BaseActionSheetAdapter.ItemViewHolder>() {

    /**
     * Position of the selected row. It is -1 when setItems was given a selection that is not in
     * the list, so no row is bound as selected.
     */
    private var selectedIndex = 0
    private var items: List<Item> = listOf()

    private var onItemSelectedAction: ((Item) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.actionSheetItem, parent, false) as LinearLayout
        val viewHolder = ItemViewHolder(view)
        onViewHolderCreated(viewHolder)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        bindItem(item, holder, position == selectedIndex)
        holder.container.setOnSingleClickListener {
            // Uses the holder's current adapter position rather than the position it was bound at,
            // then rebinds all rows so both the old and the new selection redraw.
            selectedIndex = holder.adapterPosition
            onItemSelectedAction?.invoke(item)
            notifyDataSetChanged()
        }
    }

    fun setItems(items : List<Item>, selected: Item? = null) {
        this.items = items
        // Matching uses equals, so with items [A, B, C] and selected B the index is 1; with no
        // selection the first row is marked.
        selectedIndex = if (selected != null) {
            items.indexOf(selected)
        } else {
            0
        }
        notifyDataSetChanged()
    }

    fun setOnItemSelectedAction(action: ((Item) -> Unit)?) {
        onItemSelectedAction = action
    }

    protected abstract fun bindItem(item: Item, viewHolder: ItemViewHolder, isSelected: Boolean)

    protected open fun onViewHolderCreated(viewHolder: ItemViewHolder) {}

    class ItemViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {
        val container = itemView
        val icon: ImageView = itemView.findViewById(ViewIds.imgIcon)
        val label: TextView = itemView.findViewById(ViewIds.txtLabel)
        val description: TextView = itemView.findViewById(ViewIds.txtDescription)
    }
}
