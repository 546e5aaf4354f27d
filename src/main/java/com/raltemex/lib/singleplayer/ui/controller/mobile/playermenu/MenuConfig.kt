/*
 * Decides which player menu entries appear and in what order, based on eight on/off flags set at
 * construction; six of them can be changed later through setters. buildItems walks the entries in
 * a fixed order and fills at most MAX_ITEMS_PER_LEVEL top-level slots with high-priority entries.
 * Every other enabled entry goes into a list that becomes the submenu of a trailing more-actions
 * entry. The flags are read only inside buildItems, so a setter has no visible effect until the
 * menu is built again. The entry definitions are shared companion values, so every build returns
 * the same MenuItem instances.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.playermenu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.raltemex.lib.singleplayer.DrawableIds
import com.raltemex.lib.singleplayer.StringIds

class MenuConfig(
    private var episodesEnabled: Boolean,
    private var liveAndOnNextEnabled: Boolean,
    private var liveNowEnabled: Boolean,
    private var videoQualityEnabled: Boolean,
    private var lockScreenEnabled: Boolean,
    private var audioAndSubtitlesEnabled: Boolean,
    private var shareEnabled: Boolean,
    private var helpAndFeedbackEnabled: Boolean
) {

    fun setShareEnabled(value: Boolean) {
        shareEnabled = value
    }

    fun setEpisodesEnabled(value: Boolean) {
        episodesEnabled = value
    }

    fun setAudioAndSubtitlesEnabled(value: Boolean) {
        audioAndSubtitlesEnabled = value
    }

    fun setLiveAndOnNextEnabled(value: Boolean) {
        liveAndOnNextEnabled = value
    }

    fun setVideoQualityEnabled(value: Boolean) {
        videoQualityEnabled = value
    }

    fun setLiveNowEnabled(value: Boolean) {
        liveNowEnabled = value
    }

    /**
     * Builds a fresh list on each call. Example with createDefault: video quality and lock screen
     * are high priority and take the first two slots. Audio and subtitles and help and feedback
     * are low priority and go to the overflow. The result is [video quality, lock screen, more
     * actions{audio and subtitles, help and feedback}].
     */
    fun buildItems(): List<MenuItem> {
        val items = mutableListOf<MenuItem>()
        val itemsOverflow = mutableListOf<MenuItem>()

        // The order of these checks is the display order. Once three high-priority entries are
        // placed, any later entry goes to the overflow even if it is high priority.
        if (episodesEnabled) {
            addItemOrOverflow(episodesItem, items, itemsOverflow)
        }
        if (liveAndOnNextEnabled) {
            addItemOrOverflow(liveAndOnNextItem, items, itemsOverflow)
        }
        if (liveNowEnabled) {
            addItemOrOverflow(liveNowItem, items, itemsOverflow)
        }
        if (videoQualityEnabled) {
            addItemOrOverflow(videoQualityItem, items, itemsOverflow)
        }
        if (lockScreenEnabled) {
            addItemOrOverflow(lockScreenItem, items, itemsOverflow)
        }
        if (audioAndSubtitlesEnabled) {
            addItemOrOverflow(audioAndSubtitlesItem, items, itemsOverflow)
        }
        if (shareEnabled) {
            addItemOrOverflow(shareItem, items, itemsOverflow)
        }
        if (helpAndFeedbackEnabled) {
            addItemOrOverflow(helpAndFeedbackItem, items, itemsOverflow)
        }

        // The more-actions entry is appended after the filled slots, so the top level can hold up
        // to four entries. Its submenu is the overflow list itself, in the order entries were
        // added.
        if (items.size > MAX_ITEMS_PER_LEVEL || itemsOverflow.isNotEmpty()) {
            items += MenuItem(
                id = "MENU_ITEM_ID_MORE_ACTIONS",
                iconResId = DrawableIds.icMoreActions,
                titleResId = StringIds.menuMoreActions,
                lowPriority = false,
                submenu = itemsOverflow
            )
        }

        return items
    }

    private fun addItemOrOverflow(
        item: MenuItem,
        items: MutableList<MenuItem>,
        itemsOverflow: MutableList<MenuItem>
    ) {
        // Both conditions must hold. A low-priority entry overflows even when slots are free, and
        // a high-priority entry overflows once three slots are taken.
        if (items.size < MAX_ITEMS_PER_LEVEL && !item.lowPriority) {
            items.add(item) // Menu has empty places and item is high priority
        } else {
            itemsOverflow.add(item) // Place item into overflow menu
        }
    }

    /**
     * Describes one menu entry. The id is what PlayerMenuView stores as the button tag. In this
     * class, submenu is set only on the more-actions entry built in buildItems.
     */
    data class MenuItem(
        val id: String,
        @DrawableRes val iconResId: Int,
        @StringRes val titleResId: Int,
        /**
         * Items with low priority go to the overflow menu
         */
        val lowPriority: Boolean = false,
        val submenu: List<MenuItem>? = null
    )

    companion object {

        private val episodesItem =
            MenuItem("MENU_ITEM_ID_EPISODES", DrawableIds.icEpisodes, StringIds.menuEpisodes)
        private val liveAndOnNextItem =
            MenuItem("MENU_ITEM_ID_LIVE_AND_ON_NEXT", DrawableIds.icLiveAndOnNext, StringIds.menuLiveAndOnNext)
        private val liveNowItem = MenuItem("MENU_ITEM_ID_LIVE_NOW", DrawableIds.icLiveNow, StringIds.menuLiveNow)
        private val videoQualityItem =
            MenuItem("MENU_ITEM_ID_VIDEO_QUALITY", DrawableIds.icVideoQuality, StringIds.menuVideoQuality)
        private val lockScreenItem =
            MenuItem("MENU_ITEM_ID_LOCK_SCREEN", DrawableIds.icLockScreen, StringIds.menuLockScreen)
        private val audioAndSubtitlesItem =
            MenuItem(
                "MENU_ITEM_ID_AUDIO_AND_SUBTITLES",
                DrawableIds.icAudioAndSubtitles,
                StringIds.menuAudioAndSubtitles,
                lowPriority = true
            )
        private val shareItem =
            MenuItem("MENU_ITEM_ID_SHARE", DrawableIds.icShare, StringIds.menuShare, lowPriority = true)
        private val helpAndFeedbackItem =
            MenuItem(
                "MENU_ITEM_ID_HELP_AND_FEEDBACK",
                DrawableIds.icHelpAndFeedback,
                StringIds.menuHelpAndFeedback,
                lowPriority = true
            )

        /**
         * Default set: video quality, lock screen, audio and subtitles and help and feedback on;
         * episodes, live and on next, live now and share off.
         */
        fun createDefault() = MenuConfig(
            episodesEnabled = false,
            liveAndOnNextEnabled = false,
            liveNowEnabled = false,
            videoQualityEnabled = true,
            lockScreenEnabled = true,
            audioAndSubtitlesEnabled = true,
            shareEnabled = false,
            helpAndFeedbackEnabled = true
        )

        /**
         * Cap on the high-priority entries that addItemOrOverflow places at the top level.
         */
        const val MAX_ITEMS_PER_LEVEL = 3
    }
}
