/*
 * Holds the string keys that the about fragment passes to findPreference; a key missing from the
 * loaded XML makes that lookup return null.
 */
package com.raltemex.app.feature.about.ui

/**
 * Keys of the preferences on the about screen.
 */
object AboutPreferenceKeys {
    val termsAndConditionsKey = "pref_key_terms_and_conditions"
    val privacyPolicyKey = "pref_key_privacy_policy"
    val licenceAgreementKey = "pref_key_licence_agreement"
    val buildVersionKey = "pref_key_build_version"
    val supportedDrmsKey = "pref_key_supported_drms"
    val copyrightKey = "pref_key_copyright"
}
