/*
 * Backs the profile picker and manage-profiles screen: it keeps a mutable State whose mode decides
 * how the view renders and which screen name goes to navigation. On attach it renders the current
 * mode, then subscribes to the session store. For each session emission it loads the user's
 * profiles from the database on a background scheduler and orders them. Back on the UI scheduler
 * it merges the sign-in, kids and master flags into State and pushes profiles and state to the
 * view. A missing access token or user id instead drops the master access token, returns to select
 * mode and finishes the view; clearing disposables on detach or sign-out stops further updates.
 */
package com.raltemex.app.feature.profile.management.mobile

import androidx.fragment.app.FragmentActivity
import com.raltemex.app.feature.auth.lib.SignOutUseCase
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.app.feature.navigation.lib.NavigationPresenter
import com.raltemex.app.feature.profile.management.ProfileManagementMode
import com.raltemex.app.feature.profile.management.mobile.ProfileManagementMobileContract.State
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class ProfileManagementMobileViewModel(
    private val userSessionStore: UserSessionStore,
    private val masterAccessTokenRepository: MasterAccessTokenRepository,
    private val navigationPresenter: NavigationPresenter,
    private val signOut: SignOutUseCase,
    private val analytics: NavigationAnalytics,
    private val database: ShowmaxDatabase,
    private val appSchedulers: AppSchedulers,
    private val navigationAnalytics: NavigationAnalytics
) : ViewBoundViewModel<ProfileManagementView>(), ProfileManagementViewModel {

    /**
     * Kept across attach and detach; updateMode changes mode in place, while onNext replaces the
     * object with copy, which carries the current mode over.
     */
    private var state = State()
    /**
     * Cleared rather than disposed, so the same container can collect the subscription again on
     * the next attach.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    val mode: ProfileManagementMode
        get() = state.mode

    /**
     * Lets the background step hand the ordered profiles and the session flags to the UI thread in
     * one emission.
     */
    data class UsersAndState(
        val items: List<UserProfile>,
        val state: State
    )

    override fun onMenuItemClicked(
        activity: FragmentActivity,
        menuItem: SettingsMenuItem
    ) {
        /**
         * SELECT gives "WhosWatching"; every other mode gives "ManageProfiles".
         */
        val screen =
            if (mode == ProfileManagementMode.SELECT) "WhosWatching" else "ManageProfiles"
        when (menuItem) {
            SettingsMenuItem.SETTINGS -> navigationPresenter.openSettings(activity, screen)
            SettingsMenuItem.MY_ACCOUNT -> navigationPresenter.openProfileManagement(
                activity,
                screen
            )
            SettingsMenuItem.HELP -> navigationPresenter.openHelp(activity, screen)
            SettingsMenuItem.ABOUT -> navigationPresenter.openAbout(activity, screen)

            SettingsMenuItem.SIGN_OUT -> {
                view?.onSignIn()
            }

            SettingsMenuItem.MANAGE_MODE_SELECT -> {
                view?.onMenuClicked()
                navigationAnalytics.trackRecentlyWatched()
            }

            SettingsMenuItem.MANAGE_MODE_PARENT -> {
                view?.onBack()
                navigationAnalytics.trackHelp()
            }

            SettingsMenuItem.PRIVACY -> navigationPresenter.openPrivacy(activity, screen)

            else -> {}
        }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Stops the session pipeline so no later emission reaches a view that is gone.
        this.disposables.clear()
    }

    companion object {
        private val LOG = AppLogger("NewProfileManagementViewModel")
    }

    /**
     * With no argument it keeps the current mode and just re-renders it.
     */
    fun updateMode(mode: ProfileManagementMode = this.mode) {
        this.state.mode = mode

        view?.render(state = this.state)
        this.view?.showMode(state.mode)
    }

    override fun onViewAttached(view: ProfileManagementView) {
        super.onViewAttached(view)
        // Shows the mode at once, before any profile data has loaded.
        this.updateMode()

        this.userSessionStore.onChangeStartWithCurrent()
            .observeOn(this.appSchedulers.bg3())
            .map { item ->
                val items = ArrayList<UserProfile>()

                // Throwing sends the stream to onError, which ends the subscription, logs, calls
                // returnToSelectMode and finishes the view.
                if (item.hasNoAccessToken() || item.userId == null) {
                    throw IllegalStateException("Empty users")
                }

                // If the DAO returns null, the list stays empty and an empty profile list is still
                // shown.
                this.database.userProfileDao().getWithSubProfiles(item.userId!!)?.let {
                    items.add(it.currentUserProfile)
                    items.addAll(it.subProfiles)
                    // Oldest first, then the master profile moved to the front
                    if (items.size > 1) {
                        // ArrayList.sortWith is a stable sort, so the isMaster sort below keeps
                        // this date order within each group; e.g. M(master, 3), B(1), C(2) becomes
                        // B, C, M and then M, B, C.
                        items.sortWith { a, b ->
                            compareValues(
                                a.createdAt,
                                b.createdAt
                            )
                        }
                    }
                    if (items.size > 1) {
                        // Arguments are swapped, so true sorts before false.
                        items.sortWith { a, b ->
                            compareValues(
                                b.isMaster,
                                a.isMaster
                            )
                        }
                    }
                }

                // onNext copies only these three flags into the held state, so the rest of this
                // object never reaches the view.
                val sessionState = State(
                    isSignedIn = !item.hasNoAccessToken(),
                    isKids = item.isKid,
                    isMaster = item.isMasterProfile()
                )

                UsersAndState(items, sessionState)
            }
            .observeOn(this.appSchedulers.ui3())
            .subscribeBy(
                onError = { throwable ->
                    LOG.warnWithThrowable(
                        "Empty users or other error - forced finish activity",
                        throwable
                    )
                    returnToSelectMode()
                    this.view?.finish()
                },
                onNext = { usersAndState ->
                    this.state = this.state.copy(
                        isSignedIn = usersAndState.state.isSignedIn,
                        isKids = usersAndState.state.isKids,
                        isMaster = usersAndState.state.isMaster
                    )
                    this.view?.showProfiles(usersAndState.items)
                    this.view?.render(this.state)
                }
            )
            .addTo(this.disposables)
    }

    fun enterManageMode() {
        updateMode(mode = ProfileManagementMode.MANAGE)
    }

    fun returnToSelectMode() {
        // Every call drops the master access token, including the call from the load-error path.
        masterAccessTokenRepository.logoutMasterAccessToken()
        updateMode(mode = ProfileManagementMode.SELECT)
    }

    /**
     * Disposables are cleared before signing out, so the session subscription cannot react to any
     * session change the sign-out may emit.
     */
    fun signOutAndFinish() {
        analytics.trackScreen("WhosWatching")
        disposables.clear()
        signOut.signOutWithLogging()
        view?.finish()
    }
}
