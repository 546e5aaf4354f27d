/*
 * Shows a password re-entry screen and reports the outcome to the hosting activity as an activity
 * result. The confirm button and the keyboard's Done action both send the typed text to
 * ProfilePasswordViewModel.submitPassword. The view model answers through setState from the
 * PasswordView contract. Success sets RESULT_OK and finishes the activity, and the close icon sets
 * RESULT_CANCELED. A wrong or failed check shows an error on the input layout and is logged to
 * analytics. When there is no signed-in email, the activity is finished without a result being set
 * here.
 */
package com.raltemex.app.feature.profile.password.mobile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.raltemex.app.R
import com.raltemex.app.feature.profile.forgotpassword.mobile.ForgotPasswordFragment
import com.raltemex.lib.analytics.constant.ProfileField
import com.raltemex.lib.analytics.constant.ProfileScreen
import com.raltemex.lib.analytics.constant.ValidationSide
import com.raltemex.lib.error.ErrorData
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection

class PasswordPromptFragment : ViewModelFragment<ProfilePasswordViewModel>(), PasswordView {

    companion object {
        private val LOG = AppLogger("ProfileSettingsPasswordPromptMobileFragment")

        fun newInstance() = PasswordPromptFragment()
    }

    private lateinit var edtPassword: TextInputEditText
    private lateinit var btnConfirmPassword: Button
    private lateinit var txtInputPassword: TextInputLayout

    override val name: String
        get() = "PasswordPrompt"

    override fun getViewModelClass(): Class<ProfilePasswordViewModel> = ProfilePasswordViewModel::class.java

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, which is the order dagger.android expects for
        // fragments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_profile_settings_prompt_required_mobile, container, false)
        // These lateinit views are assigned here, before any listener or setState can touch them.
        edtPassword = view.findViewById(R.id.edtPassword)
        btnConfirmPassword = view.findViewById(R.id.btnConfirmPassword)
        txtInputPassword = view.findViewById(R.id.txtInputPassword)

        with(edtPassword) {
            requestFocus()
            // Focus is taken at once, but the keyboard is raised 400 ms later from the field's own
            // message queue, which gives the new view time to attach to its window.
            postDelayed({ showKeyboard() }, 400)
        }

        btnConfirmPassword.setOnSingleClickListener {
            // The watcher disables this button for blank text. Its state before the first edit
            // comes from the layout.
            viewModel.submitPassword(edtPassword.text.toString())
        }

        view.findViewById<Button>(R.id.btnForgotPassword).setOnSingleClickListener {
            parentFragmentManager.beginTransaction().apply {
                // Replaces whatever fills the activity's content container, and adds the change to
                // the back stack so Back returns to this prompt.
                replace(android.R.id.content, ForgotPasswordFragment.newInstance())
                addToBackStack(null)
                commit()
            }
        }

        view.findViewById<ImageView>(R.id.icClose).setOnSingleClickListener {
            // Nothing happens if the fragment has no activity. Otherwise the keyboard is hidden
            // before leaving, and RESULT_CANCELED tells the caller that the password was not
            // confirmed.
            activity?.let {
                (it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                    edtPassword.windowToken,
                    0
                )
                it.setResult(Activity.RESULT_CANCELED)
                navigateUpToActivity()
            }
        }

        edtPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit. For example, "abc" enables the button and "   " disables it.
                // It also clears a previous server error so the message doesn't outlive the text
                // it was about.
                btnConfirmPassword.isEnabled = !s.isNullOrBlank()
                txtInputPassword.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        edtPassword.setOnEditorActionListener { v, actionId, event ->
            handleEditorAction(v, actionId, event)
        }
        return view
    }

    /**
     * Only an explicit false from showSoftInput logs a warning. A missing activity or
     * InputMethodManager yields null and passes silently. Any throwable is logged instead of
     * escaping the delayed callback.
     */
    private fun showKeyboard() {
        try {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            val success = imm?.showSoftInput(edtPassword, InputMethodManager.SHOW_IMPLICIT)
            if (success == false) {
                LOG.warn("keyboard NOT raised")
            }
        } catch (throwable: Throwable) {
            LOG.errorWithThrowable("Can't show keyboard", throwable)
        }
    }

    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returns true only for Done while the button is enabled, reusing the click path.
        // Otherwise false leaves the action to the editor's default handling.
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                if (btnConfirmPassword.isEnabled) {
                    btnConfirmPassword.performClick()
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Records a server-side validation error for the password field on the prompt screen, with the
     * displayed text and the error code, or null when no ErrorData came with the state.
     */
    private fun trackPasswordError(errorMsg: String, errorData: ErrorData?) {
        analytics.log(
            navEventFactory.validationFormError(
                name,
                ValidationSide.SERVER_VALIDATION,
                ProfileField.PASSWORD,
                ProfileScreen.PASSWORD_PROMPT,
                errorMsg,
                errorData?.code
            )
        )
    }

    /**
     * NONE and LOADING fall into the else branch and leave the screen unchanged.
     */
    override fun setState(state: PasswordState, error: ErrorData?) {
        when (state) {
            PasswordState.SUCCESS -> {
                logAction("Pass")
                activity?.let {
                    val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(edtPassword.windowToken, 0)
                    // RESULT_OK is set before finish so the calling activity receives it.
                    it.setResult(Activity.RESULT_OK)
                    it.finish()
                }
            }
            PasswordState.ERROR_WRONG_PASSWORD -> {
                logAction("WrongPassword")
                val errorText = getString(R.string.profile_settings_password_wrong)
                txtInputPassword.error = errorText
                trackPasswordError(errorText, error)
            }
            // Unlike the wrong-password branch, no logAction call is made here.
            PasswordState.ERROR_GENERIC -> {
                val errorText = getString(R.string.default_error_string)
                txtInputPassword.error = errorText
                trackPasswordError(errorText, error)
            }
            PasswordState.ERROR_LOGGED_OUT -> {
                LOG.warn("Signed out while verifying password")
                // Finishes without calling setResult in this branch.
                activity?.finish()
            }
            else -> Unit
        }
    }
}
