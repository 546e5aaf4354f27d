/*
 * Shows a leanback email form for requesting a password reset and forwards user input to
 * ForgotPasswordViewModel, which answers through the ForgotPasswordView methods. Typing goes to
 * onEmailChanged, which toggles the confirm button, and the button or the keyboard's Done action
 * calls submitEmail. The view model then pushes ProfileState values into render: Empty shows
 * progress inside the button, Loading restores the idle form, Content opens a success dialog, and
 * Error opens an error dialog and logs analytics. The success dialog's OK and dismiss listeners
 * and the error dialog's callback all reset the view model's load state, so a reattached view does
 * not show the same result again.
 */
package com.raltemex.app.feature.profile.forgotpassword.leanback

import android.content.Context
import android.content.DialogInterface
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
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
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
		fun newInstance(): ForgotPasswordFragment = ForgotPasswordFragment()
	}

	@Suppress("SpellCheckingInspection")
	@Inject
	lateinit var baseDialogBuilderFactory: DialogBuilder.BuilderFactory
	@Inject
	lateinit var errorUiHandler: ErrorUiHandler
	@Inject
	lateinit var errorCodeMapper: ErrorMapper

	private lateinit var btnConfirmEmail: Button
	private lateinit var edtEmail: EditText
	private lateinit var btnConfirmEmailProgress: ProgressBar

	override fun getViewModelClass() = ForgotPasswordViewModel::class.java

	override val name = "ForgotPassword"

	override fun onAttach(context: Context) {
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}

	override fun onCreateView(inflater: LayoutInflater,
	                          container: ViewGroup?,
	                          savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_forgot_password_leanback, container, false)

		btnConfirmEmail = view.findViewById(R.id.btnConfirmEmail)
		edtEmail = view.findViewById(R.id.edtEmail)
		btnConfirmEmailProgress = view.findViewById(R.id.btnConfirmEmailProgress)

		btnConfirmEmail.setOnSingleClickListener {
			viewModel.submitEmail()
		}

		// Every edit reaches onEmailChanged, including the setText from showEmail, so the stored
		// email and the button's enabled state keep matching the field.
		edtEmail.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(editable: Editable?) {
				viewModel.onEmailChanged(editable.toString())
			}

			override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

			override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
		})

		edtEmail.setOnEditorActionListener { view, actionId, event ->
			onEditorAction(view, actionId, event)
		}

		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Focuses the email field and asks for the soft keyboard so the user can type right away.
		edtEmail.requestFocus()

		val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.showSoftInput(edtEmail, InputMethodManager.SHOW_IMPLICIT)
	}

	override fun showEmail(email: String) {
		edtEmail.setText(email)
	}

	override fun setSubmitEnabled(enabled: Boolean) {
		btnConfirmEmail.isEnabled = enabled
	}

	/**
	 * Empty means the request is in flight, Loading is the idle form restored after a reset,
	 * Content is a successful reset and Error is a failure that carries its throwable. The object
	 * states are compared by identity, and Error is matched with is because it is a class.
	 */
	override fun render(loadState: ProfileState) {
		if (loadState === ProfileState.Empty) {
			showLoading()
		} else if (loadState is ProfileState.Error) {
			showError(loadState.throwable)
		} else if (loadState === ProfileState.Content) {
			showSuccessDialog()
		} else if (loadState === ProfileState.Loading) {
			hideLoading()
		}
	}

	private fun showLoading() {
		view?.disableEachVisibleChildView(R.id.btnConfirmEmail)
		btnConfirmEmailProgress.setVisible()
		// Stops repeated submissions while the request is in flight.
		btnConfirmEmail.isClickable = false
		// A text scale of zero squashes the label to no width, so only the progress bar shows on
		// the button. hideLoading sets the scale back to 1.
		btnConfirmEmail.textScaleX = 0.0f
	}

	private fun hideLoading() {
		view?.enableEachVisibleChildView(R.id.btnConfirmEmail)
		btnConfirmEmailProgress.setGone()
		btnConfirmEmail.isClickable = true
		btnConfirmEmail.textScaleX = 1f
	}

	private fun showSuccessDialog() {
		// hideLoading sits inside this block, so it runs only when the activity exists and is not
		// finishing.
		activity?.takeIf { !it.isFinishing }?.let {
			baseDialogBuilderFactory.create(it, "ForgetPasswordSuccessDialog")
					.setTitleRes(R.string.profile_forgot_password_success_title)
					.setMessageRes(R.string.profile_forgot_password_success)
					.setPositiveTextRes(android.R.string.ok)
					.setPositiveListener({ di: DialogInterface, which: Int ->
						onSuccessDialogOk(di, which)
					})
					.setDismissListener({ di: DialogInterface ->
						onSuccessDialogDismiss(di)
					})
					.build()
					.show()
			hideLoading()
		}
	}

	private fun showError(e: Throwable) {
		activity?.takeIf { !it.isFinishing }?.let { nonNullActivity ->
			errorUiHandler.showErrorDialog(nonNullActivity, e) {
				// Puts the load state back to Loading, so a later reattach renders the idle form
				// and does not repeat this error.
				viewModel.resetLoadState()
			}
			hideLoading()
			// Report the server validation error to analytics
			val error = errorCodeMapper.getFor(e)
			analytics.log(navEventFactory.validationFormError(
					screen = name,
					errorType = ValidationSide.SERVER_VALIDATION,
					field = ProfileField.EMAIL,
					formType = ProfileScreen.FORGOT_PASSWORD,
					message = error.message,
					reason = error.code
			))
		}
	}

	private fun onSuccessDialogOk(di: DialogInterface, which: Int) {
		// Resets before finishing, so the stored Content state cannot reopen the dialog.
		viewModel.resetLoadState()
		finish()
	}

	private fun onSuccessDialogDismiss(di: DialogInterface) {
		viewModel.resetLoadState()
	}

	private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
		// Only the Done action is handled, and only while the button is enabled. Returning false
		// leaves other actions, and Done with an invalid email, to the default handling.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			if (btnConfirmEmail.isEnabled) {
				btnConfirmEmail.performClick()
				return true
			}
		}
		return false
	}
}
