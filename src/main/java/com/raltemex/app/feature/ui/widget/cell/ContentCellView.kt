/*
 * Shows one focusable event card: a background image loaded by URL, primary and secondary titles,
 * a progress bar, an event overlay, and a loading placeholder that takes the image's place.
 * Callers fill it through the open setters, and `reset` empties it before reuse. `setBackground`
 * and `reset` share `currentBackground`, which decides whether an image load that is still queued
 * is allowed to run. Focus changes animate the card's scale and elevation.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.databinding.BaseEventCellBinding
import com.raltemex.app.feature.ui.widget.EventOverlayView
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible

open class ContentCellView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with `this` as the parent attaches the layout's views straight into this
     * ConstraintLayout.
     */
    private val binding = BaseEventCellBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the background most recently requested, so that a queued load can tell whether it has
     * been replaced.
     */
    private var currentBackground: Background? = null

    init {
        isFocusable = true
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        // `animate()` starts on its own, so focus gives a 1.15× zoom with z 1, and losing focus
        // returns to 1× with z 0. The higher z draws the focused card over its neighbours.
        this.animate().apply {
            val scale = if (gainFocus) 1.15f else 1f
            scaleX(scale)
            scaleY(scale)
            z(if (gainFocus) 1f else 0f)
        }
    }

    /**
     * Clears the old image right away but defers the new load to the view's message queue.
     */
    open fun setBackground(background: Background?) {
        this.binding.imgBackground.clear()
        currentBackground = background

        this.binding.imgBackground.post {
            // Compares by identity. If A is set and then B before A's runnable runs, A's runnable
            // sees B and skips. `reset` sets null, which also stops the load.
            if (background?.backgroundUrl != null && currentBackground === background) {
                ImageLoadTask.load(
                    this,
                    this.binding.imgBackground,
                    request = ImageRequest.Builder()
                        .link(background.backgroundUrl).progressColor(background.dominantColor)
                        .resize(Dimension.HEIGHT)
                        .disableTransform(true)
                        .build()
                )
            }
        }
    }

    open fun setEventOverlayState(state: EventOverlayView.EventState) {
        binding.eventOverlay.setState(state)
    }

    open fun setHasFixedHeight(hasFixedHeight: Boolean) {
        // A null ratio removes the aspect constraint, and "16:9" brings it back.
        val ratio = if (hasFixedHeight) null else "16:9"

        // The same ratio goes on all three views so the placeholder keeps the image area's shape.
        // Reassigning `layoutParams` requests a new layout.
        binding.layoutBackground.layoutParams = (binding.layoutBackground.layoutParams as LayoutParams).apply {
            this.dimensionRatio = ratio
        }
        binding.imgBackground.layoutParams = (binding.imgBackground.layoutParams as LayoutParams).apply {
            this.dimensionRatio = ratio
        }

        binding.loadingCardView.layoutParams = (binding.loadingCardView.layoutParams as LayoutParams).apply {
            this.dimensionRatio = ratio
        }
    }

    open fun setLoading(isLoading: Boolean) {
        binding.layoutBackground.setVisible(!isLoading)
        binding.loadingCardView.setVisible(isLoading)
    }

    /**
     * A listener is always installed. A null action only makes clicks do nothing.
     */
    open fun setOnClickAction(action: (() -> Unit)?) {
        this.setOnSingleClickListener { action?.invoke() }
    }

    open fun setOverlayLabels(labels: EventLabelFormatter.EventLabels?) {
        binding.eventOverlay.setLabels(labels)
    }

    open fun setProgress(progress: Int?) {
        // Null means an empty bar.
        binding.progress.progress = progress ?: 0
    }

    open fun setProgressEnabled(progressEnabled: Boolean?) {
        // This reads as `(progressEnabled ?: false) == true`, so null hides the bar.
        binding.progress.setVisible(progressEnabled ?: false == true)
    }

    open fun setTitlePrimary(title: String) {
        binding.txtTitlePrimary.text = title
    }

    open fun setTitleSecondary(title: String) {
        // Empty text is shown as a single space instead.
        binding.txtTitleSecondary.text = if (title.isNotEmpty()) title else " "
    }

    /**
     * Clearing `currentBackground` makes any queued load from `setBackground` skip itself.
     */
    open fun reset() {
        binding.imgBackground.clear()
        currentBackground = null
        binding.txtTitlePrimary.text = null
        binding.txtTitleSecondary.text = null
        binding.progress.progress = 0
        setOnClickListener(null)
    }

    open fun clearEventOverlay() {
        binding.eventOverlay.applyTopBackgrounds()
    }
}
