package com.raltemex.app.config

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.raltemex.app.R
import com.raltemex.lib.analytics.governor.FeatureFlagChecker
import com.raltemex.lib.info.SettingsHelper
import com.raltemex.lib.info.UserSessionStore

class EduBubbleConfig(
    private val context: Context,
    private val settingsHelper: SettingsHelper,
    private val userSessionStore: UserSessionStore,
    private val featureFlagsProvider: FeatureFlagChecker
) {
    /**
     * The status is kept in this private preferences file under the key below. Renaming either
     * loses any status saved earlier.
     */
    private val prefs = context.getSharedPreferences(
        "shared.preferences.userprefs.updateapp",
        Context.MODE_PRIVATE
    )

    /**
     * A fresh install gives FRESH_INSTALL. A version change gives UPDATE only from NOT_YET_USED,
     * so a stored FRESH_INSTALL is kept.
     */
    fun onVersionCheck(isFreshInstall: Boolean, storedVersion: Int?, currentVersion: Int) {

        // Check if we're dealing with an update - that is when app version doesn't match upgraded version.
        // If upgraded version is null, that is considered update with older version of app
        val isUpdate = storedVersion == null || storedVersion != currentVersion

        // if conditions pass, preference is set to UPDATE
        if (!isFreshInstall && isUpdate && getEduBubbleStatus() == EduBubbleStatus.NOT_YET_USED) {
            setEduBubbleStatus(EduBubbleStatus.UPDATE)

            // When updating from an older version, set bandwidth cap to low
            if (userSessionStore.current.isMobileOnly()) {
                // Only caps still at 0 are overwritten. The resource string must parse as an Int,
                // or toInt throws.
                if (settingsHelper.bandwidthCapOnCellular == 0) {
                    settingsHelper.setBandwidthCapCellular(context.resources.getString(R.string.pref_bandwidth_capping_value_low).toInt())
                }
                if (settingsHelper.bandwidthCapOnWifi == 0) {
                    settingsHelper.setBandwidthCapWifi(context.resources.getString(R.string.pref_bandwidth_capping_value_low).toInt())
                }
            }


        } else if (isFreshInstall) {
            setEduBubbleStatus(EduBubbleStatus.FRESH_INSTALL)
        }
    }

    /**
     * sets EduBubbleStatus preference to status provided
     */
    fun setEduBubbleStatus(status: EduBubbleStatus) {
        val oldValue = getEduBubbleStatus()
        //allow to change status unless it is already USED
        if (oldValue != status && oldValue != EduBubbleStatus.USED) {
            // USED is final and no later call replaces it. Writing the value already stored is
            // skipped.
            prefs.edit {
                putString("shared.preferences.userprefs.updateapp.edu_bubble", status.toString())
            }
        }
    }

    fun getEduBubbleStatus(): EduBubbleStatus {
        val eduBubbleStatusString =
            prefs.getString("shared.preferences.userprefs.updateapp.edu_bubble", EduBubbleStatus.NOT_YET_USED.toString())
        return if (eduBubbleStatusString == null) {
            EduBubbleStatus.NOT_YET_USED
        } else {
            // valueOf throws IllegalArgumentException for a stored name that matches no constant.
            EduBubbleStatus.valueOf(eduBubbleStatusString)
        }
    }

    fun shouldShowEduBubble(): Boolean {
        val current = userSessionStore.current
        return when {
            current.isKidOrAdultRated() -> false
            !featureFlagsProvider.isHdEduBubbleEnabled() -> false
            else -> {
                val status = getEduBubbleStatus()
                // && binds tighter than ||, so FRESH_INSTALL shows for everyone and UPDATE only
                // for mobile-only sessions.
                status == EduBubbleStatus.FRESH_INSTALL ||
                    status == EduBubbleStatus.UPDATE && current.isMobileOnly()
            }
        }
    }

    /**
     * Constants are stored by name, so renaming one breaks reading values saved earlier.
     */
    enum class EduBubbleStatus {
        NOT_YET_USED,
        UPDATE,
        FRESH_INSTALL,
        USED
    }
}
