package com.raltemex.app.feature.detail.ui.mobile.loading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.raltemex.app.R

/**
 * A loading row showing either a progress bar or an error message.
 */
class LoadingRow : LinearLayout {

    @BindView(R.id.progress) lateinit var progress: ProgressBar
    @BindView(R.id.errorMessage) lateinit var errorMessage: TextView

    constructor(context: Context) : super(context) {
        // Inflate before ButterKnife.bind, because bind looks the views up in this layout and
        // leaves the lateinit fields unset otherwise.
        inflate(context, R.layout.view_loading_row, this)
        ButterKnife.bind(this)

        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_loading_row, this)
        ButterKnife.bind(this)

        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_loading_row, this)
        ButterKnife.bind(this)

        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
    }

    /**
     * Sets the height of this view.
     *
     * @param height view height
     */
    fun setViewHeight(height: Int) {
        // layoutParams is null until this view has been given params by a parent, so this must run
        // after it is attached. Changing the params in place does not lay the view out again,
        // hence requestLayout.
        layoutParams.height = height
        requestLayout()
    }

    /**
     * Shows the given error.
     *
     * @param error error message, null or blank to hide
     */
    fun setError(error: String?) {
        errorMessage.text = error

        // A null or blank message counts as no error. The progress bar and the message are always
        // shown one at a time.
        val errorVisible = !error.isNullOrBlank()
        progress.visibility = if (errorVisible) GONE else VISIBLE
        errorMessage.visibility = if (errorVisible) VISIBLE else GONE
    }
}
