package com.raltemex.lib.singleplayer.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.lib.pojo.catalogue.LanguageNetwork
import com.raltemex.lib.recyclerview.RecyclerViewWithFocusHandling
import com.raltemex.lib.singleplayer.LayoutIds
import com.raltemex.lib.singleplayer.ResourceDrawables
import com.raltemex.lib.singleplayer.SingleplayerStyles
import com.raltemex.lib.singleplayer.ViewIds
import com.raltemex.lib.singleplayer.exoPlayer.SubtitleTrack
import com.raltemex.lib.utils.language.LocaleUtils
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetector
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.visible

/**
 * View containing lists of audio and subtitles tracks and allows user to pick one from each.
 *
 * @param context Android context.
 * @param attrs Android attribute set.
 */
class AudioSubtitlesTracksSelectionView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Locale helper used for track names mapping.
     */
    internal val localeUtils = LocaleUtils()

    /**
     * Assigned in onFinishInflate, so they must not be used before the layout has been inflated.
     */
    private lateinit var rvAudioTracks: RecyclerViewWithFocusHandling
    private lateinit var rvSubtitlesTracks: RecyclerViewWithFocusHandling

    /**
     * Whether the Leanback theme should be used.
     */
    var leanbackDetector: LeanbackDetector? = null
        set(value) {
            // The field is stored before restyling so updateLeanbackStyle reads the new detector.
            // The restyle looks up views added in onFinishInflate, so it relies on inflation
            // having happened.
            field = value
            updateLeanbackStyle()
        }

    /**
     * Defines an action that should be performed when this view is cancelled by user.
     */
    var onCancelAction: ((Unit) -> Unit)? = null

    /**
     * Runs after the constructor, so the adapter properties declared further down are already
     * initialised when they are attached here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setBackgroundResource(ResourceDrawables.panelBackground)
        // Children are inflated into this view itself, so the findViewById calls below resolve
        // against this layout.
        inflate(context, LayoutIds.audioSubtitlesTracksSelectionView, this)

        val closeButton = findViewById<ImageButton>(ViewIds.btnClose)
        closeButton.setOnSingleClickListener {
            onCancelAction?.invoke(Unit)
        }

        rvAudioTracks = findViewById(ViewIds.rvAudio)
        // Both lists use single selection, one adapter each, and stack their rows vertically.
        rvAudioTracks.setAdapter(audioAdapter)
        rvAudioTracks.setManagerOrientation(RecyclerView.VERTICAL)

        rvSubtitlesTracks = findViewById(ViewIds.rvSubtitles)
        rvSubtitlesTracks.setAdapter(subtitlesAdapter)
        rvSubtitlesTracks.setManagerOrientation(RecyclerView.VERTICAL)

        // Descendants get focus before this ViewGroup itself.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    /**
     * Always sends focus to the audio list first, whatever the direction or previously focused
     * area. The subtitles list is reached by moving focus from there.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return rvAudioTracks.requestFocus()
    }

    /**
     * Sets audio and subtitles tracks lists and initially preselects specified options.
     *
     * @param audioTrackLanguages List of available audio tracks languages.
     * @param initialSelectedAudioTrackLanguage Initially selected audio track language.
     * @param subtitlesTrackLanguages List of available subtitles tracks languages.
     * @param initialSelectedSubtitlesTrackLanguage Initially selected subtitles track language.
     */
    fun setTrackLists(
        audioTrackLanguages: List<LanguageNetwork>,
        initialSelectedAudioTrackLanguage: LanguageNetwork,
        subtitlesTrackLanguages: List<SubtitleTrack>,
        initialSelectedSubtitlesTrackLanguage: SubtitleTrack
    ) {
        // Each list is replaced and its initial selection set independently. A selected value
        // missing from its list leaves that list with no checked row.
        audioAdapter.setItemsAndSelection(audioTrackLanguages, initialSelectedAudioTrackLanguage)
        subtitlesAdapter.setItemsAndSelection(subtitlesTrackLanguages, initialSelectedSubtitlesTrackLanguage)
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
     * Sets action performed when an audio track is selected.
     *
     * @param onAudioTrackSelected Callback action executed when an audio track is selected.
     */
    fun setOnAudioTrackSelectedAction(onAudioTrackSelected: (LanguageNetwork) -> Unit) {
        audioAdapter.onItemSelected = onAudioTrackSelected
    }

    /**
     * Sets action performed when a subtitles track is selected.
     *
     * @param onSubtitlesTrackSelected Callback action executed when a subtitles track is selected.
     */
    fun setOnSubtitlesTrackSelectedAction(onSubtitlesTrackSelected: (SubtitleTrack) -> Unit) {
        // Replaces any earlier subtitles callback. Only the last action set is invoked on
        // selection.
        subtitlesAdapter.onItemSelected = onSubtitlesTrackSelected
    }

    /**
     * Adapter specialised for single-selection states of items.
     */
    @SuppressLint("NotifyDataSetChanged")
    private class SingleSelectAdapter<Item>(
        /**
         * Mapper used to extract a `String` value from items that can be used as an adapter item label.
         */
        private val valueMapper: (Item) -> String
    ) : RecyclerView.Adapter<SingleSelectAdapter.CheckedTextViewHolder>() {

        /**
         * Action performed when an item is selected.
         */
        var onItemSelected: ((Item) -> Unit)? = null

        /**
         * Items to be displayed.
         */
        private var items: List<Item> = listOf()

        /**
         * Position of currently selected item.
         */
        private var selectedPosition = 0

        /**
         * Only read in onBindViewHolder, so a change affects rows bound afterwards. Nothing is
         * rebound when it is set.
         */
        var leanbackStyle = false

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: CheckedTextViewHolder, position: Int) {
            holder.textView.text = valueMapper(items[position])
            // Both flags come from the same position: selected drives state-based backgrounds,
            // checked drives the check mark. Exactly one row shows both, or none when
            // selectedPosition is -1.
            holder.itemView.isSelected = (position == selectedPosition)
            holder.textView.isChecked = (position == selectedPosition)

            holder.textView.setOnSingleClickListener {
                // The adapter position is read at click time, so the stored selection follows the
                // row's current place in the list.
                selectedPosition = holder.adapterPosition
                onItemSelected?.invoke(items[position])
                // Rebinds every row so the previously checked row is cleared and only the new one
                // shows as checked.
                notifyDataSetChanged()
            }

            if (leanbackStyle) {
                // The colour state list is applied after setTextAppearance, which would otherwise
                // overwrite the text colour.
                holder.textView.setTextAppearance(SingleplayerStyles.leanbackBody)
                holder.textView.setTextColor(ContextCompat.getColorStateList(holder.textView.context, ResourceDrawables.leanbackCheckedTextColor))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckedTextViewHolder {
            // The item layout's root must be a CheckedTextView, or this cast throws
            // ClassCastException.
            val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.trackItem,
                parent,
                false
            ) as CheckedTextView
            // Rows must be focusable so D-pad navigation can move between them.
            view.isFocusable = true
            return CheckedTextViewHolder(view)
        }

        /**
         * Sets new list of items and selected item.
         *
         * @param items List of items to be displayed.
         * @param selectedItem Selected item.
         */
        fun setItemsAndSelection(items: List<Item>, selectedItem: Item) {
            this.items = items
            // indexOf uses equals: with duplicates the first match is selected, and an absent item
            // or empty list gives -1, so no row is checked.
            selectedPosition = items.indexOf(selectedItem)
            notifyDataSetChanged()
        }

        /**
         * ViewHolder containing CheckedTextView.
         */
        class CheckedTextViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)
    }

    /**
     * Cancels this view when picture-in-picture mode is entered while the view is visible.
     *
     * @param inPipMode Whether PIP mode is active.
     */
    fun setPipMode(inPipMode: Boolean) {
        // Only entering PIP while visible cancels the view. Leaving PIP, or entering it while
        // hidden, does nothing.
        if (inPipMode && visible) onCancelAction?.invoke(Unit)
    }

    /**
     * Subtitles tracks adapter with single selection of items.
     */
    private val subtitlesAdapter = SingleSelectAdapter(SubtitleTrackLabelMapper(this))

    /**
     * Audio tracks adapter with single selection of items.
     */
    private val audioAdapter = SingleSelectAdapter(LanguageNetworkNameMapper)

    private fun updateLeanbackStyle() {
        // One-way switch: a missing detector or a non-leanback result leaves the current styling
        // as it is.
        if (leanbackDetector?.isLeanback() != true) return

        findViewById<TextView>(ViewIds.txtAudioTitle).setTextAppearance(SingleplayerStyles.leanbackTitle)
        findViewById<TextView>(ViewIds.txtSubtitlesTitle).setTextAppearance(SingleplayerStyles.leanbackTitle)
        audioAdapter.leanbackStyle = true
        subtitlesAdapter.leanbackStyle = true
    }
}
