/*
 * Leanback screen that shows tombstone entries, fed by TombstoneViewModel through the
 * TombstoneView callbacks. Incoming data is written into Compose state that TombstoneScreen reads,
 * so each showTombstones call recomposes the screen. A download click starts an internal deep
 * link. Sign-out launches the sign-out activity for a result and, on RESULT_OK, restarts at Home
 * in a fresh task. When isFlag117366 is on, the sign-out button is hidden and back presses are
 * ignored.
 */
package com.raltemex.app.feature.tombstone.leanback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.raltemex.app.R
import com.raltemex.app.feature.deeplink.InternalDeepLinkHandler
import com.raltemex.app.feature.error.leanback.ErrorActivity
import com.raltemex.app.feature.signOut.leanback.SignOutLeanbackActivity
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.uifragments.TombstoneData
import com.raltemex.lib.ui.compose.leanback.theme.ShowmaxLeanbackTheme
import com.raltemex.lib.viewmodel.ViewModelActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class TombstoneLeanbackActivity : ViewModelActivity<TombstoneViewModel>(), TombstoneView {

    /**
     * Starts as null, so TombstoneScreen receives null until showTombstones runs.
     */
    private val tombstonesState: MutableState<List<TombstoneData>?> = mutableStateOf(null)
    private var tombstones by tombstonesState

    @Inject
    lateinit var connectionTypeInfo: ConnectionTypeInfo

    @Inject
    lateinit var internalDeepLinkHandler: InternalDeepLinkHandler

    @Inject
    lateinit var abTestsProvider: AbTestsProvider

    /**
     * It is registered as a property initializer so the launcher exists before the activity
     * starts, as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        when (result.resultCode) {
            // Any other result code, such as a cancelled sign-out, leaves this screen in place.
            RESULT_OK -> {
                // Clearing the task makes Home the only activity and removes this screen from the
                // back stack.
                val homeIntent = HomeActivity.createIntent(this)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                this.startActivity(homeIntent)
            }
        }
    }

    override fun showError() {
        startActivity(ErrorActivity.createMessageIntent(this, getString(R.string.default_error_string)))
        // The error screen replaces this one, and the caller receives RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showTombstones(data: List<TombstoneData>) {
        genericAnalyticsHelper.trackPageView(screenName)
        tombstones = data
    }

    val screenName: String
        get() = "Tombstone"

    override fun getViewModelClass() = TombstoneViewModel::class.java

    private fun onDownloadClick(data: String) {
        genericAnalyticsHelper.trackScreenInteract(screenName, "Download")
        internalDeepLinkHandler.start(this, data)
    }

    private fun onSignOutClick() {
        genericAnalyticsHelper.trackScreenInteract(screenName, "SignOut")
        resultLauncher.launch(SignOutLeanbackActivity.createIntent(this))
    }

    override fun onBackPressed() {
        if (abTestsProvider.isFlag117366) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields must be injected before setContent, which reads connectionTypeInfo and
        // abTestsProvider.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            ShowmaxLeanbackTheme(info = connectionTypeInfo) {
                TombstoneScreen(
                    tombstones = tombstones,
                    hideSignOut = abTestsProvider.isFlag117366,
                    onDownloadClick = ::onDownloadClick,
                    onSignOutClick = ::onSignOutClick,
                )
            }
        }
    }

    companion object {
        private val LOG = AppLogger("TombstoneLeanbackActivity")

        fun createIntent(context: Context) = Intent(
            context,
            TombstoneLeanbackActivity::class.java,
        )
    }
}
