/*
 * Matches when the settings helper reports that the TV layout is enabled; create builds one by
 * wrapping the Context in a new SettingsHelper.
 */
package com.raltemex.lib.utils.leanbackdetection

import android.content.Context
import com.raltemex.lib.info.SettingsHelper

internal class SharedPreferencesRule(
        private val settingsHelper: SettingsHelper
) : Rule {

    /**
     * Read again on every call rather than cached.
     */
    override fun matches(): Boolean = settingsHelper.isTvLayoutEnabled

    companion object {
        @JvmStatic
        fun create(context: Context) = SharedPreferencesRule(SettingsHelper(context))
    }
}
