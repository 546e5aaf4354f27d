/*
 * Supplies the screen's artwork URL and turns the two choices into calls. Cancel only logs an
 * analytics event, while confirm logs one and then runs the sign-out use case.
 */
package com.raltemex.app.feature.signOut.leanback

import androidx.lifecycle.ViewModel
import com.raltemex.app.feature.auth.lib.SignOutUseCase
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.lib.repository.network.client.ApiUrls

class SignOutViewModel(
    private val signOut: SignOutUseCase,
    private val analytics: NavigationAnalytics,
    apiUrls: ApiUrls,
) : ViewModel() {

    val artworkUrl: String = apiUrls.artworkUrl.toString()

    fun trackCancel() {
        analytics.trackCancel()
    }

    fun confirmSignOut() {
        analytics.trackSignOut()
        signOut.signOutWithLogging()
    }
}
