/*
 * A list-preference dialog that builds a Material alert dialog from the preference's title, icon,
 * button texts and message. It passes the fragment itself as the button listener, so the base
 * class still handles the choice. newInstance stores the preference key in the arguments under
 * "key".
 */
package com.raltemex.app.feature.settings.ui.lib

import android.app.Dialog
import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.ListPreferenceDialogFragmentCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder

open class MaterialListPreferenceDialogFragment : ListPreferenceDialogFragmentCompat() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(preference.dialogTitle)
            .setIcon(preference.dialogIcon)
            .setPositiveButton(preference.positiveButtonText, this)
            .setNegativeButton(preference.negativeButtonText, this)
            .let { builder ->
                onCreateDialogView(requireActivity())?.also {
                    // A non-null custom view is bound and set on the dialog; only a null view from
                    // onCreateDialogView makes the dialog fall back to the preference's message.
                    onBindDialogView(it)
                }?.let(builder::setView) ?: builder.setMessage(preference.dialogMessage)

                // This lets the list base class add its entries to the builder before create is
                // called.
                onPrepareDialogBuilder(builder)

                builder.create()
            }

    companion object ListPreferenceDialogFactory {
        fun newInstance(preference: ListPreference): MaterialListPreferenceDialogFragment {
            return MaterialListPreferenceDialogFragment().apply {
                arguments = Bundle(1).apply { putString("key", preference.key) }
            }
        }
    }
}
