/*
 * Renders one download row: thumbnail, title, size, episode count or duration, a status line with
 * an optional icon, a download animation and, for assets that are not series, a watched-progress
 * bar. setData binds the fixed fields and the state it was given, so the row is complete before
 * any subscription runs. When visibilityTracker calls onAttached, live download state and watched
 * progress are observed; each state emission replaces the stored download and redraws through
 * bindDownloadState. Click handlers read the stored download only when tapped, so they see the
 * newest state.
 */
package com.raltemex.app.feature.downloads

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.raltemex.app.R
import com.raltemex.app.databinding.DownloadItemViewBinding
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
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.ObserveDownloadStateUseCase
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.download.downloader.DownloadFilePauseReason
import com.raltemex.lib.epoxy.EpoxyAttachHelper
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setInvisible
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Item view for one download. Subscriptions run only between onAttached and onDetached, and onAttached
 * requires setData to have been called first.
 */
class DownloadView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs), EpoxyAttachHelper.Listener {

  @Inject
  internal lateinit var observeDownloadStateUseCase: ObserveDownloadStateUseCase
  @Inject
  internal lateinit var schedulers: AppSchedulers
  @Inject
  internal lateinit var recentlyWatched: RecentlyWatchedModel

  /**
   * clear() disposes the subscriptions but leaves the container usable, so a later onAttached can
   * add new ones after onDetached.
   */
  private val disposables = CompositeDisposable()

  /**
   * Set by setData, replaced by a copy with the new state on each emission, and set to null by
   * clearDownload.
   */
  private var download: UiDownload? = null

  private val binding = DownloadItemViewBinding.inflate(LayoutInflater.from(context), this)

  /**
   * One drawable per view, reused across rebinds; bindDownloadState switches it between
   * processing, progress, paused and reset.
   */
  private val downloadDrawable = ProgressDrawable(context)
  /**
   * Drives onAttached and onDetached from the window attach, detach and visibility events
   * forwarded below.
   */
  private val visibilityTracker = EpoxyAttachHelper(this)

  init {
    // Injection runs in init, so the lateinit fields are set before onAttached can read them.
    ViewInjector.factory.fromView(this).injectDownload(this)
    binding.downloadAnimation.setImageDrawable(downloadDrawable)
  }

  fun clearDownload() {
    download = null
  }

  /**
   * The handler is captured once, but download is read at tap time. After clearDownload, or with a
   * null handler, a tap does nothing.
   */
  fun setOnDownloadClickListener(h : ((UiDownload) -> Unit)?) {
    setOnSingleClickListener {
      download?.let { h?.invoke(it) }
    }
  }

  /**
   * The trash button is shown only while managing (see setIsManaging); like the row click, it does
   * nothing while download is null.
   */
  fun setOnTrashClickListener(h : ((UiDownload) -> Unit)?) {
    binding.trash.setOnSingleClickListener {
      download?.let { h?.invoke(it) }
    }
  }

  /**
   * Returns true even when action is null, so every long press is consumed.
   */
  fun setOnLongClickAction(action: (() -> Unit)?) {
    setOnLongClickListener {
      action?.invoke()
      true
    }
  }

