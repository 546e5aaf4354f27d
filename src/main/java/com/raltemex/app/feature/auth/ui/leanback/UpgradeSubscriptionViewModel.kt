/*
 * Holds the upgrade screen's data as Compose state. The data stays null until a view attaches,
 * then is set to one of two presets depending on whether the current session is mobile-only.
 */
package com.raltemex.app.feature.auth.ui.leanback

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker

class UpgradeSubscriptionViewModel(
    val userSessionStore: UserSessionStore
) : ViewBoundViewModel<UpgradeSubscriptionView>(), ViewMarker {

    /**
     * Snapshot state, so composables that read it recompose when it is set; the private setter
     * leaves onViewAttached as the only writer.
     */
    var state: UpgradeSubscriptionScreenData? by mutableStateOf(null)
        private set

    override fun onViewAttached(view: UpgradeSubscriptionView) {
        // The session is read on every attach, so a later attach picks up any change to it.
        state = if (userSessionStore.current.isMobileOnly()) {
            UpgradeSubscriptionScreenData.mobileScreenData()
        } else {
            UpgradeSubscriptionScreenData.defaultScreenData()
        }
    }
}
