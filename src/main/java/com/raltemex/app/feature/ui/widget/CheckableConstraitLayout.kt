/*
 * A ConstraintLayout that holds a checked flag and, on every change, passes it down to those
 * direct children that are themselves Checkable.
 */
package com.raltemex.app.feature.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

class CheckableConstraitLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), Checkable {

    private var checked: Boolean = false

    override fun isChecked() = checked
    override fun setChecked(checked: Boolean) {
        this.checked = checked
        // Only direct children are reached: the safe cast skips children that are not Checkable,
        // and nested descendants are left untouched.
        children.forEach { (it as? Checkable)?.isChecked = this.checked }
    }

    override fun toggle() {
        setChecked(!checked)
    }
}
