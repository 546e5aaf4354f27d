/*
 * Matches the remote state string against a fixed set, and provides factories that combine that
 * match with progress and license checks through CompositeCondition. A download in the "dip"
 * remote state counts as queued until calculateProgress reports more than zero, and as in progress
 * afterwards. Because of that split, queueState and progressState never both match the same state.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.state.CompositeCondition
import com.raltemex.lib.state.Condition

internal class IsExecutingState(private val description: String, private val comparisonEvents: HashSet<String>) : Condition<DownloadMergedState> {

    override fun toString(): String {
        return description
    }

    /**
     * A missing remote record or a null remote state never matches.
     */
    override fun detect(model: DownloadMergedState): Boolean {
        val remote = model.remote
        if (remote != null) {
            val state = remote.state
            if (state != null) {
                return comparisonEvents.contains(state)
            }
        }
        return false
    }

    companion object {

        /**
         * Matches once some download progress has been reported.
         */
        private val START_PROGRESSING = object : Condition<DownloadMergedState> {
            override fun detect(model: DownloadMergedState): Boolean {
                return model.calculateProgress() > 0
            }

        }

        private val HAS_OFFLINE_KEY = object : Condition<DownloadMergedState> {
            override fun detect(model: DownloadMergedState): Boolean {
                return model.local.offlineLicenseId != null
            }

        }

        /**
         * Used only inside the factories below, each time paired with START_PROGRESSING or its
         * negation.
         */
        private fun remoteStateProgress(): Condition<DownloadMergedState> {
            return IsExecutingState("IsProgressState{DIP}",
                    hashSetOf("dip"))
        }

        /**
         * Each call returns a fresh condition whose toString is the given description.
         */
        fun doneState(): Condition<DownloadMergedState> {
            return IsExecutingState("IsQueueState{DONE}",
                    hashSetOf("done"))
        }

        fun progressState(): Condition<DownloadMergedState> {
            return CompositeCondition.of<DownloadMergedState>(remoteStateProgress()).and(START_PROGRESSING)
        }

        /**
         * Example: remote state dip with progress 0 matches here through inProgress. Once progress
         * rises above 0, the same state matches progressState instead.
         */
        fun queueState(): Condition<DownloadMergedState> {
            val state = IsExecutingState("IsQueueState{REQUESTED, QUEUED}",
                    hashSetOf("requested", "queued"))
            val inProgress = CompositeCondition.of<DownloadMergedState>(remoteStateProgress())
                    .and(CompositeCondition.not<DownloadMergedState>(START_PROGRESSING))
            return CompositeCondition.of<DownloadMergedState>(state).or(inProgress)
        }

        /**
         * A ready or playing remote state is not enough on its own; the local record must also
         * hold an offline license id.
         */
        fun readyState(): Condition<DownloadMergedState> {
            val state = IsExecutingState("IsQueueState{READY, PLAYING}",
                    hashSetOf("ready", "playing"))
            return CompositeCondition.of<DownloadMergedState>(state).and(HAS_OFFLINE_KEY)
        }
    }
}
