package com.raltemex.app.feature.profile.management.leanback

import com.raltemex.app.feature.profile.management.ProfileManagementMode
import com.raltemex.lib.viewmodel.ViewContract

/**
 * The view model calls this: showProfiles with the ordered list, and showMode on every mode
 * change.
 */
interface ProfileManagementView : ViewContract {
  fun showProfiles(result: ProfilesResult)
  fun showMode(mode: ProfileManagementMode)
}
