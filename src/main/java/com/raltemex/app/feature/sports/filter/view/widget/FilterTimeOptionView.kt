/*
 * Clickable time option row that inflates the same layout as the sport option and binds titleView
 * with ButterKnife in each constructor, so titleView can be used only after construction. Callers
 * set the title, the enabled state and a click action, and a tap anywhere on the row runs that
 * action.
 */
package com.raltemex.app.feature.sports.filter.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.raltemex.app.R

class FilterTimeOptionView : ConstraintLayout {

    @BindView(R.id.title)
    lateinit var titleView: AppCompatCheckedTextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.merge_filter_sports_option_view, this)
        ButterKnife.bind(this)
    }

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.merge_filter_sports_option_view, this)
        ButterKnife.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.merge_filter_sports_option_view, this)
        ButterKnife.bind(this)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * Only the enabled state changes here; the checked state of titleView is left as it is.
     */
    fun setActive(active: Boolean) {
        titleView.isEnabled = active
    }

    /**
     * Replaces any earlier listener; a null action leaves the row clickable, but taps then do
     * nothing.
     */
    fun setOnOptionClickAction(onOptionClickAction: (() -> Unit)?) {
        setOnClickListener(ClickListener(onOptionClickAction))
    }

    private class ClickListener(
        private val onOptionClickAction: (() -> Unit)?
    ) : OnClickListener {
        override fun onClick(v: View) {
            onOptionClickAction?.invoke()
        }
    }
}
