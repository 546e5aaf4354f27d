/*
 * Receives menu row clicks, together with the hosting activity, from SettingsController.
 */
package com.raltemex.app.feature.profile.management.mobile

import androidx.fragment.app.FragmentActivity
import com.raltemex.lib.viewmodel.ViewMarker

interface ProfileManagementViewModel : ViewMarker {

    fun onMenuItemClicked(activity: FragmentActivity, settingsMenuItem: SettingsMenuItem)
}
