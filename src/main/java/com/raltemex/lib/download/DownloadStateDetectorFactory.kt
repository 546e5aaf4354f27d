/*
 * Combines nine injected per-state conditions over DownloadMergedState into named conditions, one
 * for each public method, built fresh on each call. A shared validState filter removes error,
 * expired, deleting and deleted downloads before the new, queued, progress, paused, done and ready
 * checks. The remaining states have their own precedence: error stands alone, expired applies
 * unless error or deleted, and deleting applies unless deleted.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.state.CompositeCondition
import com.raltemex.lib.state.Condition
import com.raltemex.lib.state.NamedCondition

/**
 * Factory for creating named conditions that detect the state of a download.
 */
class DownloadStateDetectorFactory(
    private val isNewState: Condition<DownloadMergedState>,
    private val isQueuedState: Condition<DownloadMergedState>,
    private val isProgressState: Condition<DownloadMergedState>,
    private val isDoneState: Condition<DownloadMergedState>,
    private val isReadyState: Condition<DownloadMergedState>,
    private val isDeletedState: Condition<DownloadMergedState>,
    private val isDeletingState: Condition<DownloadMergedState>,
    private val isExpiredState: Condition<DownloadMergedState>,
    private val isErrorState: Condition<DownloadMergedState>
) {
    /**
     * Default wiring: four conditions come from IsExecutingState factory methods and the other
     * five are objects.
     */
    constructor() : this(
        IsNewState,
        IsExecutingState.queueState(),
        IsExecutingState.progressState(),
        IsExecutingState.doneState(),
        IsExecutingState.readyState(),
        IsDeletedState,
        IsDeletingState,
        IsExpiredState,
        IsErrorState
    )

    /**
     * A download is valid only when none of error, expired, deleting or deleted holds.
     */
    private fun validState() = NamedCondition.of(
        CompositeCondition
            .not(isErrorState)
            .and(CompositeCondition.not(isExpiredState))
            .and(CompositeCondition.not(isDeletingState))
            .and(CompositeCondition.not(isDeletedState)),
        "valid"
    )

    fun deletedState(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(isDeletedState), "deleted")

    /**
     * Deleted takes precedence over deleting, so a download flagged as both matches only
     * deletedState.
     */
    fun deletingState(): Condition<DownloadMergedState> =
        NamedCondition.of(
            CompositeCondition.not(isDeletedState)
                .and(isDeletingState),
            "deleting"
        )

    fun doneState(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(validState())
            .and(isDoneState), "done")

    fun errorState():  Condition<DownloadMergedState> =
        NamedCondition.of(isErrorState, "error")

    /**
     * Expired does not exclude deleting, so an expired download that is being deleted matches both
     * this and deletingState.
     */
    fun expiredState():  Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition
            .not(isErrorState)
            .and(CompositeCondition.not(isDeletedState))
            .and(isExpiredState),
        "expired")

    fun newState():  Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(validState())
            .and(isNewState), "new")

    /**
     * Paused applies only to queued or in-progress downloads, and IsPausedState is fixed here
     * rather than injected.
     */
    fun pausedState():  Condition<DownloadMergedState> {
        val isInterruptibleState = CompositeCondition.of(isQueuedState)
            .or(isProgressState)
        return NamedCondition.of(CompositeCondition.of(validState())
            .and(isInterruptibleState)
            .and(IsPausedState), "paused")
    }

    /**
     * Excludes IsPausedState, so a paused in-progress download matches pausedState and not this
     * one.
     */
    fun progressState():  Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(validState())
            .and(CompositeCondition.not(IsPausedState))
            .and(isProgressState), "progress")

    /**
     * Does not check IsPausedState, so a paused queued download matches both this and pausedState.
     */
    fun queueState():  Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(validState())
            .and(isQueuedState), "queued")

    fun readyState(): Condition<DownloadMergedState> =
        NamedCondition.of(
            CompositeCondition.of(validState())
                .and(isReadyState),
            "ready")
}
