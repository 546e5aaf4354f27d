/*
 * Shows one season as a button labelled with its number, and passes that season to
 * onSeasonClickListener when the button is tapped.
 */
package com.raltemex.app.feature.detail.ui.mobile.seasonselector

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.raltemex.app.R
import com.raltemex.lib.utils.setOnSingleClickListener

class SeasonView(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {
    var onSeasonClickListener: ((Season) -> Unit)? = null

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }

    fun setSeason(season: Season) {
        text = context.getString(R.string.season_number, season.number)
        // The lambda keeps this season and reads the listener at tap time, so the listener may be
        // set later.
        setOnSingleClickListener { onSeasonClickListener?.invoke(season) }
    }
}
