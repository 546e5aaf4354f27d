/*
 * Holds the parcelable screen state: the current mode, which is mutable, and the signed-in, kids
 * and master flags, defaulting to SELECT and false.
 */
package com.raltemex.app.feature.profile.management.mobile

import android.os.Parcelable
import com.raltemex.app.feature.profile.management.ProfileManagementMode
import kotlinx.parcelize.Parcelize

class ProfileManagementMobileContract {

    @Parcelize
    data class State(
        var mode: ProfileManagementMode = ProfileManagementMode.SELECT,
        val isSignedIn: Boolean = false,
        val isKids: Boolean = false,
        val isMaster: Boolean = false
    ) : Parcelable
}
