/*
 * A view model that runs a create-or-edit profile form. It keeps the name, colour, age group and
 * rating in one mutable State object, and it restores the edit mode and the profile from the saved
 * Bundle in onCreate. When a view attaches, it fetches age groups and ratings, or it replays the
 * stage already stored. Repository calls are observed on the ui3 scheduler, and each result moves
 * loadState through updateState, which also tells the view. onCreate must run before any other
 * method, because mode and state are lateinit, and onCleared disposes every subscription still
 * running.
 */
package com.raltemex.app.feature.profile.create.mobile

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

class CreateEditProfileViewModel(
    private val userDataModel: UserProfileRepository,
    private val appSchedulers: AppSchedulers,
    private val nameValidator: ProfileNameValidator
) : ViewBoundViewModel<CreateProfileMobileView>(), ViewMarker {

    /**
     * Null when creating a new profile. When it is set, onCreate fills State from it, and its
     * isMaster flag decides in onViewAttached whether ratings are loaded at all.
     */
    var userProfile: UserProfile? = null
    /**
     * Assigned only in onCreate, and every other method reads it, so calling any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var state: State

    /**
     * Set only when onCreate receives a non-null savedInstanceState; otherwise getMode,
     * updateButtonEnabled and save throw when they read it.
     */
    private lateinit var mode: ProfileEditMode
    fun getMode(): ProfileEditMode = mode
    /**
     * Collects every repository subscription so that onCleared can cancel work still in flight.
     */
    private val disposables = CompositeDisposable()


    companion object {
        private val log = AppLogger("CreateEditProfileViewModel")
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: Bundle?) {
        super.onCreate(savedInstanceState, persistentState)

        // With a null Bundle, neither mode nor userProfile is restored, and state falls back to
        // the empty State().
        savedInstanceState?.let {
            mode = ProfileCreateEditFragment.getMode(it)
            userProfile = ProfileCreateEditFragment.getProfile(it)
        }

        val userProfile = this.userProfile
        // A profile whose firstName is null starts with name "", and its ratingLimit becomes the
        // preselected rating slug.
        state = if (userProfile != null) {
            State(
                name = userProfile.firstName ?: "",
                color = userProfile.color,
                selectedAgeRatingSlug = userProfile.ratingLimit
            )
        } else {
            State()
        }
    }

    /**
     * The new stage is stored even when no view is attached, so that onViewAttached can replay it
     * later through navigateTo.
     */
    private fun updateState(loadState: ProfileCreateState) {
        state.loadState = loadState

        view?.navigateTo(state.loadState)
    }

    /**
     * In MASTER mode a name that has not been checked yet (nameValid null) still counts as
     * acceptable, so the button is on. Other modes need nameValid true, a selected age group and a
     * rating; for example, EDIT with a valid name but no rating leaves it off.
     */
    private fun updateButtonEnabled() {
        if (mode == ProfileEditMode.MASTER) {
            state.buttonEnabled = state.nameValid != false
        } else {
            val nameOk = state.nameValid == true
            val ageOk = state.selectedAgeGroup?.requiresKidsPrivacyConsent == true || state.selectedAgeGroup?.requiresKidsPrivacyConsent == false
            val ratingOk = state.selectedAgeRatingSlug != null && ageOk
            state.buttonEnabled = nameOk && state.selectedAgeGroup != null && ratingOk
        }

        view?.showProgress(state.buttonEnabled)
    }

    /**
     * nameValid has three values: null means not checked yet, and false means the validator
     * rejected the name.
     */
    data class State(
        var name: String = "",
        var nameValid: Boolean? = null,
        var buttonEnabled: Boolean = false,
        var color: String? = null,
        var selectedAgeGroup: AgeGroup? = null,
        var selectedAgeRatingSlug: String? = null,

        var ageGroupsAndRatings: AgeGroupsAndRatings? = null,

        var loadState: ProfileCreateState = ProfileCreateState.Idle
    )

    /**
     * Only changes the stored stage; the view is not told.
     */
    fun resetLoadState() {
        state.loadState = ProfileCreateState.Idle
    }

    fun selectAgeGroup(ageGroup: AgeGroup) {
        // Compared by slug, so picking the same group again keeps the current rating.
        if (state.selectedAgeGroup?.slug != ageGroup.slug) {
            // reset the age rating when you switch between age groups
            state.selectedAgeRatingSlug = null
        }

        state.selectedAgeGroup = ageGroup
        // The view is refreshed only once ratings have been loaded; before that only the selection
        // and the button state change.
        state.ageGroupsAndRatings?.let { ratings ->
            val ratingsForGroup = ratings.getRatingsForGroup(ageGroup)

            // if only one rating for the current age group is available, select it
            if (ratingsForGroup.isNotEmpty() && ratingsForGroup.size == 1) {
                state.selectedAgeRatingSlug = ratingsForGroup.single().slug
            }

            // no rating selected yet, fall back to the last kids rating
            if (state.selectedAgeRatingSlug == null) {
                // Takes the last rating in list order whose group is "kids"; last throws
                // NoSuchElementException if no rating has that group.
                state.selectedAgeRatingSlug = state.ageGroupsAndRatings?.ratings?.last { rating ->
                    rating.group == "kids"
                }?.slug
            }


            view?.showProfileDetails(ageGroup, state.selectedAgeRatingSlug, ratingsForGroup, userProfile)
        }

        updateButtonEnabled()
    }

    fun selectAgeRating(ageRatingSlug: String) {
        state.selectedAgeRatingSlug = ageRatingSlug

        updateButtonEnabled()
    }

    override fun onViewAttached(view: CreateProfileMobileView) {
        super.onViewAttached(view)

        // The profile step, name and saved-enabled flag are pushed on every attach, because the
        // view may be new after a configuration change.
        view.showProfileStep(mode, userProfile)

        view.updateName(state.color, userProfile?.isKidsIcon == true)
        state.nameValid = nameValidator.isValidName(state.name)
        view.setName(state.name)
        view.setSaveEnabled(state.nameValid != false)

        if (userProfile?.isMaster != true) {
            // Idle means nothing has been fetched yet; any other stage is replayed to the new view
            // instead of fetching again.
            if (state.loadState == ProfileCreateState.Idle) {
                initialLoad()
            } else {
                view.navigateTo(state.loadState)
                // These stages are reached only after ratings were applied, so the stored ratings
                // are used to redraw the age group section.
                if (state.loadState == ProfileCreateState.Loading || state.loadState == ProfileCreateState.Saved || state.loadState is ProfileCreateState.MainError || state.loadState == ProfileCreateState.Done) {
                    applyAgeGroupsAndRatings(state.ageGroupsAndRatings!!)
                }
            }
        }

        updateButtonEnabled()
    }

    private fun initialLoad() {
        // updateState runs before the request is made, so the view changes stage while the fetch
        // is pending.
        updateState(ProfileCreateState.Saving) // switch to loading state

        userDataModel.fetchAgeGroupsAndRatings()
            .observeOn(appSchedulers.ui3())
            .subscribe({ ratings ->

                applyAgeGroupsAndRatings(ratings)
                updateButtonEnabled()

            }, {
                log.errorWithThrowable("failed to load age groups and ratings", it)
                // On failure the stored ratings stay unset, and the view is sent the error stage.
                updateState(ProfileCreateState.AgeRatingsLoadError(it))
            })
            .addTo(disposables)
    }

    /**
     * The rating to present is picked in this order: the current selection, then the profile's
     * ratingLimit, then the first "adults" rating. For example, a new profile with no selection
     * ends on the adults rating, and its group becomes the selected age group.
     */
    private fun applyAgeGroupsAndRatings(ratings: AgeGroupsAndRatings) {
        // Unless a save has started or finished, the state moves to Loading before the ratings are
        // stored, so the view is updated first.
        if (state.loadState != ProfileCreateState.Saved && state.loadState != ProfileCreateState.Done && state.loadState !is ProfileCreateState.MainError) {
            updateState(ProfileCreateState.Loading)
        }

        state.ageGroupsAndRatings = ratings

        view?.showAgeGroups(ratings)

        var ratingToPresent = state.selectedAgeRatingSlug

        if (ratingToPresent == null) {
            ratingToPresent = userProfile?.ratingLimit
        }

        if (ratingToPresent == null) {
            // fail safe
            val adultGroupSlug =
                ratings.ratings.first { it.group == "adults" }.slug
            ratingToPresent = adultGroupSlug
            state.selectedAgeRatingSlug = ratingToPresent
        }


        // If no rating has the chosen slug, nothing more is shown and no error is raised.
        val rating = ratings.ratings.firstOrNull {
            it.slug == ratingToPresent
        }

        if (rating != null) {
            val ageGroupSlugToPresent = rating.group

            state.selectedAgeGroup = ratings.groups.firstOrNull {
                it.slug == ageGroupSlugToPresent
            }

            val ageRatingsForGroup =
                ratings.getRatingsForGroupSlug(ageGroupSlugToPresent)
            val selectedAgeGroup = state.selectedAgeGroup

            if (selectedAgeGroup != null) {
                // if only one rating for the current age group is available, select it
                if (ageRatingsForGroup.isNotEmpty() && ageRatingsForGroup.size == 1) {
                    state.selectedAgeRatingSlug = ageRatingsForGroup.single().slug
                }

                view?.showProfileDetails(
                    selectedAgeGroup,
                    state.selectedAgeRatingSlug,
                    ageRatingsForGroup,
                    userProfile
                )
            } else {
                // The rating names a group that the list does not contain, so the view is moved to
                // the ratings error stage.
                updateState(ProfileCreateState.AgeRatingsLoadError(IllegalStateException("Age group is missing")))
            }
        }
    }

    fun setColor(color: Int) {
        // -1 means no colour, and it is stored as null; any other value is stored as its hex
        // string.
        state.color = if (color != -1) {
            color.toHexString()
        } else {
            null
        }
    }

    fun onNameChanged(name: CharSequence) {
        if (state.name == name.toString()) {
            return
        }

        // The trimmed name is stored, so the early return above sees a difference whenever the new
        // text has leading or trailing spaces.
        state.name = name.toString().trim()
        state.nameValid = nameValidator.isValidName(state.name)


        if (state.nameValid != false) {
            view?.clearErrors()
        }


        view?.showError(if (name.isNotEmpty()) name[0].toString().uppercase(Locale.getDefault()) else "")
        view?.setSaveEnabled(state.nameValid != false)

        updateButtonEnabled()
    }

    fun save() {
        // Every branch sets Saved before the request, and then sets Done on success or MainError
        // on failure.
        when (mode) {
            ProfileEditMode.CREATE -> {
                // Without a rating, create is not called and the stage goes straight to MainError.
                if (state.selectedAgeRatingSlug != null) {
                    updateState(ProfileCreateState.Saved)

                    userDataModel.createSubprofile(
                        name = state.name,
                        color = state.color,
                        ageRating = state.selectedAgeRatingSlug!!
                    )
                        .observeOn(appSchedulers.ui3())
                        .subscribe({

                            updateState(ProfileCreateState.Done)

                        }, {
                            log.errorWithThrowable("failed to create profile", it)
                            updateState(ProfileCreateState.MainError(it))
                        })
                        .addTo(disposables)

                } else {
                    updateState(ProfileCreateState.MainError(throwable = IllegalStateException("selectedAgeRatingSlug not specified")))
                }
            }

            ProfileEditMode.MASTER, ProfileEditMode.EDIT -> {
                updateState(ProfileCreateState.Saved)

                // userProfile must be set in these modes, or the !! throws; the rating slug may be
                // null here.
                userDataModel.updateProfile(userProfile!!.userId, state.name, state.color, state.selectedAgeRatingSlug)
                    .observeOn(appSchedulers.ui3())
                    .subscribe(
                        {
                            updateState(ProfileCreateState.Done)
                        },
                        {
                            log.errorWithThrowable("failed to update profile", it)
                            updateState(ProfileCreateState.MainError(it))
                        }
                    )
                    .addTo(disposables)
            }
            else -> {
                // other modes have nothing to save
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Cancels any fetch or save still running, so its callbacks never reach a view model that
        // has been cleared.
        disposables.dispose()
    }
}
