/*
 * Gathers the UI config, the user session, a notification count, two user lists and the user's
 * event assets into one immutable MoreToWatchState, and renders it to the attached view after each
 * change. onCreate starts four subscriptions; each one copies viewState, changes only its own
 * fields and calls render on the UI scheduler. refresh() and session changes re-run the user-list
 * load. Navigation requests go to the navigation presenter, except the kids entry, which first
 * reads profiles from the local database on a background scheduler. onCleared ends every
 * subscription.
 */
package com.raltemex.app.feature.moretowatch

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.raltemex.app.data.UiConfigService
import com.raltemex.app.feature.braze.BrazeService
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.app.feature.navigation.lib.NavigationPresenter
import com.raltemex.app.feature.ui.widget.row.UserList
import com.raltemex.app.feature.userLists.SportEventsUserlistManager
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Every subscription started in onCreate is held in disposables until onCleared, so this view
 * model must be created before a view attaches and cleared exactly once when it is discarded.
 */
class MoreToWatchViewModel(
    private val showmaxApi: RepositoryApi,
    private val uiConfigService: UiConfigService,
    private val myEventsUserlist: SportEventsUserlistManager,
    private val onAssetClickRouter: AssetClickRouter,
    private val brazeService: BrazeService,
    private val schedulers: AppSchedulers,
    private val userSessionStore: UserSessionStore,
    private val showmaxDatabase: ShowmaxDatabase,
    private val navigationPresenter: NavigationPresenter,
    private val navigationAnalytics: NavigationAnalytics,
    private val moreToWatchAnalytics: MoreToWatchAnalytics
) : ViewBoundViewModel<MoreToWatchView>(), MoreToWatchPresenter {

    /**
     * Holds the long-lived streams from onCreate. The kids-profile lookup is kept apart so that a
     * repeated tap can cancel only that lookup.
     */
    private val disposables = CompositeDisposable()
    /**
     * Serialized so that refresh() calls from different threads emit one at a time. Being a
     * BehaviorSubject, it replays the latest trigger to a new subscriber.
     */
    private val refreshRelay = BehaviorSubject.create<Unit>().toSerialized()
    /**
     * Only the most recent kids-profile lookup; a new KIDS tap disposes the previous one before
     * replacing it.
     */
    private var kidsProfilesDisposable: Disposable? = null

    /**
     * Every stream replaces this with a copy that changes only its own fields, so values set by
     * the other streams survive each update.
     */
    private var viewState = MoreToWatchState()

    override fun onCreate(savedInstanceState: Bundle?, persistentState: Bundle?) {
        super.onCreate(savedInstanceState, persistentState)

        // combineLatest emits nothing until both sources have emitted, then emits again whenever
        // either changes. The session source starts with the current session, so the first render
        // waits only for the config.
        Flowable.combineLatest(
            uiConfigService.distinctUiConfig,
            userSessionStore.onChangeStartWithCurrent()
        ) { result, userSession -> Pair(result, userSession) }
            .switchMap {
                // Moves the emission onto the UI scheduler when not already on the main thread
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    // Both the emission and its subscription move to the UI scheduler, so the
                    // state update and render below run on the main thread.
                    Flowable.just(it).observeOn(schedulers.ui3()).subscribeOn(schedulers.ui3())
                } else {
                    Flowable.just(it)
                }
            }
            .doOnNext { (config, session) ->
                val sportsTab = config.uiConfig?.moreTabs?.firstOrNull { it.slug == "sports" }
                // Each tab is found by slug and stays null when uiConfig is null or the slug is
                // absent.
                val downloadsTabs = config.uiConfig?.moreTabs?.firstOrNull { it.slug == "downloads" }
                val moreKidsTub = config.uiConfig?.moreTabs?.firstOrNull { it.slug == "more_kids" }
                val exitKidsTab = config.uiConfig?.moreTabs?.firstOrNull { it.slug == "exit_kids" }
                // For example, a session without an access token gives loggedIn = false.
                val loggedIn = !session.hasNoAccessToken()
                val hasAdultKidsRating = session.hasAdultInKidsModeRating()
                val isMasterProfile = session.isMasterProfile()
                // Only the presence of the my_lists tab is recorded, not the tab itself.
                val hasMyLists = config.uiConfig?.moreTabs?.firstOrNull { it.slug == "my_lists" } != null

                viewState = viewState.copy(
                    sports = sportsTab,
                    downloads = downloadsTabs,
                    moreKids = moreKidsTub,
                    exitKids = exitKidsTab,
                    loggedIn = loggedIn,
                    isKid = session.isKid,
                    hasAdultKidsRating = hasAdultKidsRating,
                    isMasterProfile = isMasterProfile,
                    hasMyLists = hasMyLists
                )
                // The view may be null while detached. The state is still updated, and
                // onViewAttached renders it later.
                view?.render(viewState)
            }
            .subscribeBy(
                onError = {
                    LOG.errorWithThrowable("An error occurred while processing user data.", it)
                }
            )
            .addTo(disposables)

        // Each count is stored and rendered on the UI scheduler; an error is only logged and ends
        // this stream.
        brazeService.countObservable
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onError = {
                    LOG.errorWithThrowable("Failed to load braze notifications count.", it)
                },
                onNext = {
                    viewState = viewState.copy(brazeCount = it)
                    view?.render(viewState)
                }
            )
            .addTo(disposables)

        // fromCallable reads the session at subscription time, so each repeat reads the session as
        // it is then, not a stale copy.
        Flowable.fromCallable { userSessionStore.current }
            .observeOn(schedulers.bg3())
            .switchMap { session ->
                Flowable.combineLatest(
                    loadUserListTitles(session, UserListTitle.BOOKMARKS),
                    loadUserListTitles(session, UserListTitle.RECENTLY_WATCHED)
                ) { watchlist, recentlyWatched -> watchlist to recentlyWatched }
            }
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
            .repeatWhen {
                // Every refresh() emission re-runs the load. The BehaviorSubject replays the
                // latest value, so a refresh() made before this subscribes still triggers it.
                val refreshTrigger = refreshRelay.toFlowable(BackpressureStrategy.MISSING)
                // Session changes also re-run the load; onChange, unlike onChangeStartWithCurrent
                // above, does not replay the current session.
                val userListsChange = userSessionStore.onChange()
                // repeatWhen resubscribes after the combined load completes, once per emission
                // from either trigger. The two user-list loads each emit once and then complete,
                // so every trigger yields one fresh pair.
                Flowable.merge(refreshTrigger, userListsChange)
            }
            .subscribeBy(
                onError = {
                    LOG.errorWithThrowable("Failed to load user lists.", it)
                },
                onNext = { (watchlist, recentlyWatched) ->
                    viewState = viewState.copy(watchlist = watchlist, recentlyWatched = recentlyWatched)
                    view?.render(viewState)
                }
            )
            .addTo(disposables)

        // Each emitted entry list is reduced to its asset ids on the background scheduler before
        // the UI receives it.
        myEventsUserlist.getAssets()
            .observeOn(schedulers.bg3())
            .map { listOfEntries -> listOfEntries.map { it.assetId } }
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onError = {
                    LOG.errorWithThrowable("Failed to load my events.", it)
                },
                onNext = {
                    viewState = viewState.copy(myEvents = it)
                    view?.render(viewState)
                }
            )
            .addTo(disposables)
    }

    /**
     * Renders at once, so a view attached after data arrived shows it without waiting for the next
     * emission.
     */
    override fun onViewAttached(view: MoreToWatchView) {
        super.onViewAttached(view)

        view.render(viewState)
    }

    /**
     * Analytics is recorded before routing, so the click is tracked even if routing leaves the
     * screen.
     */
    override fun openAsset(activity: Activity, asset: AssetNetwork, userlist: UserList) {
        moreToWatchAnalytics.trackAssetClick(asset, userlist)
        onAssetClickRouter.routeAssetClick(activity, asset)
    }

    override fun openRow(activity: Activity, userlist: UserList) {
        // Any UserList other than these three is ignored.
        when (userlist) {
            UserList.MY_EVENTS -> navigationPresenter.openMyEvents(activity, "MoreToWatch")
            UserList.WATCHLIST -> navigationPresenter.openMyLists(activity, "MoreToWatch")
            UserList.RECENTLY_WATCHED -> navigationPresenter.openRecentlyWatched(activity, "MoreToWatch")
            else -> {}
        }
    }

    override fun openSection(activity: FragmentActivity, menuItem: MoreToWatchMenuItem) {
        when (menuItem) {
            MoreToWatchMenuItem.KIDS -> {
                navigationAnalytics.trackKids()
                // Cancels a lookup still running from an earlier tap, so only the latest one can
                // open a screen.
                disposeKidsProfiles()

                // Single.just evaluates userSessionStore.current at tap time, on the calling
                // thread; only the database read runs on the background scheduler.
                kidsProfilesDisposable = Single.just(userSessionStore.current)
                    .observeOn(schedulers.bg3())
                    .map { session ->
                        val allUserProfiles = ArrayList<UserProfile>()

                        // A guest or a session without a userId yields an empty list, which leads
                        // to the generic profile management screen.
                        if (!session.hasNoAccessToken() && session.userId != null) {
                            // A null result from the DAO also leaves the list empty. Otherwise,
                            // the current profile comes first, followed by its sub-profiles.
                            showmaxDatabase.userProfileDao().getWithSubProfiles(session.userId!!)?.let {
                                allUserProfiles.add(it.currentUserProfile)
                                allUserProfiles.addAll(it.subProfiles)
                            }
                        }
                        allUserProfiles
                    }
                    .observeOn(schedulers.ui3())
                    .subscribe(
                        { profiles ->
                            val kidsProfiles = profiles.filter { it.isKid == true }
                            when {
                                // Exactly one kids profile: a user-created one opens kids home
                                // directly, while a premade one is first offered the personalize
                                // promo. Zero or several kids profiles fall through to profile
                                // selection.
                                kidsProfiles.size == 1 && !kidsProfiles.single().isPremade -> view?.openProfileManagementLoading(kidsProfiles[0])
                                // Example: profiles [adult, premade kid] filter to one premade
                                // kid, so the promo is shown; [adult, kid A, kid B] gives two and
                                // falls to openProfileManagement.
                                kidsProfiles.size == 1 && kidsProfiles.single().isPremade -> view?.showPersonalizeKidsPromo(kidsProfiles[0])
                                else -> view?.openProfileManagement()
                            }
                        },
                        { }
                    )
            }
            // These entries navigate directly without analytics; some pass a fixed source label
            // and some do not.
            MoreToWatchMenuItem.SPORT -> navigationPresenter.openSports(activity)
            MoreToWatchMenuItem.DOWNLOADS -> navigationPresenter.openDownloads(activity)
            MoreToWatchMenuItem.APP_SETTINGS -> navigationPresenter.openSettings(activity, "MoreToWatch")
            MoreToWatchMenuItem.MY_ACCOUNT -> navigationPresenter.openProfileManagement(activity, "MoreToWatch")
            MoreToWatchMenuItem.HELP -> navigationPresenter.openHelp(activity, "MoreToWatch")
            MoreToWatchMenuItem.ABOUT -> navigationPresenter.openAbout(activity, "MoreToWatch")
            MoreToWatchMenuItem.WHATS_NEW -> navigationPresenter.openContentCards(activity)
            MoreToWatchMenuItem.PRIVACY -> navigationPresenter.openPrivacy(activity, "MoreToWatch")
            // Tracks browse and leaves kids mode only when the session has an adult-in-kids-mode
            // rating, then always goes back.
            MoreToWatchMenuItem.EXIT_KIDS -> {
                navigationAnalytics.trackBrowse()
                if (userSessionStore.current.hasAdultInKidsModeRating()) {
                    userSessionStore.unSetCurrentUserFromKidsMode()
                }
                activity.onBackPressed()
            }
            else -> {}
        }
    }

    /**
     * clear() disposes the held subscriptions; the kids lookup is disposed separately because it
     * is not in disposables.
     */
    override fun onCleared() {
        disposables.clear()
        disposeKidsProfiles()
    }

    /**
     * Re-runs the user-list load via repeatWhen, even if called before onCreate subscribes,
     * because the subject replays its latest value.
     */
    fun refresh() {
        refreshRelay.onNext(Unit)
    }

    /**
     * A guest gets an empty list without a network call. Otherwise it requests up to ten entries
     * from offset 0 and keeps only the asset ids. Any error becomes an empty list, so one failing
     * list does not stop the combined emission.
     */
    private fun loadUserListTitles(session: UserSession, title: UserListTitle): Flowable<List<String>> {
        return if (session.hasNoAccessToken()) {
            Flowable.just(emptyList())
        } else {
            showmaxApi.getUserList(title, 0, 10)
                .map { asset -> asset.entries.map { entry -> entry.assetId } }
                .onErrorReturn { emptyList() }
                .toFlowable()
        }
    }

    /**
     * Disposes only a live lookup; the field is left set, and a disposed one is skipped on later
     * calls.
     */
    private fun disposeKidsProfiles() {
        if (kidsProfilesDisposable != null && kidsProfilesDisposable?.isDisposed == false) {
            kidsProfilesDisposable?.dispose()
        }
    }

    companion object {
        /**
         * Tag for every error logged by the subscriptions above.
         */
        private val LOG = AppLogger("MoreToWatchViewModel")
    }
}
