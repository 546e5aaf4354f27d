/*
 * A centered vertical layout that shows either a progress spinner or an error text. Every
 * constructor inflates view_loading_view into this view, binds the two children, then sets
 * centering and vertical stacking. After that, setError alone decides which child is visible.
 */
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
 * A simple view showing a progress bar and an error message.
 */
class LoadingView : LinearLayout {

    /**
     * Both fields are filled by ButterKnife.bind, so reading either before binding throws an
     * uninitialized-property exception.
     */
    @BindView(R.id.progress) lateinit var progress: ProgressBar
    @BindView(R.id.errorMessage) lateinit var errorMessage: TextView

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_loading_view, this)
        // Binding must follow inflation, because the child views with these ids exist only once
        // the layout is inflated into this.
        ButterKnife.bind(this)

        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_loading_view, this)
        ButterKnife.bind(this)

        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_loading_view, this)
        ButterKnife.bind(this)

        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    /**
     * Shows the given error.
     *
     * @param error error message, null or blank to hide
     */
    fun setError(error: String?) {
        // The text is stored even when blank, so a whitespace-only message is kept but not shown.
        errorMessage.text = error

        // For example, "  " gives false here, so the spinner stays visible.
        val errorVisible = !error.isNullOrBlank()
        // GONE, rather than INVISIBLE, frees the hidden child's space, so the remaining child
        // stays centered.
        progress.visibility = if (errorVisible) GONE else VISIBLE
        errorMessage.visibility = if (errorVisible) VISIBLE else GONE
    }
}
