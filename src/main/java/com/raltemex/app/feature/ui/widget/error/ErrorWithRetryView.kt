/*
 * Shows an error state with a title, a message, a retry button and an optional "or downloads"
 * link. The text depends on whether the error counts as offline and whether any playable download
 * exists. setError reads the mapper, feedback recipient and flag on the calling thread, then
 * checks for downloads on a background scheduler and updates the views on the UI scheduler. Each
 * lookup is held in a CompositeDisposable so that reset can cancel it and hide the downloads
 * option. The retry handler is attached separately through setOnRetryAction.
 */
package com.raltemex.app.feature.ui.widget.error

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.raltemex.app.R
import com.raltemex.app.databinding.ErrorWithRetryBinding
import com.raltemex.app.feature.downloads.DownloadsActivity
import com.raltemex.app.injection.component.ComponentHolder
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.feedback.FeedbackManager
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class ErrorWithRetryView(context: Context) : ConstraintLayout(context) {

  /**
   * Passing this as the parent attaches the inflated layout directly into this ConstraintLayout.
   */
  private val binding: ErrorWithRetryBinding = ErrorWithRetryBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Holds the downloads lookup started by each setError call; reset is the only place that clears
   * it.
   */
  private val disposables = CompositeDisposable()

  @Inject lateinit var schedulers: AppSchedulers
  @Inject lateinit var downloadsToolkit: DownloadsToolkit
  @Inject lateinit var feedbackManager: FeedbackManager
  @Inject lateinit var errorCodeMapper: ErrorMapper
  @Inject lateinit var abTestsProvider: AbTestsProvider

  var onDownloadsAction: (() -> Unit)? = null

  init {
    // Must run before setError, because reading the lateinit fields before injection throws
    // UninitializedPropertyAccessException.
    ComponentHolder.componentFor(this).injectError(this)

    // The optional callback runs first, and DownloadsActivity is started whether or not a callback
    // is set.
    binding.downloads.setOnSingleClickListener {
      onDownloadsAction?.invoke()

      DownloadsActivity.start(context)
    }
  }

  fun setError(throwable: Throwable) {
    // When true, the offline title and message are used instead of the generic error text.
    val isOfflineError = errorCodeMapper.canHandle(throwable)
    val supportEmail = feedbackManager.recipient
    // Read once per call so the success and error paths both use the same copy variant.
    val isMjCopy = abTestsProvider.isFlag119704
    // fromCallable defers the repository query until subscription on bg3, and results arrive on
    // ui3 so the views are only touched there.
    Single.fromCallable { downloadsToolkit.repoApi().hasPlayableDownload() }
        .subscribeOn(schedulers.bg3())
        .observeOn(schedulers.ui3())
        .subscribeBy(
            onSuccess = { hasDownloads ->
              val showRetry: Boolean

              if (isOfflineError) {
                binding.title.text = buildOfflineTitle(isMjCopy)

                // For example, an offline error with downloads and isMjCopy false shows
                // message_offline_with_downloads with supportEmail filled in, while isMjCopy true
                // renders the mj_ string as HTML without the email.
                binding.error.text = when {
                  hasDownloads -> if (isMjCopy) {
                    HtmlCompat.fromHtml(
                        context.getString(R.string.mj_message_offline_with_downloads),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                  } else {
                    context.getString(R.string.message_offline_with_downloads, supportEmail)
                  }

                  else -> buildOfflineMessage(isMjCopy, supportEmail)
                }
                showRetry = true
              } else {
                binding.title.text = context.getString(R.string.title_error)

                // These service error codes are shown with their own message and no retry
                val isForceUpdate = throwable is ServiceErrorException &&
                    (throwable.serviceError.errorCode == "CAT1005" || throwable.serviceError.errorCode == "CAT1025")

                // Branch order matters: the force-update check comes first, so one of those codes
                // hides retry even when downloads exist. Downloads then take precedence over a
                // service message. The downloads link is shown only when retry is shown and
                // downloads exist.
                binding.error.text = when {
                  isForceUpdate -> {
                    showRetry = false
                    (throwable as ServiceErrorException).serviceError.message
                  }

                  hasDownloads -> {
                    showRetry = true
                    context.getString(R.string.message_error_with_downloads, supportEmail)
                  }

                  // A service error with no downloads shows the exception's own message.
                  throwable is ServiceErrorException -> {
                    showRetry = true
                    throwable.message
                  }

                  else -> {
                    showRetry = true
                    context.getString(R.string.message_error_without_downloads, supportEmail)
                  }
                }
              }

              binding.retry.setVisible(showRetry)
              binding.textOr.setVisible(showRetry && hasDownloads)
              binding.downloads.setVisible(showRetry && hasDownloads)
            },
            onError = {
              LOG.errorWithThrowable("Failed to load downloads", it)

              binding.textOr.setVisible(false)
              binding.downloads.setVisible(false)

              if (isOfflineError) {
                // When the lookup fails, the downloads option is hidden and the offline text falls
                // back to the no-downloads wording.
                binding.title.text = buildOfflineTitle(isMjCopy)
                binding.error.text = buildOfflineMessage(isMjCopy, supportEmail)
              } else {
                binding.title.text = context.getString(R.string.title_error)
                // Non-service errors fall back to the generic no-downloads error message on this path.
                binding.error.text = when (throwable) {
                  is ServiceErrorException -> throwable.message
                  else -> context.getString(R.string.message_error_without_downloads, supportEmail)
                }
              }
            }
        )
        .addTo(disposables)
  }

  /**
   * isMj chooses between the mj_ and the default offline title strings.
   */
  private fun buildOfflineTitle(isMj: Boolean): String {
    return if (isMj) {
      context.getString(R.string.mj_message_offline_title)
    } else {
      context.getString(R.string.message_offline_title)
    }
  }

  /**
   * The mj_ variant is parsed as HTML in legacy mode and ignores supportEmail, while the default
   * variant formats supportEmail into the string.
   */
  private fun buildOfflineMessage(isMj: Boolean, supportEmail: String): CharSequence {
    return if (isMj) {
      HtmlCompat.fromHtml(
          context.getString(R.string.mj_message_offline_without_downloads),
          HtmlCompat.FROM_HTML_MODE_LEGACY
      )
    } else {
      context.getString(R.string.message_offline_without_downloads, supportEmail)
    }
  }

  /**
   * A null action still installs a listener, and the safe call makes the click do nothing.
   */
  fun setOnRetryAction(onRetryAction: (() -> Unit)?) {
    binding.retry.setOnSingleClickListener {
      onRetryAction?.invoke()
    }
  }

  /**
   * clear disposes a pending lookup so its result cannot overwrite the views, and it leaves the
   * composite usable for later setError calls. Title, message and retry keep their current state.
   */
  fun reset() {
    disposables.clear()

    binding.textOr.setVisible(visible = false)
    binding.downloads.setVisible(visible = false)
  }

  companion object {

    private val LOG = AppLogger("ErrorWithRetryView")
  }
}
