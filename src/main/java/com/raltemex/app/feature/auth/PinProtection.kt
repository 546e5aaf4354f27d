/*
 * Asks for a PIN before playing an asset when the current user's access does not cover the asset's
 * minimum age. The returned Single emits Unit once access is allowed.
 */
package com.raltemex.app.feature.auth

import android.app.Activity
import com.raltemex.app.feature.ui.widget.parental.PlayerPinEntryActivity
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.rxactivityresult.RxActivityResult
import io.reactivex.rxjava3.core.Single

class PinProtection(
    private val userSessionStore: UserSessionStore
) {
    fun ensurePinEntered(asset: AssetNetwork, activity: Activity, isMobileData: Boolean): Single<Unit> =
        if (!userSessionStore.hasCurrentUserAccess(asset.ageRangeMin)) {
            RxActivityResult.create(activity)
                .launch(PlayerPinEntryActivity.createIntent(activity))
                .map { result ->
                    if (result.resultCode != Activity.RESULT_OK) {
                        // Any result other than OK, including a cancelled or closed PIN screen,
                        // fails the Single with this exception.
                        throw PinProtectionException()
                    }
                }
        } else {
            Single.just(Unit)
        }

    class PinProtectionException : Exception()
}
