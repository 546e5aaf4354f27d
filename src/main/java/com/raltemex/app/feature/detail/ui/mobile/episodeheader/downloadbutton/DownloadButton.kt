/*
 * A Material button that shows an asset's download status and forwards taps to a view model. It
 * stacks a progress drawable over its own background and maps each download state to an icon, a
 * tint and a progress mode. setAsset drops the previous view model, resets the button to its
 * downloadable look and, for a non-null asset, builds a new view model. That view model's callback
 * repaints the button and then notifies the state listener. Both listeners are plain fields read
 * when a tap or a state change happens, so they may be set before or after setAsset.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.raltemex.app.R
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.drawable.ProgressDrawable
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DeletingState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadableState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ExpiredState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.FailedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.InProgressState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.PausedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ProcessingState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.QueuedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ReadyState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.RecoverableState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.VerifyingState
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.analytics.constant.ActionSource
import com.raltemex.lib.download.downloader.DownloadFilePauseReason
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.dpToPx
import com.raltemex.lib.utils.getActivityContext
import com.raltemex.lib.utils.setOnSingleClickListener

class DownloadButton constructor(context: Context, attrs: AttributeSet) :
    MaterialButton(context, attrs) {

    /**
     * Filled by the injector in init and read only in setAsset.
     */
    lateinit var viewModelFactory: DownloadButtonViewModel.Factory
    private var downloadStateListener: ((state: DownloadState) -> Unit)? = null

    private var downloadClickListener: ((btnState: String) -> Unit)? = null

    private val progressDrawable: ProgressDrawable

    private var viewModel: DownloadButtonViewModel? = null

    /**
     * Starts at 24dp and is replaced by readIconSize at the end of init.
     */
    private var iconSize = 24.dpToPx(this.context).toInt()
    /**
     * Icon shown for a paused download whose pause reason is not one of the waiting reasons.
     */
    private var progressIconRes = R.drawable.ic_ds_pause

    init {
        // Injection must run first, since viewModelFactory is lateinit and setAsset needs it.
        ViewInjector.factory.forView(this).injectDownloadButton(this)
        progressDrawable = ProgressDrawable(this.context)
        // LayerDrawable draws its layers in array order, so the progress drawable paints on top of
        // the button's original background.
        background = LayerDrawable(arrayOf(background, progressDrawable))

        setOnSingleClickListener {
            // Until setAsset has produced a view model, taps do nothing. The click listener is
            // passed on each tap, so a later setDownloadClickListener takes effect at once.
            viewModel?.refresh(downloadClickListener)
        }
        setDefaultState()
        readIconSize(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun readIconSize(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialButton)
        // Reads the MaterialButton styleable entry at index 13 as a pixel size, falling back to
        // 24dp when the attribute is not set.
        iconSize = typedArray.getDimensionPixelSize(
            13,
            24.dpToPx(context).toInt()
        )
        typedArray.recycle()
    }

    private fun setDefaultState() {
        val state = DownloadableState(
            resources.getString(R.string.detail_action_download)
        )
        applyDownloadState(state)
    }

    /**
     * Busy states clear the icon so that only the progress animation shows. Finished or idle
     * states set an icon and reset the drawable.
     */
    private fun applyDownloadState(state: DownloadState) {
        when (state) {
            is DownloadableState -> {
                setIconResource(R.drawable.ic_ds_download)
                setIconTintResource(R.color.atom_color_b_w_white)
                setIconSize(iconSize)
                progressDrawable.reset()
            }

            is QueuedState, is ProcessingState,
            is VerifyingState,
            is DeletingState -> {
                icon = null
                progressDrawable.startProcessing()
            }

            is InProgressState -> {
                icon = null
                // The percentage is handed straight to the drawable without clamping here.
                progressDrawable.setProgress(state.progressPercentage)
            }

            is PausedState -> {
                // Pauses caused by waiting to retry, waiting for a network or waiting for Wi-Fi
                // look like ongoing processing. Any other reason shows the pause icon and freezes
                // the drawable.
                when (state.pauseReasonType) {
                    DownloadFilePauseReason.WAITING_TO_RETRY, DownloadFilePauseReason.WAITING_FOR_NETWORK, DownloadFilePauseReason.QUEUED_FOR_WIFI -> {
                        icon = null
                        progressDrawable.startProcessing()
                    }

                    else -> {
                        setIconResource(progressIconRes)
                        setIconTintResource(R.color.atom_color_b_w_white)
                        // This branch uses a fixed 24dp size rather than iconSize.
                        setIconSize(24.dpToPx(context).toInt())
                        progressDrawable.pause()
                    }
                }
            }

            is ReadyState -> {
                setIconResource(R.drawable.ic_ds_downloaded)
                setIconTintResource(R.color.atom_color_b_w_white)
                setIconSize(iconSize)
                progressDrawable.reset()
            }

            // Handling these two types together, because we are falling back to same button icon
            is RecoverableState, is FailedState -> {
                setIconResource(R.drawable.ic_ds_alert)
                setIconTintResource(R.color.atom_color_system_red_basic)
                setIconSize(iconSize)
                progressDrawable.reset()
            }

            is ExpiredState -> {
                setIconResource(R.drawable.ic_ds_timeclock)
                setIconTintResource(R.color.atom_color_system_orange_basic)
                setIconSize(iconSize)
                progressDrawable.reset()
            }
        }
    }

    fun setAsset(network: AssetNetwork?) {
        // The old view model is disposed before the button is reset. The reset clears any icon or
        // progress left over from the previous asset.
        viewModel?.dispose()
        setDefaultState()

        if (network != null) {
            // create may return null, leaving viewModel null. In that case observe is never called
            // and taps are ignored.
            viewModel = viewModelFactory.create(
                asset = network,
                activity = getActivityContext() as AppCompatActivity,
                actionSource = if (network.type == AssetType.EPISODE) {
                    ActionSource.LIST_OF_EPISODES
                } else {
                    ActionSource.PRIMARY_ACTION_BUTTON
                },
                callback = object : DownloadButtonViewModel.DownloadStateCallback {
                    override fun onStateChanged(state: DownloadState) {
                        // The button is repainted before the external listener runs, so the
                        // listener sees the updated appearance.
                        applyDownloadState(state)
                        downloadStateListener?.invoke(state)
                    }
                }
            )?.apply { observe() }
        }
    }

    fun setDownloadClickListener(listener: ((btnState: String) -> Unit)?) {
        downloadClickListener = listener
    }

    fun setDownloadStateListener(listener: ((state: DownloadState) -> Unit)?) {
        downloadStateListener = listener
    }
}
