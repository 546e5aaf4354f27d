/*
 * Inflates the empty-state layout into itself and wires an optional action to its browse button;
 * the binding stays public so callers can reach the layout's other views.
 */
package com.raltemex.app.feature.myList.ui.mobile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.databinding.EmptyMyListsViewBinding
import com.raltemex.lib.utils.setOnSingleClickListener

/**
 * A custom view for the empty state.
 */
class EmptyStateView(context: Context) : ConstraintLayout(context) {

    val binding = EmptyMyListsViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null callback still installs a listener, so clicks then do nothing.
     */
    fun setOnBrowseContentAction(onClick: (() -> Unit)?) {
        binding.btnBrowse.setOnSingleClickListener(BrowseClickListener(onClick))
    }

    private class BrowseClickListener(private val onClick: (() -> Unit)?) : (View) -> Unit {
        override fun invoke(it: View) {
            onClick?.invoke()
        }
    }
}
