package com.raltemex.app.feature.sports.filter.view.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.databinding.MergeFilterSportsOptionViewBinding
import com.raltemex.lib.utils.setOnSingleClickListener

class FilterOptionAltView(context: Context) : ConstraintLayout(context) {
  /**
   * Merge layout: its views attach directly to this view.
   */
  private val binding = MergeFilterSportsOptionViewBinding.inflate(LayoutInflater.from(context), this)

  /** Sets title for filter option item.
   * @param title String title
   */
  fun setTitle(title: String) {
    binding.title.text = title
  }

  /** Sets active state (updates ui) for filter option item.
   * @param active Boolean is active state
   */
  fun setActive(active: Boolean) {
    // Only the title is disabled; the view itself stays clickable.
    binding.title.isEnabled = active
  }

  /** Sets on option click listener for option.
   * @param onOptionClickAction (() -> Unit)? On click action
   */
  fun setOnOptionClickAction(onOptionClickAction: (() -> Unit)?) {
    // Null still installs a listener, one that does nothing.
    setOnSingleClickListener { onOptionClickAction?.invoke() }
  }
}
