/*
 * Event tile with a primary and secondary title, a background image, a labels/state overlay and a
 * My Events button whose icon follows the event's state. Callers fill it through the setters, and
 * reset blanks the texts, overlay, icon, image and both click listeners so a recycled cell carries
 * nothing over. setLoading swaps the whole content for a loading view.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.raltemex.app.R
import com.raltemex.app.databinding.DualPaneEventCellBinding
import com.raltemex.app.feature.ui.widget.EventOverlayView
import com.raltemex.lib.pojo.asset.EventAssetState
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible

open class EventCell(context: Context) : FrameLayout(context) {

    private val binding: DualPaneEventCellBinding = DualPaneEventCellBinding.inflate(LayoutInflater.from(context), this)

    init {
        isClickable = true
        // A null iconTint makes the button draw its icon drawables in their own colours.
        binding.btnMyEvents.iconTint = null
    }

    open fun reset() {
        binding.txtTitlePrimary.text = null
        binding.txtTitleSecondary.text = null
        binding.eventOverlay.setLabels(null)
        binding.eventOverlay.setState(null)
        binding.btnMyEvents.icon = null
        binding.imgBackground.clear()
        setOnClickListener(null)
        binding.btnMyEvents.setOnClickListener(null)
    }

    open fun setState(state: EventOverlayView.EventState, myEventsButtonVisible: Boolean, notificationsEnabled: Boolean) {
        binding.eventOverlay.setState(state)
        binding.btnMyEvents.visibility = if (myEventsButtonVisible) View.VISIBLE else View.GONE
        // The check icon is the default. For example, state NOT with notifications off gives the
        // plus icon, FIXTURE while live keeps the check, FIXTURE when not live gives
        // notification-off, and HIGHLIGHT always keeps the check.
        @DrawableRes var icon = R.drawable.ic_ds_check

        when (state.inMyEventsState) {
            EventAssetState.NOT -> icon = if (notificationsEnabled) R.drawable.ic_ds_notification else R.drawable.ic_ds_plus
            EventAssetState.FIXTURE -> if (!state.isLive) icon = R.drawable.ic_ds_notificationoff
            EventAssetState.HIGHLIGHT -> Unit
        }

        binding.btnMyEvents.setIconResource(icon)
        // The chosen drawable id is kept as the tag so the icon shown can be read back from the
        // view.
        binding.btnMyEvents.tag = icon
    }

    open fun setTitles(primaryTitle: String?, secondaryTitle: String?) {
        // Example: an empty primary with secondary "Final" shows "Final" in the primary line and
        // hides the secondary one; an empty secondary with a primary also hides the secondary
        // line.
        if (!primaryTitle.isNullOrEmpty()) {
            binding.txtTitlePrimary.text = primaryTitle
            binding.txtTitleSecondary.text = secondaryTitle
            binding.txtTitleSecondary.visibility = if (!secondaryTitle.isNullOrEmpty()) VISIBLE else GONE
        } else {
            binding.txtTitlePrimary.text = secondaryTitle
            binding.txtTitleSecondary.visibility = GONE
        }
    }

    open fun setBackground(background: Background?) {
        // Cleared before the null check so a recycled cell never keeps the previous event's image
        // when the new background has no URL.
        binding.imgBackground.clear()

        if (background?.backgroundUrl != null) {
            val request = ImageRequest.Builder()
                .link(background.backgroundUrl)
                .progressColor(background.dominantColor)
                .resize(Dimension.WIDTH)
                .build()

            ImageLoadTask.load(this, binding.imgBackground, request)
        }
    }

    open fun setLabels(labels: EventLabelFormatter.EventLabels?) {
        // A null value hides the overlay but leaves its previous labels in place until reset.
        if (labels == null) {
            binding.eventOverlay.visibility = View.GONE
        } else {
            binding.eventOverlay.setLabels(labels)
            binding.eventOverlay.visibility = View.VISIBLE
        }
    }

    open fun setLoading(isLoading: Boolean) {
        binding.content.setVisible(!isLoading)
        binding.loading.setVisible(isLoading)
    }

    open fun setOnClickAction(action: (() -> Unit)?) {
        setOnSingleClickListener { action?.invoke() }
    }

    open fun setOnMyEventsButtonClick(action: (() -> Unit)?) {
        binding.btnMyEvents.setOnClickListener { action?.invoke() }
    }
}
