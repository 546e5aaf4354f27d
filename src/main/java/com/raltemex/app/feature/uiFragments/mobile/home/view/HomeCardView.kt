/*
 * Inflates the see-all layout into this frame and passes taps on its show-all button to an action
 * the caller sets.
 */
package com.raltemex.app.feature.uiFragments.mobile.home.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.app.databinding.SeeAllViewBinding

@StabilityInferred(parameters = 0)
class HomeCardView(context: Context) : FrameLayout(context) {

    private val binding = SeeAllViewBinding.inflate(LayoutInflater.from(context), this)

    fun setOnClickAction(action: (() -> Unit)?) {
        // The listener is set even when action is null, so the button still takes taps but nothing
        // runs.
        binding.showAllButton.setOnClickListener { action?.invoke() }
    }
}
