/*
 * Builds a focusable text item for a leanback switcher row, with its padding, background, text
 * appearance and text colors all set in the constructor.
 */
package com.raltemex.app.feature.uiFragments.leanback.rows.switcher

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.raltemex.app.R

class SwitcherItemView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        isFocusable = true

        val horizontalPadding: Int = resources.getDimensionPixelSize(R.dimen.space_20dp)
        val verticalPadding: Int = resources.getDimensionPixelSize(R.dimen.space_12dp)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        setBackgroundResource(R.drawable.bg_lb_switcher_item)

        setTextAppearance(R.style.DS_Leanback_TextAppearance_Text_Normal)
        // Set after the text appearance so this color state list replaces any text color that
        // appearance carries.
        setTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.selector_icon_lb_competition_filter,
            ),
        )
    }
}
