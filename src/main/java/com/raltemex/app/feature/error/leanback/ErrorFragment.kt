/*
 * Shows a TV error screen with a title, a message, an optional code and one button whose label and
 * action depend on the host activity. newInstance packs the values into fragment arguments.
 * onCreateView inflates the binding, then onViewCreated reads the arguments, fills the views
 * through showError and wires the button. onStart moves focus to the button. showError uses the
 * binding, so it only works once onCreateView has run.
 */
package com.raltemex.app.feature.error.leanback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import com.raltemex.app.R
import com.raltemex.app.databinding.FragmentLbErrorBinding
import com.raltemex.app.feature.detail.ui.leanback.AssetDetailLeanbackActivity
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.base.BaseFragment
import com.raltemex.lib.utils.setOnSingleClickListener

class ErrorFragment : BaseFragment() {

    private val bindingDelegate = fragmentViewBinding<FragmentLbErrorBinding>()
    private var binding by bindingDelegate

    // Without a title the message is shown as the title and the message line is hidden.
    fun showError(title: String?, message: String, code: String?) {
        binding.title.text = if (title.isNullOrBlank()) message else title
        binding.message.visibility = when {
            title.isNullOrBlank() -> View.GONE
            else -> View.VISIBLE
        }
        binding.message.text = message
        binding.code.visibility = when {
            code.isNullOrBlank() -> View.GONE
            else -> View.VISIBLE
        }
        // The code line is filled even when hidden; the resource text is parsed as HTML after the
        // code is put in, so any markup in it is rendered.
        binding.code.text =
            HtmlCompat.fromHtml(resources.getString(R.string.lb_error_code, code), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLbErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Focus goes to the button so remote D-pad presses reach it without navigating first.
        binding.button.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing message throw IllegalArgumentException here.
        val bundle: Bundle = requireNotNull(arguments) { "bundle cannot be null" }
        showError(
            bundle.getString(ARG_TITLE),
            requireNotNull(bundle.getString(ARG_MESSAGE)),
            bundle.getString(ARG_CODE, null)
        )
        // Only these two hosts get a retry label, matching the click handler, where other hosts
        // finish the activity.
        binding.button.setText(if (activity is HomeActivity || activity is AssetDetailLeanbackActivity) R.string.btn_retry else R.string.dismiss_error)
        binding.button.setOnSingleClickListener {
            // The activity is read again at click time; if the fragment is detached it is null and
            // nothing happens.
            when (val activity = activity) {
                is HomeActivity -> activity.resetToContent()
                is AssetDetailLeanbackActivity -> activity.reload()
                else -> activity?.finish()
            }
        }
    }

    companion object {

        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_CODE = "ARG_CODE"

        @JvmStatic
        fun newInstance(title: String?, message: String, code: String?): ErrorFragment =
            ErrorFragment().apply {
                arguments = bundleOf().apply {
                    // Null title and code are left out of the bundle, so they read back as null.
                    title?.let { putString(ARG_TITLE, it) }
                    putString(ARG_MESSAGE, message)
                    code?.let { putString(ARG_CODE, it) }
                }
            }
    }
}
