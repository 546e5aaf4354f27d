/*
 * Extends the Leanback row header presenter so each header it creates draws its title in a fixed
 * color resource.
 */
package com.raltemex.lib.leanback.ui.presenter.listrow

import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter

import com.raltemex.lib.leanback.ui.R

class CustomRowHeaderPresenter : RowHeaderPresenter() {

    /**
     * Update color of header view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // The superclass inflates the header layout first, so setting the color afterwards
        // replaces any color that layout gave.
        val viewHolder = super.onCreateViewHolder(parent)
        // Assumes the inflated layout holds a TextView with id row_header.
        val header = viewHolder.view.findViewById<TextView>(R.id.row_header)
        val textColor =
            ContextCompat.getColor(header.context, R.color.atom_color_b_w_grey_extra_light)
        header.setTextColor(textColor)

        return viewHolder
    }
}
