/*
 * A button for one filter value. The caller sets its text, its click action and whether it should
 * take focus.
 */
package com.raltemex.app.feature.sports.leanback

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.raltemex.lib.utils.setOnSingleClickListener

class FilterValueView(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    /**
     * Requests focus on the current view if [focus] value is `true`.
     */
    fun requestFocusIf(focus: Boolean) {
        if (focus) requestFocus()
    }

    fun setFilterValue(filterValue: String?) {
        text = filterValue
    }

    fun setOnClickAction(action: (() -> Unit)?) {
        // A null action is allowed and makes clicks do nothing.
        setOnSingleClickListener { action?.invoke() }
    }
}
