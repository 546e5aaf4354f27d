package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.util.AttributeSet
import com.raltemex.app.feature.ui.widget.EventOverlayView

/**
 * Content cell with event overlay.
 */
class EventCellView(context: Context, attrs: AttributeSet?) : ContentCellView(context, attrs) {

    /**
     * Loads a background image.
     */
    override fun setBackground(background: Background?) {
        super.setBackground(background)
    }

    /**
     * Show or hide the progress indicator.
     */
    override fun setProgressEnabled(showProgress: Boolean?) {
        super.setProgressEnabled(showProgress)
    }

    /**
     * Sets the progress value.
     *
     * @param percent Progress in percent.
     */
    override fun setProgress(percent: Int?) {
        super.setProgress(percent)
    }

    /**
     * Sets the primary title.
     */
    override fun setTitlePrimary(title: String) {
        super.setTitlePrimary(title)
    }

    /**
     * Sets the secondary title.
     */
    override fun setTitleSecondary(title: String) {
        super.setTitleSecondary(title)
    }

    /**
     * Resets the cell.
     */
    override fun reset() {
        super.reset()
    }

    override fun setOnClickAction(clickAction: (() -> Unit)?) {
        super.setOnClickAction(clickAction)
    }

    override fun setHasFixedHeight(value: Boolean) {
        super.setHasFixedHeight(value)
    }

    override fun setEventOverlayState(state: EventOverlayView.EventState) {
        super.setEventOverlayState(state)
    }

    override fun setOverlayLabels(labels: EventLabelFormatter.EventLabels?) {
        super.setOverlayLabels(labels)
    }

    /**
     * A new cell starts outside the loading state and with no event overlay until
     * setEventOverlayState or setOverlayLabels is called.
     */
    init {
        setLoading(false)
        clearEventOverlay()
    }

}
