package com.raltemex.app.feature.feedback

import android.annotation.SuppressLint
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.raltemex.app.R
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog.DialogButton
import com.raltemex.app.feature.feedback.analytics.FeedbackAnalytics
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.app.feature.webview.ui.ServiceUrls
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.feedback.FeedbackEmailBuilder
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Manages UI behavior for unhandled error.
 * <p/>
 * Shows error dialog to user with:
 *     error message
 *     error code
 *     custom dialog actions
 *
 * @param feedbackIntentFactory used for building feedback intent
 * @param userLeanbackDetector for assisting showing certain dialog action button based on users device type.
 */
open class ErrorUiHandler(
    private val feedbackIntentFactory: FeedbackEmailBuilder,
    private val analyticsFactory: FeedbackAnalytics.Factory,
    private val userLeanbackDetector: UserLeanbackDetector,
    private val errorCodeMapper: ErrorMapper,
    private val webViewIntentBuilder: WebViewIntentFactory,
    private val rxAlertDialogFactory: RxAlertDialog.Factory,
    private val userSessionStore: UserSessionStore,
    private val webUrls: ServiceUrls
) : DefaultLifecycleObserver {

    /**
     * One container shared by every showErrorDialog call made on this instance. It holds one
     * container per activity.
     */
    private val disposables = CompositeDisposable()

    private val disposablesByOwner = HashMap<LifecycleOwner, CompositeDisposable>()

    /**
     * Creates rx single that shows [FeedbackErrorDialog].
     * The single isn't subscribed automatically, so it's responsibility of the caller to subscribe
     * to value.
     *
     * The activity is required for showing the dialog and building the feedback activity intent.
     *
     * @param throwable error to resolve error info from
     * @param errorInfo an error info to resolve error message,
     *    e.g. [CurrentPlayback] in case when the error is playback related
     * @return a [Single] which emits result of the dialog.
     */
    @SuppressLint("NewApi")
    open fun createDialogObservable(
        activity: ComponentActivity,
        throwable: Throwable,
        errorInfo: Any? = null
    ): Single<DialogButton> {
        // The mapped code picks the extra button, and the formatted message and title fill the
        // dialog text.
        val errorData = errorCodeMapper.getFor(throwable, errorInfo)

        val actionButton = buildActionButton(activity, errorData.code)
        val (errorMessage, errorTitle) = errorData.formattedMessage to errorData.title
        // videoId is set only when errorInfo is a CurrentPlayback. Otherwise it is null.
        val dialog = FeedbackErrorDialog(
            errorMessage,
            source = errorData.code,
            description = (errorInfo as? CurrentPlayback)?.video?.id,
            feedbackOptions = actionButton,
            rxAlertDialogFactory = rxAlertDialogFactory,
            dialogTitle = errorTitle
        )

        // Nothing is shown until the caller subscribes. The original throwable is passed on along
        // with the helpers the dialog needs.
        return dialog.show(
            activity,
            feedbackIntentFactory,
            userLeanbackDetector,
            analyticsFactory,
            userSessionStore,
            webUrls,
            webViewIntentBuilder,
            throwable
        )
    }

    /**
     * Shows error dialog. The subscription is kept until the activity is destroyed.
     */
    open fun showErrorDialog(
        activity: ComponentActivity,
        throwable: Throwable,
        errorInfo: Any? = null,
        onUnsubscribeAction: () -> Unit = DismissNoOpAction
    ) {
        // Registers this handler so onDestroy runs with the activity. The lifecycle registry
        // ignores repeated adds of the same observer, so calling this once per error is harmless.
        activity.lifecycle.addObserver(this)
        // The subscription goes into this activity's container and is kept until its onDestroy.
        // onUnsubscribeAction is tied to disposal of this subscription.
        createDialogObservable(activity, throwable, errorInfo)
            .doOnDispose(onUnsubscribeAction)
            .subscribe(IgnoreDialogResult, LogDialogFailure)
            .addTo(disposablesByOwner.getOrPut(activity) { CompositeDisposable().also { disposables.add(it) } })
    }

    /**
     * Only PLA1017 and AND1114 get an extra button. Any other code returns null, so the dialog
     * shows no custom action.
     */
    private fun buildActionButton(activity: ComponentActivity, errorCode: String): DialogActionButton? = when (errorCode) {
        "PLA1017" -> {
            if (userLeanbackDetector.isLeanback()) {
                // no upgrade CTA for leanback devices
                null
            } else {
                // On click, starts the my-account web view from this activity.
                DialogActionButton(
                    R.string.PLA1017_upgrade_button,
                    "showmax://payment_methods"
                ) {
                    activity.startActivity(webViewIntentBuilder.myAccountIntent(activity))
                }
            }
        }
        "AND1114" -> DialogActionButton(R.string.btn_retry, "retry", RetryNoOpAction)
        else -> null
    }

    /**
     * Runs when an activity registered in showErrorDialog is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        disposablesByOwner.remove(owner)?.let { disposables.remove(it) }
    }

    /**
     * The error consumer for showErrorDialog. Logging failures here keeps them from reaching
     * RxJava's global error handler, where a subscribe with no error callback would send them.
     */
    private object LogDialogFailure : (Throwable) -> Unit {

        override fun invoke(throwable: Throwable) {
            logger.errorWithThrowable("Failed to show error dialog", throwable)
        }
    }

    companion object {
        private val logger = AppLogger("ErrorUiHandler")
    }
}

// no-op handlers used by the error dialog
private object RetryNoOpAction : () -> Unit {

    override fun invoke() {
        /* do nothing */
    }
}

private object DismissNoOpAction : () -> Unit {
    override fun invoke() {
        // no action
    }
}

/**
 * Result consumer for showErrorDialog. Which button was pressed is ignored.
 */
private object IgnoreDialogResult : (DialogButton) -> Unit {
    override fun invoke(result: DialogButton) {
        /* no ops, close the dialog */
    }
}
