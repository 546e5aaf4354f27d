/*
 * Shows three step descriptions built from HTML-formatted string resources and offers two buttons.
 * Each button records a screen-behavior event only when label is non-null, then finishes. The
 * sign-in button also sets result code 1089 so the launching screen can continue to sign-in.
 */
package com.raltemex.app.feature.auth.ui.leanback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.text.HtmlCompat
import com.raltemex.app.R
import com.raltemex.app.databinding.LeanbackSignupBinding
import com.raltemex.app.feature.base.leanback.BaseLeanbackActivity
import com.raltemex.lib.utils.setOnSingleClickListener
import dagger.android.AndroidInjection

/**
 * The instruction screen for account sign up displayed on Android TV.
 */
class SignUpLeanbackActivity : BaseLeanbackActivity() {

    private lateinit var binding: LeanbackSignupBinding

    override val name = "SignUp"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, following the dagger.android order, so injected fields
        // are set before base-class setup runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = LeanbackSignupBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // FROM_HTML_MODE_LEGACY turns the markup inside each string resource into styled text
        // instead of showing raw tags.
        binding.description1.text = HtmlCompat.fromHtml(getString(R.string.sign_up_step1_description), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.description2.text = HtmlCompat.fromHtml(getString(R.string.sign_up_step2_description), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.description3.text = HtmlCompat.fromHtml(getString(R.string.sign_up_step3_description), HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.buttonReturn.setOnSingleClickListener {
            // A null label only skips tracking; finish still runs.
            label?.let { genericAnalyticsHelper.trackScreenBehavior(it, "Return") }
            finish()
        }
        binding.buttonSignin.setOnSingleClickListener {
            label?.let { genericAnalyticsHelper.trackScreenBehavior(it, "GoToSignIn") }
            // Result code telling the caller to continue with sign-in
            setResult(1089)
            finish()
        }
    }

    companion object {
        /**
         * The intent carries no extras; the 1089 result reaches the caller only if it starts this
         * intent for a result.
         */
        fun createIntent(context: Context): Intent = Intent(context, SignUpLeanbackActivity::class.java)
    }
}
