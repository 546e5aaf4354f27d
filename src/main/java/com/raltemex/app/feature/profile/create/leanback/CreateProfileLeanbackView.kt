/*
 * Declares the calls that drive a leanback profile-creation screen: moving between
 * ProfileCreateState steps, name text and its validity, enabling save, progress and errors, and
 * showing age groups and one group's ratings.
 */
package com.raltemex.app.feature.profile.create.leanback

import com.raltemex.app.feature.profile.create.ProfileCreateState
import com.raltemex.app.feature.profile.create.ProfileEditMode
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.pojo.user.AgeGroup
import com.raltemex.lib.pojo.user.AgeGroupsAndRatings
import com.raltemex.lib.pojo.user.AgeRating
import com.raltemex.lib.viewmodel.ViewContract

interface CreateProfileLeanbackView : ViewContract {
    fun navigateTo(state: ProfileCreateState)
    fun setName(name: String)
    fun setSaveEnabled(enabled: Boolean)
    fun clearErrors()
    fun showAgeGroups(ageGroupsAndRatings: AgeGroupsAndRatings?)
    fun showProfileStep(step: ProfileEditMode, profile: UserProfile?)
    /**
     * Both selectedAgeRatingSlug and user are nullable, so an implementation must render when
     * neither is set.
     */
    fun showProfileDetails(ageGroup: AgeGroup, selectedAgeRatingSlug: String?, ratings: List<AgeRating>, user: UserProfile?)
    fun showProgress(show: Boolean)
    fun updateName(name: String?, valid: Boolean)
    fun showError(message: String)
}
