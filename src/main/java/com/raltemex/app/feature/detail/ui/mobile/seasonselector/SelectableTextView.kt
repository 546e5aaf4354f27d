package com.raltemex.app.feature.detail.ui.mobile.seasonselector

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.raltemex.app.R

/**
 * Layout functionality for selectable item in season tab.
 *
 * readAttributes: Styleable customization for selected and unselected item.
 * selectedTextSize: Size for selected item (the view's text size).
 * unselectedTextSize: Size for unselected item, multiplier is 0.8.
 * refreshTextStyle: Change layout of item for selected/unselected state.
 * setSelected: Refreshes color and size for the new state.
 */
open class SelectableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    @ColorInt
    var selectedTextColor: Int = 0
    @ColorInt
    var unselectedTextColor: Int = 0

    var selectedTextSize = 0f
    var unselectedTextSize = 0f

    init {
        readAttributes(attrs)
    }

    fun refreshTextStyle() {
        if (isSelected) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
            setTextColor(selectedTextColor)
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize)
            setTextColor(unselectedTextColor)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refreshTextStyle()
    }

    open fun setSelectedTextColor(@ColorInt selectedTextColor: Int?) {
        if (selectedTextColor != null) {
            this.selectedTextColor = selectedTextColor
            refreshTextStyle()
        }
    }

    open fun setUnselectedTextColor(@ColorInt unselectedTextColor: Int?) {
        if (unselectedTextColor != null) {
            this.unselectedTextColor = unselectedTextColor
            refreshTextStyle()
        }
    }

    fun readAttributes(attrs: AttributeSet?) {
        selectedTextColor = ContextCompat.getColor(context, R.color.ds_color_text_primary)
        unselectedTextColor = ContextCompat.getColor(context, R.color.ds_color_text_secondary)

        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SelectableTextView, 0, 0)
            try {
                // Each color is read from its own attribute
                selectedTextColor = a.getColor(R.styleable.SelectableTextView_selectedTextColor, selectedTextColor)
                unselectedTextColor = a.getColor(R.styleable.SelectableTextView_unselectedTextColor, unselectedTextColor)
            } finally {
                a.recycle()
            }
        }

        selectedTextSize = textSize
        unselectedTextSize = selectedTextSize * 0.8f
    }

    companion object
}
