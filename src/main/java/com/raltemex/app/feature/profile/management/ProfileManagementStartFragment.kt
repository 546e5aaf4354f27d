/*
 * Picks the first screen the profile activity shows; PROFILE_MANAGEMENT is the default.
 */
package com.raltemex.app.feature.profile.management

enum class ProfileManagementStartFragment {
  PROFILE_MANAGEMENT,
  LOADING,
  PERSONALIZE_KIDS_PROMO,
  PARENTAL_CONTROL,
  CREATE_PROFILE
}
