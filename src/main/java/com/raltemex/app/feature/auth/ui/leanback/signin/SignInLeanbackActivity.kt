/*
 * Shows a TV sign-in screen that switches between a QR code and a one-time web code, with a button
 * that hands off to email sign-in. The view model drives the screen: onResume asks it for a code,
 * onPause tells it the view stopped, and renderMode draws each SignInMode it supplies. The email
 * flow's result code is passed back as this activity's own result. A successful sign-in reported
 * through showErrorCode is logged with the method in use before the base class handles it.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.raltemex.app.R
import com.raltemex.app.config.GlideRequestManagerProvider
import com.raltemex.app.databinding.LeanbackSignInCodeAuthenticationBinding
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.EmailSignInActivity
import com.raltemex.app.feature.error.leanback.ErrorActivity
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.viewmodel.FinishableViewModelActivity
import dagger.android.AndroidInjection

class SignInLeanbackActivity : FinishableViewModelActivity<SignInCodeViewModel>(), SignInView {

    override val name: String
        get() = "SignIn"

    override fun getViewModelClass(): Class<SignInCodeViewModel> = SignInCodeViewModel::class.java

    private lateinit var binding: LeanbackSignInCodeAuthenticationBinding

    lateinit var analyticsGovernor: AbTestsProvider

    /**
     * The activity is injected before super.onCreate, following the dagger.android pattern.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = LeanbackSignInCodeAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // registerForActivityResult has to be called during onCreate, before the activity starts.
        // The callback copies the email flow's result code to this activity. Only RESULT_OK closes
        // this screen, so a cancelled email sign-in returns the user to the QR or web code screen.
        val signedInResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setResult(it.resultCode)
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

        binding.buttonEmail.setOnSingleClickListener {
            logAction("SignInButtonEmail")
            signedInResult.launch(EmailSignInActivity.newIntent(this))
        }

        binding.buttonOtherMethod.setOnSingleClickListener {
            // The mode is toggled first and then read back, so the logged event names the method
            // just switched to. If the view model still reports Idle, nothing is logged.
            viewModel.toggleMode()
            when (val mode = viewModel.getCurrentMode()) {
                is SignInMode.QrCode -> logAction("SignInButtonQr")
                is SignInMode.WebCode -> logAction("SignInButtonWebcode")
                SignInMode.Idle -> {}
            }
        }
    }

    override fun renderMode(mode: SignInMode) {
        when (mode) {
            // While no code is available, both code views use isInvisible so they keep their
            // layout space, the progress bar shows, and the toggle is disabled so the user cannot
            // switch modes.
            SignInMode.Idle -> {
                binding.run {
                    qrCode.isInvisible = true
                    code.isInvisible = true
                    progressBar.isVisible = true
                    buttonOtherMethod.isEnabled = false
                }
                updateModeContent(mode)
            }
            is SignInMode.QrCode -> {
                // The texts are set before the image starts loading. Glide fills the image view
                // asynchronously from the URL. Focus moves to the toggle so the D-pad lands on an
                // enabled control.
                updateModeContent(mode)
                GlideRequestManagerProvider.getRequestManager(this).load(mode.qrCodeImageUrl)
                    .into(binding.qrCode)
                binding.run {
                    qrCode.isVisible = true
                    code.isInvisible = true
                    progressBar.isGone = true
                    buttonOtherMethod.isEnabled = true
                    buttonOtherMethod.requestFocus()
                }
            }
            is SignInMode.WebCode -> {
                updateModeContent(mode)
                binding.run {
                    // The web code is shown as plain text. The progress bar uses isGone, so it
                    // collapses instead of keeping its space.
                    code.text = mode.code
                    qrCode.isInvisible = true
                    code.isVisible = true
                    progressBar.isGone = true
                    buttonOtherMethod.isEnabled = true
                    buttonOtherMethod.requestFocus()
                }
            }
        }
    }

    private fun updateModeContent(mode: SignInMode) {
        when (mode) {
            // Idle shares the QR texts, so the loading screen already describes the QR steps. Each
            // branch labels the toggle with the other method: in QR mode it offers the web code
            // and shows the web code icon.
            SignInMode.Idle, is SignInMode.QrCode -> {
                binding.title.setText(R.string.sign_in_qr_title)
                binding.description1.setText(R.string.sign_in_step1_qr)
                binding.description2.setText(R.string.sign_in_step2_qr)
                binding.description3.setText(R.string.sign_in_step3_qr)
                binding.icon1.setImageResource(R.drawable.ic_qr_step1)
                binding.icon2.setImageResource(R.drawable.ic_qr_step2)
                binding.icon3.setImageResource(R.drawable.ic_qr_step3)
                binding.buttonOtherMethod.setText(R.string.sign_in_one_time_webcode_button)
                binding.buttonOtherMethod.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_ds_webcode, 0, 0, 0)
            }
            is SignInMode.WebCode -> {
                binding.title.setText(R.string.sign_in_webcode_title)
                // Only step one of the web code text is parsed as HTML in legacy mode, so markup
                // in that string renders as formatting.
                binding.description1.text = HtmlCompat.fromHtml(getString(R.string.sign_in_step1_webcode), HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.description2.setText(R.string.sign_in_step2_webcode)
                binding.description3.setText(R.string.sign_in_step3_webcode)
                binding.icon1.setImageResource(R.drawable.ic_webcode_step1)
                binding.icon2.setImageResource(R.drawable.ic_webcode_step2)
                binding.icon3.setImageResource(R.drawable.ic_webcode_step3)
                binding.buttonOtherMethod.setText(R.string.sign_in_qr_button)
                binding.buttonOtherMethod.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_ds_qr_code, 0, 0, 0)
            }
        }
    }

    /**
     * A generic error screen opens, then this activity finishes with RESULT_CANCELED so the caller
     * sees that sign-in did not succeed.
     */
    override fun showError() {
        val errorIntent = ErrorActivity.createMessageIntent(this, getString(R.string.default_error_string))
        startActivity(errorIntent)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showErrorCode(errorCode: Int) {
        // Only RESULT_OK is logged, tagged with the current mode. The base handling runs afterward
        // for every code.
        if (errorCode == Activity.RESULT_OK) {
            val mode = viewModel.getCurrentMode()
            if (mode != SignInMode.Idle) {
                when (mode) {
                    is SignInMode.QrCode -> logBehavior("SignInSuccessQr")
                    is SignInMode.WebCode -> logBehavior("SignInSuccessWebcode")
                    else -> {} // won't happen, we don't log anything
                }
            }
        }
        super.showErrorCode(errorCode)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume. Each resume requests a fresh code, for example after returning from
        // a cancelled email sign-in.
        viewModel.onViewStopped()
    }

    override fun onResume() {
        super.onResume()
        viewModel.requestSignInCode()
    }

    companion object {
        /**
         * SignInIntentRouter uses this builder when email sign-in is disabled.
         */
        fun createIntent(context: Context) = Intent(context, SignInLeanbackActivity::class.java)
    }
}
