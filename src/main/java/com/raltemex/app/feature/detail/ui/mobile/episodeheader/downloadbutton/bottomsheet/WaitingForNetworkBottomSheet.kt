/*
 * Shows a bottom sheet telling the user a download is waiting for a network connection. It has a
 * single cancel-labelled primary button and a close button, and it takes no arguments. It reuses
 * the layout binding of the mobile-data sheet and hides that layout's secondary button. onAttach
 * injects dependencies and builds the analytics tracker that later callbacks use. The primary
 * button logs an action and hands Unit to the base class's deliverResult, while closing only
 * dismisses.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.raltemex.app.R
import com.raltemex.app.databinding.ViewDownloadPausedBottomSheetBinding
import com.raltemex.app.feature.analytics.DialogAnalytics
import com.raltemex.app.feature.ui.mobile.RxShowmaxBottomSheetDialogFragment
import com.raltemex.app.util.fragmentViewBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WaitingForNetworkBottomSheet : RxShowmaxBottomSheetDialogFragment<Unit>() {

    private var binding: ViewDownloadPausedBottomSheetBinding by fragmentViewBinding()

    @Inject
    lateinit var sheetAnalyticsFactory: DialogAnalytics.DialogAnalyticsFactory
    private lateinit var sheetAnalytics: DialogAnalytics

    /**
     * Called when we attach the dialog to the activity
     */
    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach, following the dagger-android pattern, and precedes
        // the use of sheetAnalyticsFactory on the next lines.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        sheetAnalytics = sheetAnalyticsFactory.create(screenName, "WaitingForNetworkDialog")
        sheetAnalytics.trackBehavior("Appears")
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewDownloadPausedBottomSheetBinding.inflate(inflater, parent, false)
        return binding.root
    }

    /**
     * Called after creation of the view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.bottom_sheet_download_waiting_for_network_title)
        binding.description.setText(R.string.bottom_sheet_download_waiting_for_network_message)
        binding.primaryButton.setText(R.string.downloads_dialog_cancel_action)
        // This sheet has no use for the shared layout's secondary button, so it is hidden outright
        // and never gets a listener.
        binding.btnSecondary.isGone = true
        binding.primaryButton.setOnClickListener { onPrimaryActionClicked(it) }
        // Close dismisses without delivering a result, so callers see nothing from it beyond the
        // dismissal logged in onDismiss.
        binding.closeButton.setOnClickListener { onDismissClicked(it) }
    }

    /**
     * Primary action button row clicked.
     * @param view - clicked view.
     */
    private fun onPrimaryActionClicked(view: View) {
        sheetAnalytics.trackAction("DownloadSettings")
        // Unit carries no data; receiving it is the caller's only signal that the primary button
        // was pressed.
        deliverResult(Unit)
    }

    /**
     * Close sheet button clicked.
     * @param view - clicked view.
     */
    private fun onDismissClicked(view: View) {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Logged for every dismissal, whether from the close button or any other route.
        sheetAnalytics.trackAction("Dismiss")
    }

    /**
     * Companion object with factory function
     */
    companion object {

        fun newInstance(): WaitingForNetworkBottomSheet =
            WaitingForNetworkBottomSheet()
    }
}
