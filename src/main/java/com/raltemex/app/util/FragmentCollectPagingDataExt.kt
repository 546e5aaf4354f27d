package com.raltemex.app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.PagingData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [pagingDataFlow] only while the [fragment]'s view lifecycle is at least STARTED.
 * Collection is cancelled when that lifecycle falls below STARTED and restarted when it
 * reaches STARTED again.
 */
suspend fun <T : Any> collectPagingDataFlow(
    pagingDataFlow: Flow<PagingData<T>>,
    fragment: Fragment,
    collector: suspend (PagingData<T>) -> Unit,
    tag: String,
) {
    // viewLifecycleOwner throws IllegalStateException when the fragment has no view
    try {
        // collectLatest cancels the collector still running for the previous PagingData when a new
        // one arrives.
        pagingDataFlow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collectLatest(collector)
    } catch (e: IllegalStateException) {
        // java.util.concurrent.CancellationException extends IllegalStateException, so coroutine
        // cancellation lands in this catch too. It is kept out of the log.
        if (e !is CancellationException) {
            PagingLog.log.errorWithThrowable("Cannot collect flow on $tag", e)
            e.printStackTrace()
        }
    }
}
