/*
 * Shows one text label inside a ConstraintLayout by inflating a binding layout into itself;
 * setLabel replaces the text of that layout's txtLabel view.
 */
package com.raltemex.app.feature.sports.vertical.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.databinding.AnchorDelimiterViewBinding

class SportsLabelView(
    context: Context
) : ConstraintLayout(context) {
    private val binding = AnchorDelimiterViewBinding.inflate(LayoutInflater.from(context), this)

    fun setLabel(label: CharSequence) {
        binding.txtLabel.text = label
    }
}
