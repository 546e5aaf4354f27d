/*
 * Drives a leanback screen that creates a sub-profile or edits an existing one, keeping a mutable
 * State that outlives the attached view. onCreate must run first: it reads the mode and any
 * existing profile from the saved bundle and seeds State from that profile. onViewAttached pushes
 * State to the view and, for non-master profiles, fetches age groups and ratings, which
 * applyRatings turns into a preselected group and rating. User input flows through the select
 * methods and onNameChanged, each ending in refreshButtonState. submit sends a create or update
 * request that moves loadState to Done or MainError, and every Rx subscription is held in one
 * CompositeDisposable.
 */
package com.raltemex.app.feature.profile.create.leanback

import android.os.Bundle
import com.raltemex.app.data.UserProfileRepository
import com.raltemex.app.feature.profile.create.ProfileCreateState
import com.raltemex.app.feature.profile.create.ProfileEditMode
import com.raltemex.app.feature.profile.create.ProfileNameValidator
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.user.AgeGroup
import com.raltemex.lib.pojo.user.AgeGroupsAndRatings
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.toHexString
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Locale

class CreateEditProfileLeanbackViewModel(
    private val userDataModel: UserProfileRepository,
    private val appSchedulers: AppSchedulers,
    private val nameValidator: ProfileNameValidator
) : ViewBoundViewModel<CreateProfileLeanbackView>(), ViewMarker {

    companion object {
        private val logger = AppLogger("CreateEditProfileLeanbackViewModel")
    }

    /**
     * Profile read from the saved bundle in onCreate. When it is null, State starts from defaults
     * and onViewAttached still runs the rating flow.
     */
    private var userProfile: UserProfile? = null
    /**
     * Set only in onCreate when the saved bundle is non-null; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mode: ProfileEditMode
        private set

    internal lateinit var state: State

    /**
     * nameValid has three values: null means not checked yet. Both refreshButtonState and
     * setSaveEnabled treat null the same as true.
     */
    data class State(
        var name: String = "",
        var nameValid: Boolean? = null,
        var buttonEnabled: Boolean = false,
        var color: String? = null,
        var selectedAgeGroup: AgeGroup? = null,
        var selectedAgeRatingSlug: String? = null,
        var ageGroupsAndRatings: AgeGroupsAndRatings? = null,
        var loadState: ProfileCreateState = ProfileCreateState.Idle,
    )

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedState: Bundle?, persistentState: Bundle?) {
        super.onCreate(savedState, persistentState)
        savedState?.let {
            mode = CreateEditProfileLeanbackFragment.getMode(it)
            userProfile = CreateEditProfileLeanbackFragment.getProfile(it)
        }

        /**
         * Only the name, colour and rating slug are copied from the profile; applyRatings later
         * resolves the age group from that slug.
         */
        state = userProfile?.let {
            State(
                name = userProfile?.firstName ?: "",
                color = userProfile?.color,
                selectedAgeRatingSlug = userProfile?.ratingLimit,
            )
        } ?: State()
    }


    /**
     * Every load-state change goes through here so the view navigates at once; with no view
     * attached only the field changes, and onViewAttached replays it.
     */
    private fun updateState(newState: ProfileCreateState) = state.run {
        loadState = newState
        view?.navigateTo(loadState)
    }

    /**
     * MASTER needs only a name not known to be invalid, so a null nameValid still enables it.
     * Other modes need a validated name plus both a group and a rating. The result is stored and
     * passed to showProgress.
     */
    private fun refreshButtonState() = state.run {
        state.buttonEnabled = if (mode == ProfileEditMode.MASTER) {
            nameValid != false
        } else {
            nameValid == true && selectedAgeGroup != null && state.selectedAgeRatingSlug != null
        }
        view?.run {
            showProgress(state.buttonEnabled)
        }
    }

    /**
     * Runs on a fresh fetch and again on reattach with the cached response, so repeating it must
     * give the same selection.
     */
    private fun applyRatings(ratingsResponse: AgeGroupsAndRatings) {
        // A save that has started or finished keeps its state.
        if (state.loadState != ProfileCreateState.Saved && state.loadState != ProfileCreateState.Done && state.loadState !is ProfileCreateState.MainError) {
            updateState(ProfileCreateState.Loading)
        }
        state.run {
            state.ageGroupsAndRatings = ratingsResponse
            view?.showAgeGroups(ratingsResponse)

            // Try to reuse previous rating slug if it exists, otherwise fall back to the first adults rating
            val ratingSlug = selectedAgeRatingSlug ?: userProfile?.ratingLimit ?: ratingsResponse.ratings.first { it.group == "adults" }.slug.also { newSlug ->
                state.selectedAgeRatingSlug = newSlug
            }

            // Grab current rating
            val currentRating = ratingsResponse.ratings.firstOrNull { it.slug == ratingSlug }

            // Only the adults fallback is written back to State. If no adults rating exists, first
            // throws NoSuchElementException; if the slug matches no rating, nothing more is shown.
            currentRating?.let {
                // Find matching age group for that rating
                selectedAgeGroup = ratingsResponse.groups.firstOrNull { it.slug == currentRating.group }

                // Ratings belonging to that group
                val filteredRatings = ratingsResponse.getRatingsForGroupSlug(currentRating.group)

                // A rating whose group slug matches no group becomes AgeRatingsLoadError instead
                // of showing details.
                selectedAgeGroup?.also {
                    // if only single option then auto-select that one
                    if (filteredRatings.isNotEmpty() && filteredRatings.size == 1) {
                        state.selectedAgeRatingSlug = filteredRatings.first().slug
                    }
                    view?.showProfileDetails(
                        ageGroup = it,
                        selectedAgeRatingSlug = selectedAgeRatingSlug,
                        ratings = filteredRatings,
                        user = userProfile
                    )
                } ?: updateState(ProfileCreateState.AgeRatingsLoadError(IllegalStateException("Age group is missing")))
            }
        }
    }

    private fun loadAgeGroups() {
        // Saving covers the fetch; applyRatings then replaces it with Loading, because Saving is
        // not one of the states it keeps.
        updateState(ProfileCreateState.Saving)
        userDataModel.fetchAgeGroupsAndRatings()
            .observeOn(appSchedulers.ui3())
            .subscribe(
                { ratingsResponse ->
                    applyRatings(ratingsResponse)
                    // Runs after applyRatings so the button reflects the group and rating that may
                    // have just been chosen.
                    refreshButtonState()
                },
                { error ->
                    logger.errorWithThrowable("failed to load age groups and ratings", error)
                    updateState(ProfileCreateState.AgeRatingsLoadError(error))
                }
            )
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any fetch or save still in flight, so their callbacks no longer touch
        // state.
        compositeDisposable.dispose()
    }

    fun resetLoadState() {
        // The view is not told; on the next attach, Idle makes onViewAttached fetch the ratings
        // again.
        state.loadState = ProfileCreateState.Idle
    }

    fun selectAgeGroup(ageGroup: AgeGroup) {
        // Picking a different group drops the old rating, which belonged to the previous group;
        // picking the same group again keeps it.
        if (state.selectedAgeGroup?.slug != ageGroup.slug) {
            state.selectedAgeRatingSlug = null
        }
        state.selectedAgeGroup = ageGroup
        // Before the ratings have loaded, only the group is stored and no details are shown.
        state.ageGroupsAndRatings?.run {
            val ratings = getRatingsForGroup(ageGroup)
            // if only single option then auto-select that one
            if (ratings.isNotEmpty() && ratings.size == 1) {
                state.selectedAgeRatingSlug = ratings.first().slug
            }
            // otherwise fall back to the last kids rating
            if (state.selectedAgeRatingSlug == null) {
                // This fallback scans the full rating list, not only this group's ratings; last
                // throws NoSuchElementException if no rating has group kids.
                state.selectedAgeRatingSlug = state.ageGroupsAndRatings?.ratings?.last { it.group == "kids" }?.slug
            }
            view?.showProfileDetails(ageGroup, state.selectedAgeRatingSlug, ratings, userProfile)
        }
        refreshButtonState()
    }

    fun selectAgeRating(ageRatingSlug: String) {
        state.selectedAgeRatingSlug = ageRatingSlug
        refreshButtonState()
    }

    override fun onViewAttached(view: CreateProfileLeanbackView) {
        super.onViewAttached(view)
        view.showProfileStep(mode, userProfile)
        view.updateName(state.color, userProfile?.isKidsIcon == true)
        // The name is validated again on every attach, so nameValid is no longer null once a view
        // has been shown.
        state.nameValid = nameValidator.isValidName(state.name)
        view.setName(state.name)
        view.setSaveEnabled(state.nameValid != false)
        // Master profiles skip the rating flow; a null profile takes this branch too.
        if (userProfile?.isMaster != true) {
            if (state.loadState == ProfileCreateState.Idle) {
                loadAgeGroups()
            } else {
                view.navigateTo(state.loadState)
                // For these states the cached response is applied again and must already be set,
                // or the !! throws. Other states, such as AgeRatingsLoadError, only navigate.
                when (state.loadState) {
                    ProfileCreateState.Loading,
                    ProfileCreateState.Saved,
                    is ProfileCreateState.MainError,
                    ProfileCreateState.Done -> applyRatings(state.ageGroupsAndRatings!!)
                    else -> Unit
                }
            }
        }
        refreshButtonState()
    }

    fun selectColor(color: Int) {
        // -1 clears the colour
        state.color = if (color != -1) color.toHexString() else null
    }

    fun onNameChanged(name: CharSequence) {
        state.run {
            // The raw input is compared with the stored trimmed name, so typing "Ann " after "Ann"
            // passes this check and stores "Ann" again.
            if (this.name == name.toString()) {
                return
            }
            this.name = name.toString().trim()
            nameValid = nameValidator.isValidName(this.name)
            if (nameValid != false) {
                view?.clearErrors()
            }
            // Takes the first character of the untrimmed input, uppercased in the default locale:
            // "ann" gives "A", and empty input gives "".
            view?.showError(if (name.isNotEmpty()) name[0].toString().uppercase(Locale.getDefault()) else "")
            view?.setSaveEnabled(nameValid != false)
            refreshButtonState()
        }
    }

    fun submit() {
        // Both saving branches set Saved before the request, so a ratings reply or a reattach that
        // runs applyRatings leaves that state in place.
        when (mode) {
            ProfileEditMode.CREATE -> {
                // Creating needs a rating; without one, the state goes straight to MainError and
                // no request is sent.
                state.selectedAgeRatingSlug?.also { ratingSlug ->
                    updateState(ProfileCreateState.Saved)

                    val capturedName = state.name
                    val capturedColor = state.color

                    // Both results arrive on the ui3 scheduler, so updateState and the view calls
                    // run there.
                    userDataModel.createSubprofile(
                        name = capturedName,
                        color = capturedColor,
                        ageRating = ratingSlug
                    ).observeOn(appSchedulers.ui3())
                        .subscribe(
                            {
                                updateState(ProfileCreateState.Done)
                            },
                            { error ->
                                logger.errorWithThrowable("failed to create profile", error)
                                updateState(ProfileCreateState.MainError(error))
                            }
                        )
                        .addTo(compositeDisposable)
                } ?: updateState(ProfileCreateState.MainError(IllegalStateException("selectedAgeRatingSlug not specified")))
            }
            ProfileEditMode.MASTER,
            ProfileEditMode.EDIT -> {
                updateState(ProfileCreateState.Saved)
                // Edit and master saves need the loaded profile's userId; the rating may be null
                // and is passed on unchanged.
                val profileId = userProfile!!.userId
                val capturedName = state.name
                val capturedColor = state.color
                val capturedAgeRatingSlug = state.selectedAgeRatingSlug

                userDataModel.updateProfile(
                    userId = profileId,
                    name = capturedName,
                    color = capturedColor,
                    rating = capturedAgeRatingSlug,
                ).observeOn(appSchedulers.ui3())
                    .subscribe(
                        {
                            updateState(ProfileCreateState.Done)
                        },
                        { error ->
                            logger.errorWithThrowable("failed to update profile", error)
                            updateState(ProfileCreateState.MainError(error))
                        }
                    )
                    .addTo(compositeDisposable)
            }
            else -> Unit
        }
    }
}
