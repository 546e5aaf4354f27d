/*
 * Shows a bottom sheet saying a download cannot run on mobile data. It offers a settings button,
 * plus a cancel button only when the download is already queued. Instances come from newInstance,
 * which stores the queued flag in the arguments that onViewCreated reads back. onAttach injects
 * dependencies and builds the analytics tracker before the click and dismiss handlers use it. Each
 * action button logs an action and then passes a QueuedForWifiAction value to the base class's
 * deliverResult.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.raltemex.app.R
import com.raltemex.app.databinding.ViewDownloadPausedBottomSheetBinding
import com.raltemex.app.feature.analytics.DialogAnalytics
import com.raltemex.app.feature.ui.mobile.RxShowmaxBottomSheetDialogFragment
import com.raltemex.app.util.fragmentViewBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class QueuedForWifiBottomSheet : RxShowmaxBottomSheetDialogFragment<QueuedForWifiBottomSheet.QueuedForWifiAction>() {

    /**
     * PRIMARY_ACTION comes from the settings button and SECONDARY_ACTION from the cancel button,
     * which is shown only for queued downloads.
     */
    enum class QueuedForWifiAction {
        PRIMARY_ACTION, SECONDARY_ACTION
    }

    private var binding: ViewDownloadPausedBottomSheetBinding by fragmentViewBinding()

    @Inject
    lateinit var sheetAnalyticsFactory: DialogAnalytics.DialogAnalyticsFactory
    private lateinit var sheetAnalytics: DialogAnalytics

    /**
     * Called when we attach the dialog to the activity
     */
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as the dagger-android support pattern requires,
        // and before the factory is read on the following lines.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // sheetAnalytics is lateinit, and the click handlers and onDismiss all depend on it having
        // been set here.
        sheetAnalytics = sheetAnalyticsFactory.create(screenName, "MobileDataDownloadDialog")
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
        // requireArguments throws if the fragment was not made through newInstance; a Bundle
        // without the key reads as false, which hides the cancel button below.
        val isQueued = requireArguments().getBoolean(ARG_DOWNLOAD_QUEUED)
        binding.title.setText(R.string.bottom_sheet_download_disabled_data_title)
        binding.description.setText(R.string.bottom_sheet_download_disabled_data_message)
        binding.primaryButton.setText(R.string.bottom_sheet_download_go_to_settings)
        binding.btnSecondary.isVisible = isQueued
        binding.btnSecondary.setText(R.string.downloads_dialog_cancel_action)
        binding.primaryButton.setOnClickListener { onPrimaryActionClicked(it) }
        binding.btnSecondary.setOnClickListener { onSecondaryActionClicked(it) }
        // Close only dismisses and delivers no result, but the dismissal is still logged by
        // onDismiss.
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * Primary action button row clicked.
     * @param view - clicked view.
     */
    private fun onPrimaryActionClicked(view: View) {
        sheetAnalytics.trackAction("DownloadSettings")
        deliverResult(QueuedForWifiAction.PRIMARY_ACTION)
    }

    /**
     * Secondary action button row clicked.
     * @param view - clicked view.
     */
    private fun onSecondaryActionClicked(view: View) {
        sheetAnalytics.trackAction("Cancel")
        deliverResult(QueuedForWifiAction.SECONDARY_ACTION)
    }

    /**
     * Close button clicked.
     * @param view - clicked view.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whichever way it happens, so "Dismiss" is logged on top of any
        // "DownloadSettings" or "Cancel" action logged earlier.
        sheetAnalytics.trackAction("Dismiss")
    }

    /**
     * Companion object with constants and factory function
     */
    companion object {

        private const val ARG_DOWNLOAD_QUEUED = "arg_download_queued"

        /**
         * The only place that sets ARG_DOWNLOAD_QUEUED, which onViewCreated requires; passing
         * false produces a sheet with no cancel button.
         */
        fun newInstance(downloadQueued: Boolean): QueuedForWifiBottomSheet =
            QueuedForWifiBottomSheet().apply {
                arguments = bundleOf(ARG_DOWNLOAD_QUEUED to downloadQueued)
            }
    }
}
