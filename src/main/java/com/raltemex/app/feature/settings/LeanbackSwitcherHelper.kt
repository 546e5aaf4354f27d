/*
 * Decides whether the app should run its TV (leanback) layout and switches layouts by saving the
 * choice and restarting the process. Two detectors and the saved TV-layout setting feed the
 * redirect decision. A flag in a private preferences file controls whether the switch prompt still
 * shows. Both showing that prompt and restarting into the TV layout first raise the bandwidth caps
 * to the data-saving value.
 */
package com.raltemex.app.feature.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import com.raltemex.app.R
import com.raltemex.lib.info.SettingsHelper
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.leanbackdetection.GenericLeanbackDetector
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

class LeanbackSwitcherHelper(
    private val settingsHelper: SettingsHelper,
    private val genericDetector: GenericLeanbackDetector,
    private val userLeanbackDetector: UserLeanbackDetector,
    private val context: Context
) {

    fun checkLeanbackSwitch(activity: Activity) {
        // When neither detector reports a leanback device, the app restarts with the TV layout
        // saved as enabled.
        if (!genericDetector.isLeanback() && !userLeanbackDetector.isLeanback()) {
            logger.warn("the app launched the LB activity without LB flag in the settings, restarting...")
            restartInLayout(activity, true)
        }
    }

    fun shouldRedirectToLeanback(): Boolean =
        !genericDetector.isLeanback() && userLeanbackDetector.isLeanback() && !settingsHelper.isTvLayoutEnabled()

    /**
     * Applies data saving cap on bandwidth
     */
    fun applyDataSavingCap() {
        // Caps below the data-saving value are raised to it, and caps at or above it are passed as
        // null. With a value of 1000, a wifi cap of 500 becomes 1000 and a cellular cap of 2000 is
        // passed as null. The string resource must parse as an Int.
        val value = context.getString(R.string.pref_bandwidth_capping_value_data_saving).toInt()

        val wifiBandwidth = if (settingsHelper.getBandwidthCapOnWifi() < value) value else null
        val cellularBandwidth = if (settingsHelper.getBandwidthCapOnCellular() < value) value else null

        settingsHelper.updateCapping(wifiBandwidth, cellularBandwidth)
    }

    fun dismissMessage(context: Context) {
        val sharedPrefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        sharedPrefs.edit {
            putBoolean(KEY_SHOW_MESSAGE, false)
        }
    }

    /**
     * Restarts the app in TV/Mobile mode
     */
    fun restartInLayout(activity: Activity?, tvLayout: Boolean): Boolean {
        // A null activity changes nothing and returns false. Otherwise the setting is saved before
        // the process exits, so the next launch reads it.
        activity ?: return false
        if (tvLayout) {
            applyDataSavingCap()
        }

        settingsHelper.setTvLayoutEnabled(tvLayout)
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)

        if (intent == null) {
            // Without a launch intent, the task stack is finished and the process exits with no
            // relaunch.
            activity.finishAffinity()
            Runtime.getRuntime().exit(0)
        } else {
            activity.startActivity(Intent.makeRestartActivityTask(intent.component))
            Runtime.getRuntime().exit(0)
        }

        return true
    }

    fun consumeLeanbackMessage(context: Context): Boolean {
        val sharedPrefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        // This defaults to true until dismissMessage writes false, and this method only reads the
        // flag.
        val shouldShowLeanbackMessage = sharedPrefs.getBoolean(KEY_SHOW_MESSAGE, true)
        val showLeanbackMessage = shouldRedirectToLeanback() && shouldShowLeanbackMessage

        if (showLeanbackMessage) {
            applyDataSavingCap()
        }

        return showLeanbackMessage
    }

    companion object {
        private val logger = AppLogger("LeanbackSwitcherHelper")

        private const val NAME = "LeanbackSwitcherHelperPrefs"
        private const val KEY_SHOW_MESSAGE = "show_message"
    }
}
