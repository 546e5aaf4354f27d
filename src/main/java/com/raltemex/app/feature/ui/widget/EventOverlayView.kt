/*
 * Draws a row of event tags (a live indicator, a date tag, a time tag and, outside leanback, a
 * separator between date and time) plus a progress bar. On construction it injects the leanback
 * detector, styles the tags with text appearances on leanback or with background drawables
 * elsewhere, and then pads them according to the layout attributes. Callers then pass in labels,
 * state and progress. setLabels hides empty tags and re-pads the time tag, and setState sets the
 * icons on the date and live tags. applyTopBackgrounds switches the tags to their top backgrounds
 * and records this in live, so that later setLiveProgress calls keep a matching time-tag
 * background.
 */
package com.raltemex.app.feature.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.raltemex.app.R
import com.raltemex.app.databinding.EventOverlayBinding
import com.raltemex.app.feature.ui.widget.cell.EventLabelFormatter
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.pojo.asset.EventAssetState
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import javax.inject.Inject

class EventOverlayView
constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    // Input for setState: which my-events icon the tags show, and whether the live indicator is
    // visible.
    data class EventState(
        val inMyEventsState: EventAssetState,
        val isLive: Boolean
    )

    private val binding = EventOverlayBinding.inflate(LayoutInflater.from(context), this)

    // Set by the injection call at the start of init, which must stay first because the leanback
    // checks in init and setPaddings read it right away.
    @Inject
    lateinit var userLeanbackDetector: UserLeanbackDetector

    // Set to true only by applyTopBackgrounds and never reset; setLiveProgress reads it to choose
    // between the plain and the top time-tag background.
    private var live = false

    init {
        // Must run before anything below, since reading the lateinit userLeanbackDetector before
        // injection would throw.
        ViewInjector.factory.fromView(this).injectEventOverlay(this)
        if (userLeanbackDetector.isLeanback()) {
            binding.txtLiveIndicator.setTextAppearance(R.style.DS_Leanback_TextAppearance_Text_Small_Primary)
            binding.txtTagDate.setTextAppearance(R.style.DS_Leanback_TextAppearance_Text_Small_Primary)
            binding.txtTagTime.setTextAppearance(R.style.DS_Leanback_TextAppearance_Text_Small_Primary)
        } else {
            binding.txtLiveIndicator.setBackgroundResource(R.drawable.bg_ds_live_indicator_event)
            binding.txtTagDate.setBackgroundResource(R.drawable.bg_ds_event_tag_date)
            binding.txtTagTime.setBackgroundResource(R.drawable.bg_ds_event_tag_time)
        }
        // Paddings are set after the backgrounds because a background drawable that has its own
        // padding can replace the view's padding.
        setPaddings(attrs)
    }

    // Picks the start icon for the date tag: FIXTURE gives the notification icon, HIGHLIGHT gives
    // the check, and NOT gives 0. The value 0 means no icon and leads to a null drawable, which
    // clears any icon set before.
    private fun setInMyEventsState(inMyEventsState: EventAssetState) {
        val checkmarkIcon = when (inMyEventsState) {
            EventAssetState.FIXTURE -> R.drawable.ic_ds_notification
            EventAssetState.HIGHLIGHT -> R.drawable.ic_ds_check
            EventAssetState.NOT -> 0
        }
        val iconSize = this.resources.getDimensionPixelSize(R.dimen.event_overlay_tag_icon_size)
        val drawableRes = if (checkmarkIcon != 0) {
            ContextCompat.getDrawable(context, checkmarkIcon)
        } else {
            null
        }
        // setCompoundDrawablesRelative draws a drawable at the bounds it already has, so they are
        // fixed to the square icon size first; the safe call skips this when there is no icon.
        drawableRes?.setBounds(0, 0, iconSize, iconSize)
        binding.txtTagDate.setCompoundDrawablesRelative(drawableRes, null, null, null)
    }

    // Any state other than NOT puts a check on the live tag, so FIXTURE and HIGHLIGHT look the
    // same here, unlike on the date tag. This method is public and also runs from setState.
    fun setLiveIndicator(visible: Boolean, inMyEventsState: EventAssetState) {
        binding.txtLiveIndicator.setVisibility(if (visible) VISIBLE else GONE)
        val checkmarkIcon = if (inMyEventsState != EventAssetState.NOT) {
            R.drawable.ic_ds_check
        } else {
            0
        }
        val iconSize = this.resources.getDimensionPixelSize(R.dimen.event_overlay_tag_icon_size)
        val drawableRes = if (checkmarkIcon != 0) {
            ContextCompat.getDrawable(context, checkmarkIcon)
        } else {
            null
        }
        drawableRes?.setBounds(0, 0, iconSize, iconSize)
        binding.txtLiveIndicator.setCompoundDrawablesRelative(drawableRes, null, null, null)
    }

    // The first attribute of the EventOverlayView styleable is read as the large flag, defaulting
    // to false. Together with the platform it selects one of three padding layouts. When there are
    // no attrs, nothing is padded and no typed array is obtained.
    private fun setPaddings(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val arr = context.obtainStyledAttributes(attrs, R.styleable.EventOverlayView)
        val large = arr.getBoolean(0, false)
        if (userLeanbackDetector.isLeanback()) {
            if (large) {
                val paddingHorizontal = this.resources.getDimensionPixelSize(R.dimen.event_overlay_tag_large_start_end_padding)
                val paddingVertical = this.resources.getDimensionPixelSize(R.dimen.event_overlay_tag_large_top_bottom_padding)
                binding.txtLiveIndicator.setPaddingRelative(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                binding.txtTagDate.setPaddingRelative(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                binding.txtTagTime.setPaddingRelative(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            } else {
                // Small leanback tags use outer padding on the outside edges and inner padding
                // where date meets time, so the time tag mirrors the date tag.
                val paddingStart = this.resources.getDimensionPixelSize(R.dimen.event_overlay_tag_outer_padding)
                val paddingEnd = this.resources.getDimensionPixelSize(R.dimen.event_overlay_tag_inner_padding)
                val paddingVertical = this.resources.getDimensionPixelSize(R.dimen.event_overlay_tag_top_bottom_padding)
                binding.txtLiveIndicator.setPaddingRelative(paddingStart, paddingVertical, paddingEnd, paddingVertical)
                binding.txtTagDate.setPaddingRelative(paddingStart, paddingVertical, paddingEnd, paddingVertical)
                binding.txtTagTime.setPaddingRelative(paddingEnd, paddingVertical, paddingStart, paddingVertical)
            }
        } else {
            // Outside leanback, the live tag has outer padding on both sides, the separator gets
            // only vertical padding, and date and time use the inner value on their shared edge.
            val paddingStart = this.resources.getDimensionPixelSize(R.dimen.ds_component_event_overlay_tag_horizontal_outer_padding)
            val paddingVertical = this.resources.getDimensionPixelSize(R.dimen.ds_component_event_overlay_tag_vertical_padding)
            val paddingEnd = this.resources.getDimensionPixelSize(R.dimen.ds_component_event_overlay_tag_horizontal_inner_padding)
            binding.txtLiveIndicator.setPaddingRelative(paddingStart, paddingVertical, paddingStart, paddingVertical)
            binding.txtTagDate.setPaddingRelative(paddingStart, paddingVertical, paddingEnd, paddingVertical)
            binding.txtTagDateTimeSeparator.setPaddingRelative(0, paddingVertical, 0, paddingVertical)
            binding.txtTagTime.setPaddingRelative(paddingEnd, paddingVertical, paddingStart, paddingVertical)
        }
        arr.recycle()
    }

    // Overrides the backgrounds set in init for both platforms and marks the view as live for
    // later setLiveProgress calls.
    fun applyTopBackgrounds() {
        live = true
        if (userLeanbackDetector.isLeanback()) {
            binding.txtLiveIndicator.setBackgroundResource(R.drawable.bg_lb_live_indicator_event_top)
            binding.txtTagTime.setBackgroundResource(R.drawable.bg_lb_event_tag_time_top)
            binding.txtTagDate.setBackgroundResource(R.drawable.bg_lb_event_tag_date_top)
        } else {
            binding.txtLiveIndicator.setBackgroundResource(R.drawable.bg_ds_live_indicator_event_top)
            binding.txtTagTime.setBackgroundResource(R.drawable.bg_ds_event_tag_time_top)
            binding.txtTagDate.setBackgroundResource(R.drawable.bg_ds_event_tag_date_top)
        }
    }

    // A null labels object or an empty string hides the matching tag. For example, date "" and
    // time "20:00" hide the date and the separator and show the time tag alone.
    fun setLabels(labels: EventLabelFormatter.EventLabels?) {
        binding.txtTagDate.text = labels?.date
        val hasDate = !labels?.date.isNullOrEmpty()
        val hasTime = !labels?.time.isNullOrEmpty()
        binding.txtTagDate.setVisibility(if (hasDate) VISIBLE else GONE)
        // The separator and the re-padding apply only outside leanback; on leanback the time tag
        // keeps the padding from setPaddings.
        if (!userLeanbackDetector.isLeanback()) {
            binding.txtTagDateTimeSeparator.setVisibility(if (hasDate && hasTime) VISIBLE else GONE)
            // Without a date, the time tag stands alone, so its start edge becomes an outer edge
            // and takes the outer padding on both sides.
            if (!hasDate) {
                val paddingStart = this.resources.getDimensionPixelSize(R.dimen.ds_component_event_overlay_tag_horizontal_outer_padding)
                val paddingVertical = this.resources.getDimensionPixelSize(R.dimen.ds_component_event_overlay_tag_vertical_padding)
                binding.txtTagTime.setPaddingRelative(paddingStart, paddingVertical, paddingStart, paddingVertical)
            } else {
                val paddingStart = this.resources.getDimensionPixelSize(R.dimen.ds_component_event_overlay_tag_horizontal_outer_padding)
                val paddingVertical = this.resources.getDimensionPixelSize(R.dimen.ds_component_event_overlay_tag_vertical_padding)
                val paddingEnd = this.resources.getDimensionPixelSize(R.dimen.ds_component_event_overlay_tag_horizontal_inner_padding)
                binding.txtTagTime.setPaddingRelative(paddingEnd, paddingVertical, paddingStart, paddingVertical)
            }
        }
        binding.txtTagTime.text = labels?.time
        binding.txtTagTime.setVisibility(if (hasTime) VISIBLE else GONE)
    }

    // A null progress hides the progress container; otherwise the value goes to the bar unchanged.
    // In both cases the time-tag background is then chosen again from live and the platform.
    fun setLiveProgress(progress: Int?) {
        if (progress != null) {
            binding.containerProgressBar.setVisibility(VISIBLE)
            binding.progressBar.progress = progress
        } else {
            binding.containerProgressBar.setVisibility(GONE)
        }
        val backgroundResId = if (userLeanbackDetector.isLeanback()) {
            when (live) {
                true -> R.drawable.bg_lb_event_tag_time_top
                false -> R.drawable.bg_lb_event_tag_time
            }
        } else {
            when (live) {
                true -> R.drawable.bg_ds_event_tag_time_top
                false -> R.drawable.bg_ds_event_tag_time
            }
        }
        binding.txtTagTime.setBackgroundResource(backgroundResId)
    }

    // A null state falls back to NOT and not live, which clears both icons and hides the live tag.
    fun setState(state: EventState?) {
        val state = state ?: EventState(EventAssetState.NOT, false)
        setInMyEventsState(state.inMyEventsState)
        setLiveIndicator(state.isLive, state.inMyEventsState)
    }
}
