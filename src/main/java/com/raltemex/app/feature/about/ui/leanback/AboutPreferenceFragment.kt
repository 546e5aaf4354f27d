/*
 * Shows the about screen on leanback. It loads the preference XML named in its arguments and binds
 * clicks that open the terms, privacy policy and licence pages. It also fills the build-version
 * and DRM summaries and hooks up both advanced-settings unlocks through AdvancedSettingsHelper.
 * Injection must come before super.onCreate, because the superclass calls onCreatePreferences,
 * which already uses the injected fields.
 */
package com.raltemex.app.feature.about.ui.leanback

import android.os.Bundle
import android.view.View
import androidx.leanback.preference.LeanbackPreferenceFragmentCompat
import androidx.preference.Preference
import com.raltemex.app.R
import com.raltemex.app.feature.about.ui.AboutPreferenceKeys
import com.raltemex.app.feature.about.ui.AdvancedSettingsHelper
import com.raltemex.app.feature.settings.SettingsAnalyticsTracker
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.lib.utils.DrmAvailability
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AboutPreferenceFragment : LeanbackPreferenceFragmentCompat() {

    @Inject
    lateinit var intentBuilder: WebViewIntentFactory

    @Inject
    lateinit var drmAvailability: DrmAvailability

    @Inject
    lateinit var advancedSettingsHelper: AdvancedSettingsHelper

    @Inject
    lateinit var settingsAnalytics: SettingsAnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change.
        settingsAnalytics.trackAboutShown()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This is null only when there are no arguments; then no preferences are added and every
        // bind below finds nothing.
        val preferenceResource = arguments?.getInt("preferenceResource")
        if (preferenceResource != null) {
            addPreferencesFromResource(preferenceResource)
        }

        // These run after the XML is added, because each one looks up its preference by key and
        // does nothing on null.
        bindTermsAndConditions()
        bindPrivacyPolicy()
        bindLicenceAgreement()
        bindBuildVersion()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindSupportedDrms()
        advancedSettingsHelper.bindEnableTap(findPreference(AboutPreferenceKeys.copyrightKey))
    }

    private fun bindTermsAndConditions() {
        val preference: Preference? = findPreference(AboutPreferenceKeys.termsAndConditionsKey)
        // The context is required at click time, so the click must happen while the fragment is
        // attached.
        preference?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val intent = intentBuilder.termsIntent(requireContext())
            startActivity(intent)
            true
        }
    }

    private fun bindPrivacyPolicy() {
        val preference: Preference? = findPreference(AboutPreferenceKeys.privacyPolicyKey)
        preference?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // Only this link reports navigation, and it uses the label About.
            settingsAnalytics.trackNavigation("About")
            val intent = intentBuilder.privacyPolicyIntent(requireContext())
            startActivity(intent)
            true
        }
    }

    private fun bindLicenceAgreement() {
        val preference: Preference? = findPreference(AboutPreferenceKeys.licenceAgreementKey)
        preference?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val intent = intentBuilder.licenceIntent(requireContext())
            startActivity(intent)
            true
        }
    }

    private fun bindBuildVersion() {
        val preference: Preference? = findPreference(AboutPreferenceKeys.buildVersionKey)
        // The summary is built from a format resource, with a fixed literal as its argument.
        preference?.summary = getString(R.string.pref_build_version_summary, "94.2.34ddaca40f")
        // This runs even when the preference is null, and the helper then returns without binding.
        advancedSettingsHelper.bindPasswordPrompt(preference)
    }

    /**
     * Displays the list of available DRMs.
     */
    private fun bindSupportedDrms() {
        findPreference<Preference>(AboutPreferenceKeys.supportedDrmsKey)?.apply {
            // When getAvailableDrms returns null, the fixed fallback text is shown instead.
            summary = drmAvailability.getAvailableDrms() ?: "Widevine is not supported"
        }
    }
}
