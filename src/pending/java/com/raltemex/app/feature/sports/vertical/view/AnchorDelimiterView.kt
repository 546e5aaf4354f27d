/*
 * Shows one text label in a constraint layout; construction inflates the layout and binds the
 * label, after which setLabel writes its text.
 */
package com.raltemex.app.feature.sports.vertical.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.raltemex.app.R

class AnchorDelimiterView : ConstraintLayout {

    /**
     * Stays unassigned until ButterKnife.bind in init fills it from the inflated layout.
     */
    @BindView(R.id.txtLabel)
    internal lateinit var txtLabel: TextView

    constructor(context: Context) : super(context)

    /**
     * Runs after the superclass constructor, so every constructor inflates into this view before
     * binding.
     */
    init {
        View.inflate(context, R.layout.view_anchor_delimiter_view, this)
        ButterKnife.bind(this)
    }

    /**
     * Replaces any earlier label text.
     */
    fun setLabel(label: String) {
        txtLabel.text = label
    }
}
