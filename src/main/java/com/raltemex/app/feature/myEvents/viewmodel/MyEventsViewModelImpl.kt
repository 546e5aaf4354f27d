/*
 * Keeps a stream of screen states for the user's sport events, starting at Loading and then
 * holding either the grouped events or a failure. The first read of state creates the subject and
 * starts one background subscription to the events list. Each emitted list is grouped by asset
 * type into a Success state, and an error becomes a Failure state. That subscription is disposed
 * in onCleared, and every onStart asks the list manager to sync in the background.
 */
package com.raltemex.app.feature.myEvents.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.analytics.SportsHomeAnalytics
import com.raltemex.app.feature.myEvents.EventsGroup
import com.raltemex.app.feature.myEvents.ViewState
import com.raltemex.app.feature.userLists.SportEventsUserlistManager as SportEventsUserlist
import com.raltemex.app.feature.userLists.lib.pojo.UserListEntry
import com.raltemex.lib.analytics.constant.Layout
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

class MyEventsViewModelImpl(
    private val sportEventsUserlist: SportEventsUserlist,
    private val appSchedulers: AppSchedulers,
    analyticsFactory: SportsHomeAnalytics.Factory,
) : ViewModel(), DefaultLifecycleObserver {

    private val logger = AppLogger("MyEventsViewModelImpl")

    private val analytics: SportsHomeAnalytics = analyticsFactory.create(Layout.HORIZONTAL)

    /**
     * Runs on the first read of stateSubject, after construction, so disposables, declared below,
     * is already set. Serializing the subject lets the bg3 callbacks emit safely from another
     * thread.
     */
    private val stateLazy: Lazy<Subject<ViewState>> = lazy {
        val stateSubject = BehaviorSubject.createDefault<ViewState>(ViewState.Loading).toSerialized()

        val connectableObservable = sportEventsUserlist.getAssets()
            .subscribeOn(appSchedulers.bg3())
            .observeOn(appSchedulers.bg3())
            .subscribe(
                { events ->
                    publishEvents(events)
                },
                { e ->
                    logger.errorWithThrowable("Fetching Sport events screen state failure", e)
                    // After an error the Rx subscription ends, so the stream keeps this Failure
                    // and gets no more updates.
                    publishError(e)
                },
            )
        connectableObservable.addTo(disposables)

        return@lazy stateSubject
    }

    private val stateSubject get() = stateLazy.value

    private val disposables = CompositeDisposable()

    /**
     * Exposed only as an Observable, so observers can read states but cannot push them.
     */
    val state: Observable<ViewState> get() = stateSubject

    fun sendAnalytics(analyticsData: AnalyticsAssetData) {
        // Records a removal from the list, always under the fixed label "MyEvents".
        analytics.trackRemoveFromEvents("MyEvents", analyticsData)
    }

    private fun publishError(e: Throwable) {
        stateSubject.onNext(ViewState.Failure(e))
    }

    private fun publishEvents(events: List<UserListEntry>) {
        // Groups keep the order in which each type first appears, and each group holds asset ids
        // rather than entries. For example, entries (A, id1), (B, id2), (A, id3) become A: [id1,
        // id3] and B: [id2]. An empty list gives a Success with no groups.
        val state = events
            .groupBy(UserListEntry::eventAssetType) { event -> event.assetId }
            .map { entry -> EventsGroup(type = entry.key, items = entry.value) }
            .let(ViewState::Success)
        stateSubject.onNext(state)
    }

    override fun onCleared() {
        disposables.clear()
    }

    override fun onStart(owner: LifecycleOwner) {
        sportEventsUserlist.syncInBackground()
    }
}