  override fun onAttached() {
    // download must be non-null here or !! throws, so setData has to run before the view becomes
    // visible. The local snapshot is captured, and each emission copies it with only the state
    // changed.
    download!!.let { download ->
      observeDownloadStateUseCase.observeDownloadState(assetId = download.assetId)
          .observeOn(schedulers.ui3())
          .subscribeOn(schedulers.sharedBg())
          .subscribe(
              { downloadState ->
                this.download = download.copy(state = downloadState)
                // Runs on the scheduler passed to observeOn, and redraws status and animation for
                // the new state.
                bindDownloadState(downloadState)
              },
              { LOG.errorWithThrowable("Error while observing download state", it) },
          )
          .addTo(disposables)

      // Series rows never observe watched progress, so their bar stays hidden as setData left it.
      if (download.assetType != AssetType.TV_SERIES) {
        // Show how much of the asset has already been watched
        recentlyWatched.observeEntry(download.assetId)
            .subscribeOn(schedulers.sharedBg())
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onError = { LOG.debug("failed to observe recently watched state ${download.downloadId}") },
                onNext = { entry ->
                  val percentage = entry.progressPercent
                  if (percentage > 0) {
                    // The value is scaled by 100 and rounded, so 0.374 sets the bar to 37.
                    binding.progress.setProgress((percentage * 100).roundToInt())
                    binding.progress.setVisible(true)
                  } else {
                    // Zero or negative progress hides the bar, and so do later emissions that drop
                    // to zero.
                    binding.progress.setVisible(false)
                  }
                },
            )
            .addTo(disposables)
      }
    }
  }

  override fun onDetached() {
    // Cancels both subscriptions, so a row that is not visible stops reacting to state changes.
    disposables.clear()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    visibilityTracker.attachIfVisible()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    visibilityTracker.detach()
  }

  /**
   * Window attach, detach and visibility changes are forwarded so visibilityTracker can decide
   * when onAttached and onDetached run.
   */
  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    visibilityTracker.onWindowVisibilityChanged(visibility)
  }

  /**
   * Binding the passed state here shows a status at once, before the subscription from onAttached
   * emits.
   */
  fun setData(download: UiDownload) {
    this.download = download
    val imageUrl = when (download.assetType) {
      // Series prefer the series image and fall back to imageUrl when it is null.
      AssetType.TV_SERIES -> download.imageTvSeriesUrl ?: download.imageUrl
      else -> download.imageUrl
    }
    ImageLoadTask.load(this, binding.image, ImageRequest.Builder().link(imageUrl).build())
    binding.title.text = download.title
    binding.size.text = download.size
    binding.info.text =
        if (download.assetType == AssetType.TV_SERIES) {
          // A null count is shown as 0 and also selects the plural form for 0.
          val episodeCount = download.episodeCount ?: 0
          context.resources.getQuantityString(R.plurals.downloads_episode_count, episodeCount, episodeCount)
        } else {
          download.duration
        }
    // This resets any watched progress left on a recycled view. onAttached shows it again if
    // progress is above zero.
    binding.progress.setVisible(false)
    bindDownloadState(download.state)
  }

  /**
   * download is read for the arrow, so call this after setData; with no download the arrow stays
   * invisible. setInvisible keeps the arrow's space, so the layout does not shift.
   */
  fun setIsManaging(isManaging: Boolean) {
    binding.trash.isVisible = isManaging
    when (!isManaging && download?.assetType == AssetType.TV_SERIES) {
      true -> binding.arrow.setVisible()
      false -> binding.arrow.setInvisible()
    }
  }

  /**
   * Two independent steps: first the status icon and tint, then the animation and pause icon.
   */
  private fun bindDownloadState(downloadState: DownloadState) {
    binding.status.text = downloadState.statusText
    val (icon, color) =
        when {
          downloadState is ExpiredState -> {
            R.drawable.ic_ds_timeclock to ContextCompat.getColor(context, R.color.atom_color_system_orange_basic)
          }
          downloadState is FailedState || downloadState is RecoverableState -> {
            R.drawable.ic_ds_alert to ContextCompat.getColor(context, R.color.atom_color_system_red_basic)
          }
          else -> 0 to 0
        }
    binding.status.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    TextViewCompat.setCompoundDrawableTintList(binding.status, ColorStateList.valueOf(color))

    // A state that matches no branch leaves the animation and pause icon as the previous bind set
    // them.
    when {
      downloadState is QueuedState ||
          downloadState is ProcessingState ||
          downloadState is VerifyingState ||
          downloadState is DeletingState -> {
        downloadDrawable.startProcessing()
        binding.downloadAnimation.setVisible()
        binding.downloadPauseIcon.setGone()
      }
      downloadState is InProgressState -> {
        downloadDrawable.setProgress(downloadState.progressPercentage)
        binding.downloadAnimation.setVisible()
        binding.downloadPauseIcon.setGone()
      }
      downloadState is PausedState -> {
        // Pauses where the download waits on retry, network or Wi-Fi keep the processing animation
        // without the pause icon. Any other reason freezes the drawable and shows the pause icon.
        when (downloadState.pauseReasonType) {
          DownloadFilePauseReason.WAITING_TO_RETRY,
          DownloadFilePauseReason.WAITING_FOR_NETWORK,
          DownloadFilePauseReason.QUEUED_FOR_WIFI -> {
            downloadDrawable.startProcessing()
            binding.downloadAnimation.setVisible()
            binding.downloadPauseIcon.setGone()
          }
          else -> {
            downloadDrawable.pause()
            binding.downloadAnimation.setVisible()
            binding.downloadPauseIcon.setVisible()
          }
        }
      }
      // These states have no running download, so the drawable is reset and both indicators are
      // hidden.
      downloadState is DownloadableState ||
          downloadState is ExpiredState ||
          downloadState is FailedState ||
          downloadState is ReadyState ||
          downloadState is RecoverableState -> {
        downloadDrawable.reset()
        binding.downloadAnimation.setGone()
        binding.downloadPauseIcon.setGone()
      }
    }
  }

  companion object {
    private val LOG = AppLogger("DownloadView")
  }
}
