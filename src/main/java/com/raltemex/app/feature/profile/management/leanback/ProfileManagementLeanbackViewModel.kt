package com.raltemex.app.feature.profile.management.leanback

import android.os.Parcel
import android.os.Parcelable
import com.raltemex.app.feature.profile.management.ProfileManagementMode
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Drives a ProfileManagementView. On attach it shows the stored mode and subscribes to session
 * changes. A background step loads the account's profile and sub-profiles from the database, and
 * the ordered list is rendered on the UI scheduler. Mode changes go through setMode, which updates
 * state and then the view. Going back to SELECT also logs out the master access token.
 */
class ProfileManagementLeanbackViewModel(
    private val userSessionStore: UserSessionStore,
    private val masterAccessTokenRepository: MasterAccessTokenRepository,
    private val showmaxDatabase: ShowmaxDatabase,
    private val appSchedulers: AppSchedulers
) : ViewBoundViewModel<ProfileManagementView>(), ViewMarker {

    /**
     * Kept across detach and attach, so a newly attached view gets the last mode back.
     */
    private var state: State = State()
    private val disposables = CompositeDisposable()

    override fun onViewAttached(view: ProfileManagementView) {
        super.onViewAttached(view)
        setMode()
        // Emits the current session first and then each change, so profiles render at once and
        // reload after a login or logout.
        userSessionStore.onChangeStartWithCurrent()
            .observeOn(appSchedulers.bg3())
            .map(ProfilesLoader())
            .observeOn(appSchedulers.ui3())
            .subscribeBy(onError = ProfileLoadErrorHandler, onNext = ProfileRenderer())
            .addTo(disposables)
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // clear rather than dispose, so the same container accepts the subscription made on the
        // next attach.
        disposables.clear()
    }

    /**
     * If no view is attached, the mode is still stored and shown on the next attach.
     */
    fun setMode(mode: ProfileManagementMode = state.mode) {
        state.mode = mode
        view?.showMode(state.mode)
    }

    fun getCurrentMode(): ProfileManagementMode = state.mode

    fun onManageClicked() {
        setMode(ProfileManagementMode.MANAGE)
    }

    fun onSelectClicked() {
        // The token is logged out before the mode changes, so the view reaches SELECT only after
        // logout was requested.
        masterAccessTokenRepository.logoutMasterAccessToken()
        setMode(ProfileManagementMode.SELECT)
    }

    inner class ProfilesLoader : Function1<UserSession, ProfilesResult> {
        override fun invoke(session: UserSession): ProfilesResult {
            // With no token or no user id, the result is an empty list with a null currentUserId.
            if (session.hasNoAccessToken() || session.userId == null) {
                return ProfilesResult(emptyList())
            }
            val relation = showmaxDatabase.userProfileDao().getWithSubProfiles(userId = session.userId!!)
                ?: return ProfilesResult(emptyList())
            val profiles = mutableListOf<UserProfile>()
            // The account's own profile is added first, followed by its sub-profiles.
            profiles.add(relation.currentUserProfile)
            profiles.addAll(relation.subProfiles)
            if (profiles.size > 1) {
                // Sorting by createdAt and then stably by isMaster, descending, puts master
                // profiles first and keeps creation order within each group. For example, B(t2),
                // M(t3, master), A(t1) becomes A, B, M, and then M, A, B.
                profiles.sortBy { it.createdAt }
            }
            if (profiles.size > 1) {
                profiles.sortByDescending { it.isMaster }
            }

            return ProfilesResult(profiles.toList(), relation.currentUserProfile.userId)
        }
    }

    private inner class ProfileRenderer : Function1<ProfilesResult, Unit> {
        override fun invoke(result: ProfilesResult) {
            view?.showProfiles(result)
        }
    }

    /**
     * Errors are only logged. After onError the stream ends, so no further updates arrive until
     * the view attaches again.
     */
    object ProfileLoadErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            logger.errorWithThrowable("failed to load profile", error)
        }
    }

    /**
     * Written by hand so the mode is stored by its enum name.
     */
    data class State(var mode: ProfileManagementMode = ProfileManagementMode.SELECT) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(mode.name)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<State> =
                object : Parcelable.Creator<State> {
                    override fun createFromParcel(parcel: Parcel) =
                        State(ProfileManagementMode.valueOf(parcel.readString()!!))

                    override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
                }
        }
    }

    companion object {

        private val logger = AppLogger("ProfileManagementLeanbackViewModel")
    }
}
