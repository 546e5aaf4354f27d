/*
 * Converts between EncodingPackage values and the title strings that SettingsHelper stores as the
 * default download quality, and passes the ask-each-time flag straight through. Writes map each
 * package to a string resource, and reads compare the stored title against the same resources
 * through fromTitle. Both directions must therefore name the same resource for each package, or a
 * saved choice will read back as the default.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.interaction

import android.content.Context
import com.raltemex.app.R
import com.raltemex.lib.info.SettingsHelper
import com.raltemex.lib.pojo.download.EncodingPackage

class DownloadQualitySettings(
    private val context: Context,
    private val settingsHelper: SettingsHelper
) {

    fun getDefaultQuality(): EncodingPackage {
        // The setting holds a title string, not the enum value; fromTitle also accepts a null
        // title.
        val title = settingsHelper.getDefaultDownloadQualityTitle()

        return fromTitle(title, context)
    }

    fun getAskEachTime(): Boolean = settingsHelper.getDownloadAskEachTime()

    fun setDefaultQuality(encodingPackage: EncodingPackage) {
        // This when has no else branch and must cover every EncodingPackage constant, so a new
        // constant fails to compile here until it gets a title. For example, GOOD is saved as the
        // pref_download_quality_value_good string.
        val newQualityTitle = when (encodingPackage) {
            EncodingPackage.SUPER_LOW -> context.getString(R.string.pref_download_quality_value_lowest)
            EncodingPackage.LOW -> context.getString(R.string.pref_download_quality_value_low)
            EncodingPackage.STANDARD -> context.getString(R.string.pref_download_quality_value_standard)
            EncodingPackage.GOOD -> context.getString(R.string.pref_download_quality_value_good)
            EncodingPackage.HIGH -> context.getString(R.string.pref_download_quality_value_high)
            EncodingPackage.SUPER_HIGH -> context.getString(R.string.pref_download_quality_value_super_high)
        }

        settingsHelper.setDefaultDownloadQuality(newQualityTitle)
    }

    fun setAskEachTime(askEachTime: Boolean) {
        settingsHelper.setDownloadAskEachTime(askEachTime)
    }

    companion object {
        // Unknown or missing titles fall back to the default encoding package.
        fun fromTitle(title: String?, context: Context): EncodingPackage = when (title) {
            // A match needs exact string equality with a resource resolved from context at call
            // time, and the first equal branch wins.
            context.getString(R.string.pref_download_quality_value_lowest) -> EncodingPackage.SUPER_LOW
            context.getString(R.string.pref_download_quality_value_low) -> EncodingPackage.LOW
            context.getString(R.string.pref_download_quality_value_standard) -> EncodingPackage.STANDARD
            context.getString(R.string.pref_download_quality_value_good) -> EncodingPackage.GOOD
            context.getString(R.string.pref_download_quality_value_high) -> EncodingPackage.HIGH
            context.getString(R.string.pref_download_quality_value_super_high) -> EncodingPackage.SUPER_HIGH
            else -> EncodingPackage.DEFAULT_QUALITY
        }
    }
}
