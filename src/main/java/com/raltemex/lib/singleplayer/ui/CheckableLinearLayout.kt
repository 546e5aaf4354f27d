/*
 * A LinearLayout that keeps a checked flag and shows it through the checked drawable state, so
 * selectors in its background can style it. A change goes through setChecked, which refreshes the
 * drawable state, and onCreateDrawableState then adds the checked state.
 */
package com.raltemex.lib.singleplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

/**
 * Checkable [LinearLayout].
 */
open class CheckableLinearLayout @JvmOverloads constructor(
      context: Context,
      attrs: AttributeSet? = null,
      defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), Checkable {

  private var checked = false

  override fun isChecked(): Boolean = checked

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // One extra slot is requested so mergeDrawableStates has room to append the checked state.
    val drawableState = super.onCreateDrawableState(extraSpace + 1)
    if (isChecked) {
      View.mergeDrawableStates(drawableState, checkedStateSet)
    }
    return drawableState
  }

  override fun setChecked(checked: Boolean) {
    // Calls with an unchanged value skip the drawable refresh.
    if (checked != this.checked) {
      this.checked = checked
      refreshDrawableState()
    }
  }

  override fun toggle() = setChecked(!checked)

  companion object {

    private val checkedStateSet = intArrayOf(android.R.attr.state_checked)
  }
}
