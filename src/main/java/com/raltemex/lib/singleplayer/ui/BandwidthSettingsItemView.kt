package com.raltemex.lib.singleplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.raltemex.lib.singleplayer.DrawableIds
import com.raltemex.lib.singleplayer.LayoutIds
import com.raltemex.lib.singleplayer.ResourceDrawables
import com.raltemex.lib.singleplayer.SingleplayerStyles
import com.raltemex.lib.singleplayer.ViewIds

/**
 * Item view for [BandwidthSettingsView]. Contains colored circle, bandwidth label and corresponding description text.
 */
class BandwidthSettingsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CheckableLinearLayout(context, attrs, defStyleAttr) {

    init {
        // Content is inflated directly into this layout, so children can be found with
        // findViewById on this view.
        View.inflate(context, LayoutIds.bandwidthSettingsItemContent, this)

        orientation = LinearLayout.HORIZONTAL
        setBackgroundResource(DrawableIds.bandwidthItemBackground)
    }

    /**
     * Binds bandwidth data to the view.
     *
     * @param circleColor Color of the circle that represents bandwidth.
     * @param entry Label of the bandwidth value.
     * @param summary Description of the bandwidth value.
     * @param leanback Whether to use leanback style.
     */
    fun bind(@ColorInt circleColor: Int, entry: String, summary: String, leanback: Boolean) {
        // A new circle drawable is built on each bind, so rebinding with another colour replaces
        // the old one.
        val circleDrawable = CircleDrawableFactory.createCircleDrawable(context, circleColor)

        val entryView = findViewById<CheckedTextView>(ViewIds.txtEntry)
        // The relative variant places the circle at the start edge, which is the right side in RTL
        // layouts.
        entryView.setCompoundDrawablesRelativeWithIntrinsicBounds(circleDrawable, null, null, null)
        entryView.text = entry

        if (leanback) {
            entryView.setTextAppearance(SingleplayerStyles.leanbackEntry)
            // The colour state list is set after setTextAppearance, which resets the text colour.
            // Without leanback the layout's own styling stays.
            entryView.setTextColor(ContextCompat.getColorStateList(entryView.context, ResourceDrawables.leanbackCheckedTextColor))
        }

        val summaryView = findViewById<CheckedTextView>(ViewIds.txtSummary)
        summaryView.text = summary
        if (leanback) {
            summaryView.setTextAppearance(SingleplayerStyles.leanbackBody)
            summaryView.setTextColor(ContextCompat.getColorStateList(summaryView.context, ResourceDrawables.leanbackSummaryTextColor))
        }
    }
}
