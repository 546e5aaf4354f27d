/*
 * Acts as a predicate that reports whether a merged download state counts as terminated,
 * delegating to the terminated detector of DownloadStates. The secondary constructor builds that
 * detector chain from a user session store.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.info.UserSessionStore
import io.reactivex.rxjava3.functions.Predicate

class DownloadIsTerminated constructor(private val states: DownloadStates) : Predicate<DownloadMergedState> {

    constructor(userSessionStore: UserSessionStore) : this(DownloadStates(DownloadStateDetectors(userSessionStore)))

    override fun test(state: DownloadMergedState): Boolean = states.downloadIsTerminated().detect(state)
}
