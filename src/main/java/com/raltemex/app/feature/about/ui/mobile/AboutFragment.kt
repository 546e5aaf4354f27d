package com.raltemex.app.feature.about.ui.mobile

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.raltemex.app.R
import com.raltemex.app.feature.about.ui.AboutPreferenceKeys
import com.raltemex.app.feature.about.ui.AdvancedSettingsHelper
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.lib.dialog.DialogBuilder
import com.raltemex.lib.utils.DrmAvailability
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AboutFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var intentBuilder: WebViewIntentFactory

    @Inject
    lateinit var advancedSettingsHelper: AdvancedSettingsHelper

    @Inject
    lateinit var drmAvailability: DrmAvailability

    @Inject
    lateinit var baseDialogBuilderFactory: DialogBuilder.BuilderFactory


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before the bind calls below, since each one reads a lateinit field
        // and would throw if it were still unset.
        AndroidSupportInjection.inject(this)
        bindLicensesClick()
        bindPrivacyClick()
        bindTermsClick()
        bindBuildVersion()
        bindDrmClick()
        advancedSettingsHelper.bindEnableTap(findPreference<Preference>(AboutPreferenceKeys.copyrightKey))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.about, rootKey)
    }

    private fun bindBuildVersion() {
        val preference = findPreference<Preference>(AboutPreferenceKeys.buildVersionKey)
        // The summary fills the resource format with a fixed version string; it is not read from
        // the package at run time.
        preference?.summary = getString(R.string.pref_build_version_summary, "94.2.34ddaca40f")
        advancedSettingsHelper.bindPasswordPrompt(preference)
    }

    private fun bindTermsClick() {
        // The handler returns true, which marks the click as consumed so the preference does no
        // further default handling.
        findPreference<Preference>(AboutPreferenceKeys.licenceAgreementKey)?.setOnPreferenceClickListener {
            onTermsClicked(it)
        }
    }

    private fun onTermsClicked(preference: Preference): Boolean {
        startActivity(intentBuilder.licenceIntent(requireContext()))
        return true
    }

    private fun bindPrivacyClick() {
        findPreference<Preference>(AboutPreferenceKeys.privacyPolicyKey)?.setOnPreferenceClickListener {
            onPrivacyClicked(it)
        }
    }

    private fun onPrivacyClicked(preference: Preference): Boolean {
        startActivity(intentBuilder.privacyPolicyIntent(requireContext()))
        return true
    }

    private fun bindDrmClick() {
        findPreference<Preference>(AboutPreferenceKeys.supportedDrmsKey)?.setOnPreferenceClickListener {
            onDrmInfoClicked(it)
        }
    }

    private fun onDrmInfoClicked(preference: Preference): Boolean {
        // Without an attached context no dialog is shown, yet the click still returns true. A null
        // result from getAvailableDrms is shown as the text None.
        context?.let {
            baseDialogBuilderFactory.create(it, "DrmDialog")
                .setMessage(drmAvailability.getAvailableDrms() ?: "None")
                .setPositiveTextRes(R.string.btn_ok)
                .build().show()
        }
        return true
    }

    private fun bindLicensesClick() {
        findPreference<Preference>(AboutPreferenceKeys.termsAndConditionsKey)?.setOnPreferenceClickListener {
            onLicensesClicked(it)
        }
    }

    private fun onLicensesClicked(preference: Preference): Boolean {
        startActivity(intentBuilder.termsIntent(requireContext()))
        return true
    }
}
