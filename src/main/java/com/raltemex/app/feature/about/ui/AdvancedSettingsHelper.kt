package com.raltemex.app.feature.about.ui

import android.content.Context
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import com.raltemex.app.R
import com.raltemex.lib.dialog.DialogBuilder
import com.raltemex.lib.info.AdvancedSettings
import com.raltemex.lib.utils.SecretsStorage
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

/**
 * Helper for unlocking the advanced settings from the about preferences.
 */
class AdvancedSettingsHelper(
    private val advancedSettings: AdvancedSettings,
    private val secretsStorage: SecretsStorage,
    private val userLeanbackDetector: UserLeanbackDetector,
    private val baseDialogBuilderFactory: DialogBuilder.BuilderFactory
) {
    /** Shows a password prompt after more than five clicks; the right password enables the advanced settings. */
    fun bindPasswordPrompt(buildVersionPreference: Preference?) {
        // Binding is skipped only when both flags are already on; if just one is set, the prompt
        // is still offered.
        if (advancedSettings.isEnabled && advancedSettings.isPrivateMode) return

        // The count lives in this listener's closure, so each bind starts again at zero and
        // nothing resets it once the prompt appears.
        var clicks = 0
        (buildVersionPreference ?: return).setOnPreferenceClickListener {
            clicks++
            if (clicks > 5) {
                // From the sixth click on, every further click builds a fresh EditText and opens
                // another dialog, because clicks keeps growing.
                val context = buildVersionPreference.context
                val passwordInput = EditText(context)
                // The comparison is exact, so an empty or differing entry only shows the toast and
                // leaves both flags unchanged.
                val onOkPressed = {
                    val securePassword = secretsStorage.secureSuperDuperPassword
                    val input = passwordInput.text?.toString()
                    if (securePassword == input) {
                        advancedSettings.isEnabled = true
                        advancedSettings.isPrivateMode = true
                    } else {
                        Toast
                            .makeText(context, R.string.wrong_password, Toast.LENGTH_LONG)
                            .show()
                    }
                }
                val isLeanback = userLeanbackDetector.isLeanback
                // The else branch repeats the negated check, so exactly one kind of dialog is
                // shown per click.
                if (isLeanback) {
                    showLeanbackPasswordDialog(context, passwordInput, onOkPressed)
                } else if (!isLeanback) {
                    showPasswordDialog(context, passwordInput, onOkPressed)
                }
            }
            // Returning true reports every click as handled, including the first five silent ones.
            true
        }
    }

    /** Enables the advanced settings after more than five taps on the copyright preference. */
    fun bindEnableTap(copyrightPreference: Preference?) {
        // Only the enabled flag is checked here, because private mode is set only by the password
        // path.
        if (advancedSettings.isEnabled) return

        var clicks = 0
        copyrightPreference?.setOnPreferenceClickListener {
            clicks++
            if (clicks > 5) {
                // The sixth and every later tap set the flag again and show the toast again.
                advancedSettings.isEnabled = true
                Toast
                    .makeText(copyrightPreference.context, R.string.advanced_menu_toast, Toast.LENGTH_LONG)
                    .show()
            }
            true
        }
    }

    /**
     * On leanback a plain AppCompat dialog with only an OK button is used; closing it any other
     * way does nothing.
     */
    private fun showLeanbackPasswordDialog(context: Context, passwordInput: EditText, onOkPressed: () -> Unit) {
        AlertDialog.Builder(context)
            .setView(passwordInput)
            .setPositiveButton(R.string.btn_ok) { _, _ ->
                onOkPressed()
            }
            .show()
    }

    /**
     * Builds the dialog through the injected factory under the tag AdvancedSettingsDialog, and
     * build must run before show.
     */
    private fun showPasswordDialog(context: Context, passwordInput: EditText, onOkPressed: () -> Unit) {
        baseDialogBuilderFactory.create(context, "AdvancedSettingsDialog")
            .setView(passwordInput)
            .setPositiveTextRes(R.string.btn_ok)
            .setPositiveListener { _, _ -> onOkPressed() }
            .build()
            .show()
    }
}
