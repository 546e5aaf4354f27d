package com.raltemex.lib.singleplayer.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.raltemex.lib.singleplayer.LayoutIds
import com.raltemex.lib.singleplayer.ResourceDrawables
import com.raltemex.lib.singleplayer.SingleplayerStyles
import com.raltemex.lib.singleplayer.StringIds
import com.raltemex.lib.singleplayer.ViewIds
import com.raltemex.lib.singleplayer.entity.NetworkType
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetector
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.visible

/**
 * View that allows user to pick from multiple bandwidths of a given network type.
 *
 * @param context Android Context
 * @param attrs Android attributes set
 */
class BandwidthSettingsView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Whether Leanback style should be used.
     */
    var leanbackDetector: LeanbackDetector? = null
        set(value) {
            // The field is assigned before restyling so updateLeanbackTextAppearance sees the new
            // detector. Items already built keep the style they were bound with.
            field = value
            updateLeanbackTextAppearance()
        }

    /**
     * Defines an action that should be performed when this view is cancelled by user.
     */
    var onCancelAction: ((Unit) -> Unit)? = null

    /**
     * Callback invoked when a bandwidth setting is selected.
     */
    var onItemSelected: ((String, NetworkType) -> Unit)? = null

    /**
     * Layout containing bandwidth items.
     */
    private val bandwidthItemsLayout: LinearLayout

    private val titleView: TextView
    private val subtitleView: TextView

    /**
     * Currently selected bandwidth.
     */
    private lateinit var selectedBandwidth: String

    init {
        setBackgroundResource(ResourceDrawables.panelBackground)
        inflate(context, LayoutIds.bandwidthSettingsView, this)

        findViewById<ImageButton>(ViewIds.btnClose).setOnSingleClickListener(
            BandwidthCancelListener(this)
        )

        bandwidthItemsLayout = findViewById(ViewIds.bandwidthItemsLayout)
        titleView = findViewById(ViewIds.txtBandwidthTitle)
        subtitleView = findViewById(ViewIds.txtBandwidthCappingSubtitle)

        // Descendants get focus before this ViewGroup itself.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    /**
     * Focus goes to the checked item instead of the first child. True is returned even when no
     * item is checked and nothing took focus.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Focus on currently selected item.
        bandwidthItemsLayout.children.firstOrNull { bandwidthSetting ->
            (bandwidthSetting as? BandwidthSettingsItemView)?.isChecked == true
        }?.requestFocus()

        return true
    }

    /**
     * Populates the view with bandwidths from given configuration. Also initially selects selected value.
     *
     * @param bandwidthSettingsConfiguration Configuration of bandwidth settings.
     */
    fun setBandwidths(bandwidthSettingsConfiguration: BandwidthSettingsConfiguration) {
        // Colours, values and summaries are read by entry index, so each array needs at least as
        // many items as entries or IndexOutOfBoundsException is thrown.
        val colors = resources.obtainTypedArray(bandwidthSettingsConfiguration.colors)
        val entries = resources.getStringArray(bandwidthSettingsConfiguration.entries).toList()
        val values = resources.getStringArray(bandwidthSettingsConfiguration.values).toList()
        val summaries = resources.getStringArray(bandwidthSettingsConfiguration.summaries).toList()
        selectedBandwidth = bandwidthSettingsConfiguration.selectedBandwidth

        // Clears earlier items so repeated calls replace the list instead of appending to it.
        bandwidthItemsLayout.removeAllViews()

        entries.forEachIndexed { index, entry ->
            val bandwidthItemView = LayoutInflater.from(context)
                .inflate(LayoutIds.bandwidthSettingsItem, bandwidthItemsLayout, false) as BandwidthSettingsItemView

            // Falls back to 0 when the slot is missing or not a colour.
            val color = colors.getColor(index, 0)
            val summary = summaries[index]

            // The leanback flag is read when each item is bound; a detector set later does not
            // restyle existing items.
            val leanback = leanbackDetector?.isLeanback() ?: false
            bandwidthItemView.bind(color, entry, summary, leanback)

            bandwidthItemView.setOnSingleClickListener {
                // The stored selection is updated before the callback, so it matches the value
                // passed on.
                selectedBandwidth = values[index]
                onItemSelected?.invoke(
                    selectedBandwidth,
                    bandwidthSettingsConfiguration.networkType
                )
                // `it` is the clicked item: it is checked and every other item unchecked, keeping
                // a single selection.
                bandwidthItemsLayout.children.forEach { child ->
                    (child as? BandwidthSettingsItemView)?.isChecked = (it == child)
                }
            }

            // Compared by value string. For example, values "1","2" with selection "2" checks only
            // the second item; no match checks none.
            bandwidthItemView.isChecked = values[index] == selectedBandwidth

            bandwidthItemsLayout.addView(bandwidthItemView)
        }

        // The typed array is released only after the loop has finished reading colours from it.
        colors.recycle()

        // Exhaustive over NetworkType, so adding a constant breaks compilation until a name is
        // mapped here.
        val networkTypeName = when (bandwidthSettingsConfiguration.networkType) {
            NetworkType.WIFI -> resources.getString(StringIds.networkTypeWifi)
            NetworkType.CELLULAR -> resources.getString(StringIds.networkTypeCellular)
        }
        titleView.text = resources.getString(StringIds.bandwidthSettingsTitle, networkTypeName)
    }

    /**
     * Set close button visibility.
     *
     * @param gone Whether the close button should be gone.
     */
    fun setCloseButtonGone(gone: Boolean) {
        findViewById<ImageButton>(ViewIds.btnClose).visibility = if (gone) View.GONE else View.VISIBLE
    }

    /**
     * Cancels this view when picture-in-picture mode is entered while the view is visible.
     *
     * @param inPipMode Whether PIP mode is active.
     */
    fun setPipMode(inPipMode: Boolean) {
        if (inPipMode && visible) onCancelAction?.invoke(Unit)
    }

    /**
     * One-way: only switches to leanback styles, never reverts to the layout defaults.
     */
    private fun updateLeanbackTextAppearance() {
        if (leanbackDetector?.isLeanback() == true) {
            titleView.setTextAppearance(SingleplayerStyles.leanbackTitle)
            subtitleView.setTextAppearance(SingleplayerStyles.leanbackBody)
        }
    }
}
