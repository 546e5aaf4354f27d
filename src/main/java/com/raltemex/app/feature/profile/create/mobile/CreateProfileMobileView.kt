/*
 * Lists the same ten calls as the leanback creation contract, covering step navigation, name entry
 * and validity, save state, progress, errors and age-group display.
 */
package com.raltemex.app.feature.profile.create.mobile

import com.raltemex.app.feature.profile.create.ProfileCreateState
import com.raltemex.app.feature.profile.create.ProfileEditMode
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.pojo.user.AgeGroup
import com.raltemex.lib.pojo.user.AgeGroupsAndRatings
import com.raltemex.lib.pojo.user.AgeRating
import com.raltemex.lib.viewmodel.ViewContract

/**
 * View for the mobile profile creation screen.
 */
interface CreateProfileMobileView : ViewContract {
    fun navigateTo(state: ProfileCreateState)
    fun setName(name: String)
    fun setSaveEnabled(enabled: Boolean)
    fun clearErrors()
    fun showAgeGroups(ageGroupsAndRatings: AgeGroupsAndRatings?)
    fun showProfileStep(step: ProfileEditMode, profile: UserProfile?)
    /**
     * Unlike the leanback contract, whose matching method takes a selected age-rating slug in
     * second place, this one takes a nullable name there.
     */
    fun showProfileDetails(ageGroup: AgeGroup, name: String?, ratings: List<AgeRating>, profile: UserProfile?)
    fun showProgress(show: Boolean)
    fun updateName(name: String?, valid: Boolean)
    fun showError(message: String)
}
