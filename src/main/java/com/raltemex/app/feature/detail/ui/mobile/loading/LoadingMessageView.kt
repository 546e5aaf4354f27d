/*
 * A centered vertical layout that shows a progress indicator until setError receives a non-blank
 * message, then swaps the indicator for that message.
 */
package com.raltemex.app.feature.detail.ui.mobile.loading

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltemex.app.databinding.ViewLoadingViewBinding

class LoadingMessageView(context: Context) : LinearLayout(context) {

    private val binding = ViewLoadingViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    fun setError(message: String?) {
        binding.errorMessage.text = message

        // Null, empty and whitespace-only messages all count as no error, so passing null brings
        // the progress indicator back.
        val hasError = !message.isNullOrBlank()

        binding.progress.visibility = if (hasError) GONE else VISIBLE
        binding.errorMessage.visibility = if (hasError) VISIBLE else GONE
    }
}
