/*
 * Runs the profile deletion for DeleteProfileFragment and keeps the latest ProfileState so it can
 * be pushed to the attached view. onCreate takes the user id from the profile in its arguments.
 * deleteProfile moves the state to Empty, then to Content or Error when the repository call
 * finishes. onViewAttached replays whatever state was stored last.
 */
package com.raltemex.app.feature.profile.delete.mobile

import android.annotation.SuppressLint
import android.os.Bundle
import com.raltemex.app.data.UserProfileRepository
import com.raltemex.app.feature.profile.ProfileState
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker

class DeleteProfileViewModel(
    private val userDataModel: UserProfileRepository,
    private val appSchedulers: AppSchedulers
) :
    ViewBoundViewModel<DeleteProfileView>(), ViewMarker {

    override fun onCreate(arguments: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(arguments, savedInstanceState)
        // userId stays unset when the arguments carry no profile, and deleteProfile then throws
        // when it reads it.
        arguments?.let { DeleteProfileFragment.profileFromArguments(it)?.let { u -> userId = u.userId } }
    }

    private var loadState: ProfileState = ProfileState.Loading
    private lateinit var userId: String

    companion object {
        private val logger = AppLogger("DeleteProfileViewModel")
    }

    override fun onViewAttached(view: DeleteProfileView) {
        super.onViewAttached(view)
        view.renderState(loadState)
    }

    /**
     * Only the stored value changes; nothing is rendered until the next updateLoadState or view
     * attach.
     */
    fun resetState() {
        loadState = ProfileState.Loading
    }

    @SuppressLint("CheckResult")
    fun deleteProfile() {
        // Empty is rendered before the repository call starts, so the fragment blocks input while
        // it runs.
        updateLoadState(ProfileState.Empty)
        userDataModel.deleteSubprofile(userId)
            .observeOn(appSchedulers.ui3())
            .subscribe({ updateLoadState(ProfileState.Content) }) { throwable ->
                logger.errorWithThrowable("failed to delete profile", throwable)
                updateLoadState(ProfileState.Error(throwable))
            }
    }

    /**
     * Stores first, so a state reached while no view is attached is still shown later by
     * onViewAttached.
     */
    private fun updateLoadState(newLoadState: ProfileState) {
        loadState = newLoadState
        view?.renderState(loadState)
    }
}
