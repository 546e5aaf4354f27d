/*
 * Builds the My Lists screen from three lists of asset ids (my events, bookmarks, recently
 * watched) and routes clicks on assets and lists. retryLoad joins the event list with two
 * per-session API fetches and sends one MyLists to the view on the UI scheduler; any error is
 * logged and shown instead. The load subscription lives in disposables, which retryLoad and
 * onViewDetached both clear. onCreate must run before clearError, since the analytics object is
 * created there.
 */
package com.raltemex.app.feature.myList.ui.mobile

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import com.raltemex.app.feature.analytics.ScreenAnalytics
import com.raltemex.app.feature.navigation.lib.NavigationPresenter
import com.raltemex.app.feature.ui.widget.row.UserList
import com.raltemex.app.feature.userLists.SportEventsUserlistManager
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo

@SuppressLint("StaticFieldLeak")
class MyListsViewModel(
    private val onAssetClickRouter: AssetClickRouter,
    private val userSessionStore: UserSessionStore,
    private val myEventsUserlist: SportEventsUserlistManager,
    private val schedulers: AppSchedulers,
    private val showmaxApi: RepositoryApi,
    private val navigationPresenter: NavigationPresenter,
    private val homeAnalyticsFactory: ScreenAnalytics.ScreenAnalyticsFactory,
) : ViewBoundViewModel<MyListsView>(), MyListsViewModel2 {

    private lateinit var homeAnalytics: ScreenAnalytics
    /**
     * Holds the load subscription; clear() rather than dispose() keeps it usable for the next
     * retryLoad.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(viewBinding: Bundle?, userBinding: Bundle?) {
        super.onCreate(viewBinding, userBinding)
        // Must run before clearError, otherwise the lateinit field throws on access.
        homeAnalytics = homeAnalyticsFactory.create("MyLists")
    }

    override fun retryLoad() {
        // Dropping the old pipeline first keeps repeated retries from stacking subscribers that
        // would each call showLists.
        disposables.clear()
        // Reduces my-events entries to their asset ids so all three lists reach the view in the
        // same shape.
        val myEvents = myEventsUserlist.getAssets()
            .observeOn(schedulers.bg3())
            .map { listOfEntries -> listOfEntries.map { it.assetId } }
            .subscribeOn(schedulers.bg3())
        val lists =
            userSessionStore.onChangeStartWithCurrent()
                .observeOn(schedulers.bg3())
                .switchMap {
                    // Emits only after both fetches have produced a value, pairing bookmarks
                    // (first) with recently watched (second).
                    Flowable.combineLatest(
                        fetchListEntryIds(it, UserListTitle.BOOKMARKS),
                        fetchListEntryIds(it, UserListTitle.RECENTLY_WATCHED)
                    ) { watchlist, recentlyWatched ->
                        watchlist to recentlyWatched
                    }
                }
        // Nothing is shown until both sources have emitted; later emissions from either re-render
        // with the latest values of the other. An error from any source ends the stream, so the
        // view stays in its error state until retryLoad runs again.
        Flowables.combineLatest(lists, myEvents)
            .observeOn(schedulers.ui3())
            .subscribeOn(schedulers.bg3())
            .subscribe(
                { (lists, myEvents) ->

                    view?.showLists(
                        MyLists(
                            watchlist = lists.first,
                            myEvents = myEvents,
                            recentlyWatched = lists.second
                        )
                    )
                },
                {
                    LOGGER.errorWithThrowable("Failed to fetch userlists", it)
                    view?.showError(it)
                }
            )
            .addTo(disposables)
    }

    override fun clearError() {
        homeAnalytics.trackGoToDownloads()
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Stops delivery once the view is gone; a later retryLoad rebuilds the subscription.
        disposables.clear()
    }

    override fun openAsset(activity: Activity, asset: AssetNetwork, userlist: UserList) {
        onAssetClickRouter.routeAssetClick(activity, asset)
    }

    override fun openList(activity: Activity, userlist: UserList) {
        when (userlist) {
            UserList.MY_EVENTS -> navigationPresenter.openMyEvents(activity)
            UserList.WATCHLIST -> navigationPresenter.openMyLists(activity)
            UserList.RECENTLY_WATCHED -> navigationPresenter.openRecentlyWatched(activity)
        }
    }

    /**
     * Without an access token, this emits an empty list at once and makes no request. Otherwise it
     * asks for entries from offset 0 with num 10, so a list of 25 entries yields its first 10
     * asset ids.
     */
    private fun fetchListEntryIds(session: UserSession, title: UserListTitle): Flowable<List<String>> {
        return if (session.hasNoAccessToken()) Flowable.just(emptyList()) else showmaxApi.getUserList(
            userListTitle = title,
            offset = 0,
            num = 10
        ).map { userList ->
            userList.entries.map { userListEntry ->
                userListEntry.assetId
            }
        }.toFlowable()
    }

    companion object {
        private val LOGGER = AppLogger("MyListsViewModel")
    }
}
