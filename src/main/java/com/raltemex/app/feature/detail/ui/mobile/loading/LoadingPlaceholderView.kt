package com.raltemex.app.feature.detail.ui.mobile.loading

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.LoadingRowBinding

/**
 * A layout for loading - progress bar with an optional error message.
 */
class LoadingPlaceholderView(context: Context) : LinearLayout(context) {

    /**
     * The row's views are inflated into this layout, so the gravity, orientation and padding set
     * in init apply to them.
     */
    private val binding = LoadingRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
        // The same side-padding dimension is used on all four edges.
        resources.getDimensionPixelSize(R.dimen.asset_detail_side_padding).let { sidePadding ->
            setPadding(sidePadding, sidePadding, sidePadding, sidePadding)
        }
    }

    /**
     * Changes visibility of the placeholder view to show the error message instead of the progress bar.
     */
    fun setError(message: String?) {
        binding.errorMessage.text = message

        // Null, empty and whitespace-only messages all count as no error and keep the progress bar
        // shown.
        val hasError = !message.isNullOrBlank()

        binding.progress.visibility = if (hasError) GONE else VISIBLE
        binding.errorMessage.visibility = if (hasError) VISIBLE else GONE
    }

    /**
     * layoutParams must already be set, usually by adding this view to a parent; editing them in
     * place needs requestLayout to take effect.
     */
    fun setViewHeight(height: Int) {
        layoutParams.height = height
        requestLayout()
    }
}
