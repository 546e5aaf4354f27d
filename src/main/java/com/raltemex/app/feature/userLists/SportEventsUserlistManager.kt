/*
 * Keeps the sport-events user list in step between a local repository and the backend, and tells
 * observers when it changes. Adding writes the entry locally first, then calls the backend, and
 * removes the local entry if either step fails. Removing calls the backend first and deletes
 * locally only once the backend call completes. Both paths push a Unit into one shared processor
 * that observeChanges exposes, while full syncs run on a separate executor and only log their
 * errors.
 */
package com.raltemex.app.feature.userLists

import com.raltemex.app.config.WhosWatchingService
import com.raltemex.app.feature.userLists.lib.UserListRepository
import com.raltemex.app.feature.userLists.lib.UserlistSynchronizer
import com.raltemex.app.feature.userLists.lib.pojo.UserListEntry
import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppExecutors
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * Manages repository saving and syncing the user list items with the backend
 */
class SportEventsUserlistManager(
    private val userlistDatabase: UserListRepository,
    private val synchronizeUserListModel: UserlistSynchronizer,
    private val showmaxApi: RepositoryApi,
    private val userSessionStore: UserSessionStore,
    private val appSchedulers: AppSchedulers,
    private val whosWatchingService: WhosWatchingService
) {

    private val log = AppLogger("SportEventsUserlist")

    /**
     * Serialized so that onNext calls arriving from different background threads cannot run
     * concurrently; as a PublishProcessor it replays nothing to subscribers that join later.
     */
    private val changesProcessor: FlowableProcessor<Unit> =
        PublishProcessor.create<Unit>().toSerialized()

    private fun insertAsset(assetId: String, type: EventAssetType?) {
        // A missing user id becomes an empty string rather than failing, and the entry is stamped
        // with the current time and zero progress before it goes to saveEntryIfNewer.
        val entry = UserListEntry(
            assetId = assetId,
            userId = userSessionStore.current.userId ?: "",
            null,
            progress = 0,
            progressPercent = 0f,
            updatedAt = ShowmaxDate.dateNow,
            eventAssetType = type
        )

        userlistDatabase.saveEntryIfNewer(entry, UserListTitle.SPORT_EVENTS)
    }

    private fun emitChange() {
        changesProcessor.onNext(Unit)
    }

    private fun emitChangeAfterRemove() {
        changesProcessor.onNext(Unit)
    }

    private fun removeAssetFromDatabase(assetId: String) {
        userlistDatabase.removeAssetFromList(assetId, UserListTitle.SPORT_EVENTS)
    }

    /**
     * Exceptions are logged and not rethrown, so a failed sync ends quietly inside the executor
     * task.
     */
    private fun syncUserlist() {
        try {
            synchronizeUserListModel.syncUserlist(UserListTitle.SPORT_EVENTS)
        } catch (e: Exception) {
            log.errorWithThrowable("Userlist sync failed", e)
        }
    }

    fun addAsset(assetId: String, type: EventAssetType?) {
        whosWatchingService.recordProfileUsage()
        // insertAsset must finish before the API call is subscribed, and both run on bg3; an error
        // from either step leads to the local entry for this asset being removed, and no change is
        // emitted.
        Completable
            .fromCallable { insertAsset(assetId, type) }
            .andThen(showmaxApi.addToUserList(UserListTitle.SPORT_EVENTS, assetId))
            .subscribeOn(appSchedulers.bg3())
            .subscribe(
                { emitChange() },
                {
                    log.errorWithThrowable("Adding asset $assetId to userlist ${UserListTitle.SPORT_EVENTS} failed", it)
                    userlistDatabase.removeAssetFromList(assetId, UserListTitle.SPORT_EVENTS)
                }
            )
    }

    fun observeChanges(): Flowable<Unit> {
        // onBackpressureLatest keeps only the newest pending signal, so a slow consumer sees
        // merged notifications instead of an overflow error; hide() stops callers from casting
        // back to the processor and emitting.
        return changesProcessor.hide().onBackpressureLatest()
    }

    /**
     * Database emissions are moved to the shared background scheduler before they reach
     * subscribers.
     */
    fun isAssetInUserlist(assetId: String): Flowable<Boolean> = userlistDatabase
        .observeAssetInUserList(UserListTitle.SPORT_EVENTS, assetId)
        .observeOn(appSchedulers.sharedBg())

    fun getAssets(): Flowable<List<UserListEntry>> {
        return userlistDatabase.observeEntries(UserListTitle.SPORT_EVENTS)
    }

    /**
     * The entry is removed locally only after the backend confirms; on failure it stays.
     * doOnComplete runs before the subscribe consumer, so the database removal happens before the
     * change signal is emitted.
     */
    fun removeAsset(assetId: String) {
        showmaxApi.removeFromUserList(UserListTitle.SPORT_EVENTS, assetId)
            .subscribeOn(appSchedulers.bg3())
            .doOnComplete { removeAssetFromDatabase(assetId) }
            .subscribe(
                { emitChangeAfterRemove() },
                {
                    log.errorWithThrowable(
                        "Removing asset $assetId to userlist ${UserListTitle.SPORT_EVENTS} failed",
                        it
                    )
                }
            )
    }

    /**
     * Returns at once; the sync itself runs later on the user-lists executor.
     */
    fun syncInBackground() {
        AppExecutors.userLists().execute { syncUserlist() }
    }
}
