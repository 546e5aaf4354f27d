package com.raltemex.app.feature.sports.view.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.raltemex.app.R
import com.raltemex.app.databinding.SportsTabFiltersBinding
import com.raltemex.lib.utils.setOnSingleClickListener

/**
 * Sports tab holder for first and second filter button
 */
class NewFiltersView : LinearLayout {

    private lateinit var binding: SportsTabFiltersBinding

    /**
     * While null, a click on that button does nothing.
     */
    var onLeftClick: (() -> Unit)? = null

    var onRightClick: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        // Both constructors run this, so binding is set before listeners or setLabels use it.
        binding = SportsTabFiltersBinding.inflate(LayoutInflater.from(context), this)

        binding.leftFilterButton.setOnSingleClickListener {
            onLeftClick?.invoke()
        }
        binding.rightFilterButton.setOnSingleClickListener {
            onRightClick?.invoke()
        }
    }

    /**
     * Generic "all" choices show the filter's title instead; any other label, including null,
     * passes through unchanged.
     */
    private fun resolveLabel(label: String?): String? = when (label) {
        resources.getString(R.string.sport_filter_all_sports) -> resources.getString(R.string.sport_filter_title_sport)
        resources.getString(R.string.sport_filter_all_competitions) -> resources.getString(R.string.sport_filter_title_competition)
        else -> label
    }

    /**
     * Compares each button's natural width against half the screen width, not this view's width.
     * Example: a 1080 px screen gives 540; a 600 px left button takes weight 1 while a 300 px
     * right button wraps.
     */
    private fun adjustButtonWidths() {
        // measure buttons width if in child layout were specified width as matchParent to determine their preferred width
        binding.leftFilterButton.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        binding.rightFilterButton.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val leftButtonFullWidth = binding.leftFilterButton.measuredWidth + binding.leftFilterButton.marginStart
        val rightButtonFullWidth = binding.rightFilterButton.measuredWidth + binding.rightFilterButton.marginEnd
        val halfWidth = resources.displayMetrics.widthPixels / 2

        if (leftButtonFullWidth > halfWidth && rightButtonFullWidth > halfWidth) {
            // both buttons needs to be match (0) and share equally (1.0f) the space
            setButtonWeight(binding.leftFilterButton, 0, 1.0f)
            setButtonWeight(binding.rightFilterButton, 0, 1.0f)
        } else if (leftButtonFullWidth > halfWidth) {
            // left button needs to be match and consume all space and right button then needs to be in his preferred width
            setButtonWeight(binding.leftFilterButton, 0, 1.0f)
            setButtonWeight(binding.rightFilterButton, ViewGroup.LayoutParams.WRAP_CONTENT, 0f)
        } else if (rightButtonFullWidth > halfWidth) {
            // same as above but for right button case
            setButtonWeight(binding.leftFilterButton, ViewGroup.LayoutParams.WRAP_CONTENT, 0f)
            setButtonWeight(binding.rightFilterButton, 0, 1.0f)
        } else {
            // or if both buttons need less space as view wide, then both needs to be in their preferred width (wrap_content)
            setButtonWeight(binding.leftFilterButton, ViewGroup.LayoutParams.WRAP_CONTENT, 0f)
            setButtonWeight(binding.rightFilterButton, ViewGroup.LayoutParams.WRAP_CONTENT, 0f)
        }
    }

    private fun setButtonWeight(btn: View, width: Int, weight: Float) {
        // Throws ClassCastException unless the button's parent gave it LinearLayout.LayoutParams.
        val layoutParams: LinearLayout.LayoutParams = btn.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = width
        layoutParams.weight = weight
        // Reassigning layoutParams requests a new layout so width and weight take effect.
        btn.layoutParams = layoutParams
    }

    fun setLabels(labels: Pair<String?, String?>) {
        // A null or empty label hides the button.
        binding.leftFilterButton.isVisible = labels.first.isNullOrEmpty().not()
        binding.leftFilterButton.text = resolveLabel(labels.first)

        binding.rightFilterButton.isVisible = labels.second.isNullOrEmpty().not()
        binding.rightFilterButton.text = resolveLabel(labels.second)

        // Must run after the texts are set, since measured widths depend on them.
        adjustButtonWidths()
    }
}
