/*
 * Shows an error dialog for a throwable and returns a Single of the button the user pressed,
 * sending each answer to analytics and, where possible, to a feedback screen. The feedback channel
 * comes from a ServiceErrorException and is chat otherwise; it selects an email intent or a chat
 * web view intent. The negative button offers feedback only if that intent resolves to an activity
 * and the device is not leanback. When feedbackOptions is set, its label and action take the
 * positive button and the negative button only dismisses. One FeedbackAnalytics instance, and so
 * one session id, covers every event from a single show call.
 */
package com.raltemex.app.feature.feedback

import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import com.raltemex.app.R
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog
import com.raltemex.app.feature.feedback.analytics.FeedbackAnalytics
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.app.feature.webview.ui.ServiceUrls
import com.raltemex.lib.analytics.Named
import com.raltemex.lib.feedback.Feedback
import com.raltemex.lib.feedback.FeedbackEmailBuilder
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.repository.network.error.FeedbackChannel
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class FeedbackErrorDialog(
    val title: String? = null,
    @StringRes val titleRes: Int? = null,
    private val source: String? = null,
    val description: String? = null,
    val feedbackOptions: DialogActionButton? = null,
    private val rxAlertDialogFactory: RxAlertDialog.Factory,
    private val dialogTitle: String? = null,
) {
    @Suppress("LongParameterList")
    fun show(
        activity: ComponentActivity,
        feedbackIntentFactory: FeedbackEmailBuilder,
        userLeanbackDetector: UserLeanbackDetector,
        analyticsFactory: FeedbackAnalytics.Factory,
        userSessionStore: UserSessionStore,
        webUrls: ServiceUrls,
        webViewIntentBuilder: WebViewIntentFactory,
        throwable: Throwable,
    ): Single<RxAlertDialog.DialogButton> {
        // Any throwable that is not a ServiceErrorException falls back to the chat channel.
        val feedbackChannel =
            if (throwable is ServiceErrorException) {
                throwable.serviceError.feedbackChannel
            } else {
                FeedbackChannel.CHAT
            }

        val feedback = Feedback()
        val target =
            when (feedbackChannel) {
                FeedbackChannel.EMAIL -> {
                    feedbackIntentFactory.createIntent(feedback)
                }

                FeedbackChannel.CHAT -> {
                    webViewIntentBuilder.createWebViewIntent(
                        context = activity,
                        url = webUrls.chatUrl(userSessionStore.current.userId),
                        titleId = R.string.chat_with_us,
                    )
                }

                else -> {
                    // Channels other than EMAIL and CHAT get no target, so provideFeedback is
                    // false and no feedback button appears.
                    null
                }
            }

        // True only when an installed activity can handle the intent; a null target counts as
        // false.
        val provideFeedback = target?.resolveActivity(activity.packageManager) != null

        // Activities implementing Named report their own name, and any other activity falls back
        // to its class's simple name.
        val screenName = (activity as? Named)?.name ?: activity.javaClass.simpleName
        val analytics = analyticsFactory.create(source, screenName)
        // Start of the elapsed time that doOnSuccess converts to seconds.
        val startTime = System.nanoTime()

        val title = dialogTitle ?: activity.getString(R.string.error_dialog_title)
        return rxAlertDialogFactory
            .create(
                activity,
                title,
                messageText = this.title,
                messageRes = titleRes,
                positiveRes = feedbackOptions?.messageRes ?: R.string.dismiss_error,
                negativeRes =
                    feedbackOptions?.let {
                        // With feedbackOptions present, the negative button only dismisses and the
                        // channel checks below are skipped.
                        R.string.dismiss_error
                    } ?: if (provideFeedback &&
                        feedbackChannel == FeedbackChannel.CHAT &&
                        !userLeanbackDetector.isLeanback()
                    ) {

                        R.string.dialog_chat
                    } else if (provideFeedback &&
                        feedbackChannel == FeedbackChannel.EMAIL &&
                        !userLeanbackDetector.isLeanback()
                    ) {
                        R.string.dialog_send_feedback
                    } else {
                        // Runs while the dialog arguments are evaluated, before anything
                        // subscribes, whenever no negative button will be shown.
                        analytics.trackShown()
                        null
                    },
                iconRes = R.drawable.ic_ds_info,
            ).show()
            // Logged when the dialog is shown, that is when its result is subscribed to.
            .doOnSubscribe {
                analytics.logError(
                    throwable = throwable,
                    description = description,
                    title = this.title ?: titleRes?.let { activity.getString(it) },
                )
            }
            .doOnSuccess { userAnswer ->
                val calcTime = System.nanoTime() - startTime
                // Truncates toward zero, so 2,900,000,000 ns elapsed becomes 2 seconds.
                val nanoSecond = TimeUnit.NANOSECONDS.toSeconds(calcTime)
                when (userAnswer) {
                    RxAlertDialog.DialogButton.POSITIVE -> {
                        // Runs the caller's action and then logs it under its actionName; without
                        // options the positive button is a plain dismiss that logs only the time
                        // spent.
                        feedbackOptions?.let {
                            it.action.invoke()
                            analytics.trackAction(
                                action = it.actionName,
                                timeSpent = nanoSecond,
                            )
                        } ?: analytics.trackTimeSpent(nanoSecond)
                    }

                    RxAlertDialog.DialogButton.NEGATIVE -> {
                        // The feedback target opens only when feedbackOptions is absent; in that
                        // case a negative button exists only if provideFeedback held, so the
                        // target has already resolved.
                        feedbackOptions?.let { analytics.trackTimeSpent(nanoSecond) } ?: run {
                            analytics.trackSubmitted()
                            activity.startActivity(target)
                        }
                    }

                    RxAlertDialog.DialogButton.CANCELLED -> analytics.trackDuration(nanoSecond)

                    // The dialog is created without a neutral button, so this answer throws and
                    // fails the Single.
                    RxAlertDialog.DialogButton.NEUTRAL -> error("not supported")
                }
            }
    }
}
