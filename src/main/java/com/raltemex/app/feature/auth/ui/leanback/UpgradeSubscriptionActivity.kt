/*
 * Hosts the Compose upgrade screen in the leanback theme and renders it from the view model's
 * state. Leaving by back and leaving through the screen's exit callback both start a user sync
 * before the activity closes. createIntent packs the upgrade reason and an optional list of
 * required subscriptions as extras.
 */
package com.raltemex.app.feature.auth.ui.leanback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.raltemex.app.feature.user.lib.UserSyncManager
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.ui.compose.leanback.theme.ShowmaxLeanbackTheme
import com.raltemex.lib.viewmodel.FinishableViewModelActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class UpgradeSubscriptionActivity :
    FinishableViewModelActivity<UpgradeSubscriptionViewModel>(),
    UpgradeSubscriptionView {

    @Inject lateinit var syncUser: UserSyncManager
    @Inject lateinit var connectionTypeInfo: ConnectionTypeInfo
    override val name: String = "UpgradeSubscription"
    override fun getViewModelClass() = UpgradeSubscriptionViewModel::class.java

    override fun onBackPressed() {
        // Sync is started before the default back handling, so the user data refresh is requested
        // even when the screen's own action is never used.
        syncUser.startSync()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            ShowmaxLeanbackTheme(connectionTypeInfo) {
                // The trailing lambda is the screen's exit callback and mirrors onBackPressed by
                // syncing before finishing.
                UpgradeSubscriptionScreen(viewModel.state) {
                    syncUser.startSync()
                    finish()
                }
            }
        }
    }

    companion object {
        fun createIntent(activity: Activity, reason: String, requiredSubscriptions: List<String>?): Intent {
            val intent = Intent(activity, UpgradeSubscriptionActivity::class.java)
            intent.putExtra("upgrade-reason", reason)
            // A null list adds no extra at all, while an empty list adds an empty array.
            requiredSubscriptions?.let {
                // Converted to Array<String> because Intent extras take String arrays, not Kotlin
                // lists.
                intent.putExtra("upgrade-asset-required-subscriptions", it.toTypedArray())
            }
            return intent
        }
    }
}
