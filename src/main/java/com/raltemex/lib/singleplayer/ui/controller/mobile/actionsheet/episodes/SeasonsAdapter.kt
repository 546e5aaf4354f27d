/*
 * Adapts a list of seasons to a horizontal row of buttons with one selected row, tracked by index.
 * Replacing the list rebinds every row. A click reads the holder's current position, moves the
 * selection, rebinds the old and new rows and then reports the clicked season. The selection is
 * not reset when the list changes, so callers set both.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet.episodes

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.singleplayer.LayoutIds
import com.raltemex.lib.singleplayer.StringIds
import com.raltemex.lib.singleplayer.ViewIds

internal class SeasonsAdapter : RecyclerView.Adapter<SeasonsAdapter.SeasonViewHolder>() {
    var seasons: List<AssetNetwork> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * This is a plain field: assigning it directly rebinds nothing, and each row compares its
     * position with it when bound.
     */
    var selectedPosition = 0
    var onSeasonSelected: ((AssetNetwork) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SeasonViewHolder(inflater.inflate(LayoutIds.itemSeason, parent, false))
            .apply {
                // The listener is set once per holder and reads the position at click time, so a
                // recycled holder reports the row it shows now.
                itemView.setOnClickListener {
                    onSeasonClicked(this)
                }
            }
    }

    override fun getItemCount(): Int {
        return seasons.size
    }

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        holder.bind(seasons[position], position == selectedPosition)
    }

    private fun onSeasonClicked(holder: SeasonViewHolder) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder is between adapter updates, and the click is ignored.
        if (position != RecyclerView.NO_POSITION) {
            selectPosition(position)
            onSeasonSelected?.invoke(seasons[position])
        }
    }

    fun selectPosition(position: Int) {
        val lastSelectedPosition = selectedPosition
        selectedPosition = position
        // For a move from 0 to 2, row 0 rebinds unhighlighted and row 2 highlighted; clicking the
        // selected row rebinds it twice.
        notifyItemChanged(lastSelectedPosition)
        notifyItemChanged(position)
    }

    class SeasonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val playButton: Button = itemView.findViewById(ViewIds.btnSeason)

        fun bind(season: AssetNetwork, selected: Boolean) {
            with(playButton) {
                text = context.getString(StringIds.seasonNumber, season.number)
                // Both states are set, so the button's drawables show the selection whether they
                // key on selected or activated.
                isSelected = selected
                isActivated = selected
            }
        }
    }
}
