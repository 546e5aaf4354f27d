/*
 * Leanback screen that asks for the password, passes it to PasswordPromptViewModel and reacts to
 * the states the model pushes back through setState. Confirm is enabled only while the field is
 * non-blank, and the keyboard's Done action presses it. On success it hides the keyboard, sets
 * RESULT_OK and finishes the activity. Wrong-password and other errors are shown under the field
 * and logged to analytics as server validation errors. Forgot password swaps in
 * ForgotPasswordFragment on the back stack, so back returns here.
 */
package com.raltemex.app.feature.profile.password.leanback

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
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.raltemex.app.R
import com.raltemex.app.feature.profile.forgotpassword.leanback.ForgotPasswordFragment
import com.raltemex.lib.analytics.constant.ProfileField
import com.raltemex.lib.analytics.constant.ProfileScreen
import com.raltemex.lib.analytics.constant.ValidationSide
import com.raltemex.lib.error.ErrorData
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection

class PasswordPromptFragment : ViewModelFragment<PasswordPromptViewModel>(), PasswordPromptView {

    /**
     * Also passed as the screen name in trackServerValidationError.
     */
    override val name = "PasswordPrompt"
    override fun getViewModelClass() = PasswordPromptViewModel::class.java

    private lateinit var edtPassword: TextInputEditText
    private lateinit var btnConfirmPassword: Button
    private lateinit var txtInputPassword: TextInputLayout

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so dependencies are ready before the base class
        // uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_profile_settings_prompt_required_leanback, container, false)
        edtPassword = v.findViewById(R.id.edtPassword)
        btnConfirmPassword = v.findViewById(R.id.btnConfirmPassword)
        txtInputPassword = v.findViewById(R.id.txtInputPassword)

        // Focus is taken at once, but the keyboard is raised 400 ms later, after the view is laid
        // out; an immediate request may not open it.
        edtPassword.requestFocus()
        edtPassword.postDelayed(::showKeyboard, 400)

        // The text is read at click time, so a click from onEditorAction sends the current input.
        btnConfirmPassword.setOnSingleClickListener {
            val password = edtPassword.text.toString()
            viewModel.confirmPassword(password)
        }

        v.findViewById<Button>(R.id.btnForgotPassword).apply {
            setOnSingleClickListener {
                // The parent manager replaces the same android.R.id.content container the activity
                // used. addToBackStack(null) lets back bring the prompt again.
                parentFragmentManager.beginTransaction()
                    .replace(android.R.id.content, ForgotPasswordFragment.newInstance())
                    .addToBackStack(null)
                    .commit()
            }
        }

        edtPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Blank input such as "   " keeps confirm disabled. Any edit clears a previously
                // shown error.
                btnConfirmPassword.isEnabled = !s.isNullOrBlank()
                txtInputPassword.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        edtPassword.setOnEditorActionListener(::onEditorAction)
        return v
    }

    private fun showKeyboard() {
        try {
            // Returns quietly if the fragment has detached before the delayed call runs.
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
            // With SHOW_IMPLICIT the system may decline to open the keyboard. That case is only
            // logged.
            if (!imm.showSoftInput(edtPassword, InputMethodManager.SHOW_IMPLICIT)) {
                logger.warn("keyboard NOT raised")
            }
        } catch (throwable: Throwable) {
            // Any failure while raising the keyboard is logged rather than allowed to crash the
            // screen.
            logger.errorWithThrowable("Can't show keyboard", throwable)
        }
    }

    /**
     * Done only counts when confirm is enabled. Returning false for every other case leaves the
     * event to default handling.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (btnConfirmPassword.isEnabled) {
                btnConfirmPassword.performClick()
                return true
            }
        }
        return false
    }

    override fun setState(state: PasswordPromptState, error: ErrorData?) {
        when (state) {
            PasswordPromptState.SUCCESS -> {
                // Logged before the activity check, so the action is recorded even if the fragment
                // is already detached.
                logAction("Pass")
                val activity = activity ?: return
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                // The keyboard is hidden before finish, using the field's window token.
                imm?.hideSoftInputFromWindow(edtPassword.windowToken, 0)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            PasswordPromptState.ERROR_WRONG_PASSWORD -> {
                logAction("WrongPassword")
                val message = getString(R.string.profile_settings_password_wrong)
                txtInputPassword.error = message
                // error may be null, in which case the tracked error code is null.
                trackServerValidationError(message, error)
            }
            PasswordPromptState.ERROR_GENERIC -> {
                val message = getString(R.string.default_error_string)
                txtInputPassword.error = message
                trackServerValidationError(message, error)
            }
            PasswordPromptState.ERROR_LOGGED_OUT -> {
                logger.warn("Signed out while verifying password")
                // Finishes without setting a result, so the caller gets Android's default
                // RESULT_CANCELED.
                activity?.finish()
            }
            // These states need no UI change here.
            PasswordPromptState.LOADING, PasswordPromptState.NONE -> { /* ignore */
            }
        }
    }

    /**
     * Reports the displayed message and the mapped error code, if any, under the password field
     * and password-prompt screen.
     */
    private fun trackServerValidationError(message: String?, error: ErrorData?) {
        analytics.log(
            navEventFactory.validationFormError(
                name,
                ValidationSide.SERVER_VALIDATION,
                ProfileField.PASSWORD,
                ProfileScreen.PASSWORD_PROMPT,
                message,
                error?.code
            )
        )
    }

    companion object {
        private val logger = AppLogger("ProfileSettingsPasswordPromptLeanbackFragment")
        fun create(): PasswordPromptFragment = PasswordPromptFragment()
    }
}
