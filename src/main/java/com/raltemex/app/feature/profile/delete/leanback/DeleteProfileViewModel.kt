/*
 * Keeps the delete state for one profile, whose id is read from the arguments bundle through
 * DeleteProfileFragment.getUser. deleteProfile moves the state to Empty, then to Content or Error
 * when the repository call ends on the UI scheduler. Each change is stored and pushed to any
 * attached view, and it is replayed on attach.
 */
package com.raltemex.app.feature.profile.delete.leanback

import android.annotation.SuppressLint
import android.os.Bundle
import com.raltemex.app.data.UserProfileRepository
import com.raltemex.app.feature.profile.ProfileState
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker

/**
 * ViewModel for the leanback 'Delete Profile' screen.
 */

class DeleteProfileViewModel(
    private val userDataModel: UserProfileRepository,
    private val appSchedulers: AppSchedulers
) : ViewBoundViewModel<DeleteProfileLeanbackView>(),
    ViewMarker {

    /**
     * Set only when the bundle holds a profile, and it must be set before deleteProfile runs.
     */
    private lateinit var userId: String
    /**
     * Starts as Loading and is replayed to each newly attached view.
     */
    private var loadState: ProfileState = ProfileState.Loading

    companion object {
        private val logger = AppLogger("DeleteProfileLeanbackViewModel")
    }

    override fun onCreate(bundle: Bundle?, savedState: Bundle?) {
        super.onCreate(bundle, savedState)
        if (bundle != null) {
            val user = DeleteProfileFragment.getUser(bundle)
            user?.let {
                userId = it.userId
            }
        }
    }

    override fun onViewAttached(view: DeleteProfileLeanbackView) {
        super.onViewAttached(view)
        view.showState(loadState)
    }

    /**
     * Changes only the stored state and pushes nothing to the view.
     */
    fun resetState() {
        loadState = ProfileState.Loading
    }

    @SuppressLint("CheckResult")
    fun deleteProfile() {
        // Empty is pushed first so the fragment locks its buttons before the request starts.
        updateState(ProfileState.Empty)
        userDataModel.deleteSubprofile(userId)
            .observeOn(appSchedulers.ui3())
            .subscribe(
                { updateState(ProfileState.Content) },
                { error ->
                    logger.errorWithThrowable("failed to delete profile", error)
                    updateState(ProfileState.Error(error))
                }
            )
    }

    /**
     * With no view attached, the state is only stored and is shown later by onViewAttached.
     */
    private fun updateState(state: ProfileState) {
        this.loadState = state
        view?.showState(loadState)
    }
}
