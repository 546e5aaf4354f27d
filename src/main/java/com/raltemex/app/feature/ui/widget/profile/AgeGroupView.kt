/*
 * Row for the profile create/edit lists. It inflates its title and subtitle into itself as a
 * vertical LinearLayout. Callers set the texts and choose whether the subtitle is shown.
 */
package com.raltemex.app.feature.ui.widget.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.raltemex.app.databinding.AgeGroupViewBinding
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible

/**
 * One selectable age group or age rating in the profile create/edit lists: a title and an optional subtitle.
 */
class AgeGroupView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated children directly to this layout.
     */
    private val binding = AgeGroupViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // The row itself takes focus and clicks, so it can be selected as one item.
        isFocusable = true
        isClickable = true
    }

    fun setTitle(title: String?) {
        binding.title.text = title
    }

    fun setSubtitle(@StringRes subtitle: Int) {
        // Setting the text does not change visibility; use showSubtitle or hideSubtitle for that.
        binding.subtitle.setText(subtitle)
    }

    fun showSubtitle() {
        binding.subtitle.setVisible()
    }

    fun hideSubtitle() {
        binding.subtitle.setGone()
    }
}
