/*
 * Presenter that holds the profile management mode and pushes it to the attached view. attachView
 * first shows the stored mode, then subscribes to the user session store through ProfileModeMapper
 * and ProfileModeConsumer, both built with this presenter. The subscription is collected in a
 * CompositeDisposable that detachView acts on. resetMode clears the master access token and goes
 * back to SELECT. State parcels only the mode.
 */
package com.raltemex.app.feature.profile.management

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.rx.scheduler.AppSchedulers
import core.app.common.mvp.BasePresenter
import core.app.common.mvp.Presenter
import core.app.common.util.DependencyInjector
import core.app.ui.feature.profile.management.ManagementMode
import core.app.ui.feature.profile.management.ProfileManagementView
import core.app.ui.feature.profile.management.ProfileModeConsumer
import core.app.ui.feature.profile.management.ProfileModeMapper
import core.app.ui.feature.profile.token.MasterAccessTokenRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions

class ProfileManagementViewModel(
    @get:VisibleForTesting
    internal val userSessionStore: UserSessionStore,
    @get:VisibleForTesting
    internal val masterAccessTokenRepository: MasterAccessTokenRepository,
    @get:VisibleForTesting
    internal val showmaxDatabase: ShowmaxDatabase,
    @get:VisibleForTesting
    internal val appSchedulers: AppSchedulers
) : BasePresenter<ProfileManagementView>(), Presenter<ProfileManagementView> {

    /**
     * mode is a var so that setMode can change the shared instance in place rather than replacing
     * it.
     */
    data class State(var mode: ManagementMode = ManagementMode.SELECT) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the enum name is written; createFromParcel reads it back with valueOf, so
            // renaming a ManagementMode constant breaks restoring a parcel written earlier.
            dest.writeString(mode.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // This throws if the string is null or names no ManagementMode constant.
                return State(ManagementMode.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Data
    @VisibleForTesting
    var state: State = State()

    /**
     * Holds the subscription made in attachView, which detachView then handles.
     */
    private val disposables = CompositeDisposable()

    override fun attachView(view: ProfileManagementView) {
        // The stored mode is pushed before any session emission, so a reattached view shows the
        // last mode at once.
        setMode(state.mode)
        val profileModeDisposable = userSessionStore.onChangeStartWithCurrent()
            .w(appSchedulers.bg3())
            .u(ProfileModeMapper(this))
            .w(appSchedulers.ui3())
            .subscribe(
                ProfileModeConsumer(this),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
        DependencyInjector.bind(profileModeDisposable, disposables)
    }

    override fun detachView() {
        disposables.d()
    }

    @VisibleForTesting
    fun setMode(mode: ManagementMode) {
        // The mode is stored even when no view is attached, so the next attachView shows it again.
        state.mode = mode
        optionalView()?.showMode(state.mode)
    }

    fun resetMode() {
        // The token is cleared first; the call then returns to SELECT and updates any attached
        // view.
        masterAccessTokenRepository.clear()
        setMode(ManagementMode.SELECT)
    }
}
