/*
 * Lays out a video's name in bold next to a second text with season and episode numbering and the
 * episode title, both vertically centred in one horizontal row. Each constructor builds the same
 * two children, and assigning video rewrites both texts from the asset's fields.
 */
package com.raltemex.app.feature.player2.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.raltemex.app.util.DensityUtils
import com.raltemex.lib.singleplayer.model.AssetInfo

class PlayerTitleView : LinearLayout {

    /**
     * All three constructors repeat the same setup, so a change to layout or styling must be made
     * in each of them.
     */
    constructor(context: Context) : super(context) {
        orientation = LinearLayout.HORIZONTAL

        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        addView(titleView, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        })

        addView(subtitleView, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            // The 8dp gap is converted to pixels for the current density and truncated to whole
            // pixels.
            leftMargin = DensityUtils.dpToPx(8, context).toInt()
            gravity = Gravity.CENTER_VERTICAL
        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = LinearLayout.HORIZONTAL

        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        addView(titleView, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        })

        addView(subtitleView, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            leftMargin = DensityUtils.dpToPx(8, context).toInt()
            gravity = Gravity.CENTER_VERTICAL
        })
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = LinearLayout.HORIZONTAL

        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        addView(titleView, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        })

        addView(subtitleView, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            leftMargin = DensityUtils.dpToPx(8, context).toInt()
            gravity = Gravity.CENTER_VERTICAL
        })
    }

    var video: AssetInfo? = null
        set(value) {
            // Uses identity, not equality, so assigning a different but equal AssetInfo still
            // redraws the texts.
            if (field === value) return
            field = value

            if (value != null) {
                // Numbering needs both season and episode, so a season number alone shows no
                // numbering.
                val showEpisodeNumber = value.seasonNumber != null && value.episodeNumber != null
                val showSubtitle = !value.episodeTitle.isNullOrEmpty()

                // The colon is added only when something follows in the subtitle.
                titleView.text = if (!showEpisodeNumber && !showSubtitle) value.title else value.title + ":"
                subtitleView.text = when {
                    // Example: season 1, episode 3 and episode title "Pilot" give "S01 E03 -
                    // Pilot", and the title ends in a colon.
                    showEpisodeNumber && showSubtitle -> String.format("S%02d E%02d - %s", value.seasonNumber, value.episodeNumber, value.episodeTitle)
                    showEpisodeNumber -> String.format("S%02d E%02d", value.seasonNumber, value.episodeNumber)
                    showSubtitle -> value.episodeTitle
                    else -> null
                }
            } else {
                titleView.text = null
                subtitleView.text = null
            }
        }

    /**
     * With no primary constructor, these initializers run after the super call but before each
     * constructor body, so the children exist when the bodies add them.
     */
    private val titleView = TextView(context)
    private val subtitleView = TextView(context)

    private val titleHelper = TitleHelper()
    private val stateHelper = StateHelper()

}
