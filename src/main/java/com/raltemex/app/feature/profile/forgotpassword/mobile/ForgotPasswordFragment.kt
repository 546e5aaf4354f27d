/*
 * Shows the forgot-password screen: an email field, a confirm button with an inline progress bar,
 * and a close icon. Each text change is forwarded to ForgotPasswordViewModel, which enables or
 * disables confirm. Tapping confirm, or pressing the keyboard's Done key while confirm is enabled,
 * starts the reset request. The view model answers through ForgotPasswordView, and showLoadState
 * maps each ProfileState to a busy button, an error dialog, a success dialog or the idle UI. The
 * three view fields are bound in onCreateView, and every later callback depends on them being set.
 */
package com.raltemex.app.feature.profile.forgotpassword.mobile

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import com.raltemex.app.R
import com.raltemex.app.feature.feedback.ErrorUiHandler
import com.raltemex.app.feature.profile.ProfileState
import com.raltemex.lib.analytics.constant.ProfileField
import com.raltemex.lib.analytics.constant.ProfileScreen
import com.raltemex.lib.analytics.constant.ValidationSide
import com.raltemex.lib.dialog.DialogBuilder
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.utils.disableEachVisibleChildView
import com.raltemex.lib.utils.enableEachVisibleChildView
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ForgotPasswordFragment : ViewModelFragment<ForgotPasswordViewModel>(),
    ForgotPasswordView {

    companion object {
        fun newInstance() = ForgotPasswordFragment()
    }

    /**
     * Screen name passed to the validation-error analytics event in showError.
     */
    override val name: String
        get() = "ForgotPassword"

    override fun getViewModelClass(): Class<ForgotPasswordViewModel> = ForgotPasswordViewModel::class.java

    @Inject lateinit var baseDialogBuilderFactory: DialogBuilder.BuilderFactory
    @Inject lateinit var errorUiHandler: ErrorUiHandler
    @Inject lateinit var errorCodeMapper: ErrorMapper

    /**
     * Bound in onCreateView, so reading these before the layout is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var btnConfirmEmail: Button
    private lateinit var edtEmail: EditText
    private lateinit var btnConfirmEmailProgress: ProgressBar

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, the order AndroidSupportInjection expects for
        // fragments, so the injected fields are ready before any later lifecycle code.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forgot_password_mobile, container, false)
            .apply {
                btnConfirmEmail = findViewById(R.id.btnConfirmEmail)
                edtEmail = findViewById(R.id.edtEmail)
                btnConfirmEmailProgress = findViewById(R.id.btnConfirmEmailProgress)

                // Confirm takes no argument, because the view model submits the email it already
                // stored from the text watcher rather than reading the field.
                btnConfirmEmail.setOnSingleClickListener { viewModel.onConfirmClicked() }
                // Close pops this fragment and then hides the keyboard using the email field's
                // window token. The safe cast means a missing activity just skips the hiding.
                findViewById<ImageView>(R.id.icClose).setOnSingleClickListener {
                    parentFragmentManager.popBackStack()

                    (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        ?.hideSoftInputFromWindow(edtEmail.windowToken, 0)
                }
                // Only afterTextChanged is used. It fires for user edits and also for setText in
                // setEmail, so restored text is revalidated as well.
                edtEmail.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        viewModel.onEmailChanged(editable.toString())
                    }

                    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
                })
                // Done follows the same path as tapping confirm, but only while confirm is
                // enabled. Returning true consumes the action, and false leaves it to the default
                // handling.
                edtEmail.setOnEditorActionListener { _, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            if (btnConfirmEmail.isEnabled) {
                                btnConfirmEmail.performClick()
                                true
                            } else false
                        }
                        else -> false
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Focuses the email field and asks for the keyboard implicitly as soon as the screen
        // opens.
        edtEmail.requestFocus()
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(edtEmail, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Empty marks an in-flight request and Loading the idle state, as the view model uses them.
     * For example, a tap sets Empty and calls showLoading, then success sets Content and shows the
     * dialog, and a reset returns to Loading, which calls hideLoading.
     */
    override fun showLoadState(state: ProfileState) {
        when (state) {
            ProfileState.Empty -> showLoading()
            is ProfileState.Error -> showError(state.throwable)
            ProfileState.Content -> showSuccessDialog()
            ProfileState.Loading -> hideLoading()
        }
    }

    private fun showError(throwable: Throwable) {
        activity?.let {
            // If the activity is finishing, nothing happens: no dialog, no unlock and no
            // analytics.
            if (!it.isFinishing) {
                errorUiHandler.showErrorDialog(it, throwable) {
                    // Resetting when the error dialog closes stops the next view attach from
                    // replaying the error.
                    viewModel.resetLoadState()
                }
                hideLoading()
                // The mapped code and message are logged as a server-side validation error on the
                // email field.
                val errorCode = errorCodeMapper.getFor(throwable)
                analytics.log(navEventFactory.validationFormError(name, ValidationSide.SERVER_VALIDATION, ProfileField.EMAIL, ProfileScreen.FORGOT_PASSWORD, errorCode.message, errorCode.code))
            }
        }
    }

    private fun showLoading() {
        view?.disableEachVisibleChildView(R.id.btnConfirmEmail)
        btnConfirmEmailProgress.setVisible()
        // The button becomes unclickable and textScaleX 0 squeezes its label to nothing, so only
        // the progress bar signals work.
        btnConfirmEmail.apply {
            isClickable = false
            textScaleX = 0f
        }
    }

    private fun hideLoading() {
        view?.enableEachVisibleChildView(R.id.btnConfirmEmail)
        btnConfirmEmailProgress.setGone()
        // Reverses every step of showLoading: the label returns at full width and the button is
        // clickable again.
        btnConfirmEmail.apply {
            isClickable = true
            textScaleX = 1f
        }
    }

    private fun showSuccessDialog() {
        activity?.let {
            if (!it.isFinishing) {
                // Both the OK listener and the dismiss listener reset the load state. Otherwise
                // Content would stay stored, and the next attach would show this dialog again.
                baseDialogBuilderFactory
                    .create(it, "ForgetPasswordSuccessDialog")
                    .setTitleRes(R.string.profile_forgot_password_success_title)
                    .setMessageRes(R.string.profile_forgot_password_success)
                    .setPositiveTextRes(android.R.string.ok)
                    .setPositiveListener { _, _ ->
                        viewModel.resetLoadState()
                        finish()
                    }
                    .setDismissListener { viewModel.resetLoadState() }
                    .build()
                    .show()
                // Unlocks the form as soon as the dialog is shown.
                hideLoading()
            }
        }
    }

    /**
     * setText triggers the text watcher, which also recomputes whether confirm is enabled.
     */
    override fun setEmail(email: String) {
        edtEmail.setText(email)
    }

    /**
     * Driven by validateEmail on each text change.
     */
    override fun setConfirmEnabled(isEnabled: Boolean) {
        btnConfirmEmail.isEnabled = isEnabled
    }
}
