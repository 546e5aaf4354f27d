/*
 * A promo card that asks whether the user enjoys the app and routes the answer. Close marks the
 * user as rated, and yes hands the activity to AppRateIntentHelper for the store dialog. No opens
 * a follow-up dialog that offers feedback by email, a later reminder, or refusal. Dependencies are
 * injected in init, and each choice is reported to the rating analytics as a poll answer and an
 * action.
 */
package com.raltemex.app.feature.apprating

import android.content.ActivityNotFoundException
import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.MergeBasePromoBoxBinding
import com.raltemex.app.databinding.MergePromoAppRatingViewBinding
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.dialog.DialogBuilder
import com.raltemex.lib.feedback.Feedback
import com.raltemex.lib.feedback.FeedbackEmailBuilder
import com.raltemex.lib.utils.activity
import com.raltemex.lib.utils.setOnSingleClickListener
import javax.inject.Inject

/**
 * AppRatingView asks for user feedback and takes them to Google play to rate the app
 */
class AppRatingView(
        context: Context
) : ConstraintLayout(context) {

    @Inject
    lateinit var userRatedModel: UserRatedModel

    @Inject
    lateinit var feedbackIntentFactory: FeedbackEmailBuilder

    @Inject
    internal lateinit var appRateHelper: AppRateIntentHelper

    @Inject
    lateinit var ratingAnalytics: AppRatingAnalytics

    @Inject
    internal lateinit var baseDialogBuilderFactory: DialogBuilder.BuilderFactory

    /**
     * Properties initialise in declaration order before init runs. The base card therefore exists
     * when the content is inflated into its contentCard, and both bindings exist before the
     * listeners are set.
     */
    private val baseBinding = MergeBasePromoBoxBinding.inflate(LayoutInflater.from(context), this)
    private val binding =
            MergePromoAppRatingViewBinding.inflate(
                    LayoutInflater.from(context),
                    baseBinding.contentCard,
            )

    init {
        // Fills the lateinit fields that every click handler uses; reading one before injection
        // throws UninitializedPropertyAccessException.
        ViewInjector.factory.create(this)
                .injectAppRating(this)

        binding.close.setOnSingleClickListener {
            // Closing the card counts as rated, and no dialog is shown.
            userRatedModel.markUserRated()
            ratingAnalytics.trackAction("EnjoyingShowmaxBoxDismiss")
        }

        binding.btnNegative.setOnSingleClickListener {
            showNotEnjoyingDialog()
        }

        binding.btnPositive.setOnSingleClickListener {
            onRateClicked()
        }
    }

    private fun onRateClicked() {
        // If the context yields no activity, nothing happens, and no analytics are sent either.
        context.activity()?.let {
            appRateHelper.showRatingDialog(it)

            val pollQuestion = it.getString(R.string.rate_card_title)
            val pollAnswer = it.getString(R.string.rate_card_btn_positive)
            ratingAnalytics.submitPollAnswer(
                    "App Review Block",
                    pollQuestion,
                    pollAnswer,
            )

            ratingAnalytics.trackAction("EnjoyingShowmaxBoxSelectYes")
        }
    }

    private fun showNotEnjoyingDialog() {
        // The no answer is recorded before the follow-up dialog is built and shown.
        val pollQuestion = context.getString(R.string.rate_card_title)
        val pollAnswer = context.getString(R.string.rate_card_btn_negative)
        ratingAnalytics.submitPollAnswer(
                "App Review Block",
                pollQuestion,
                pollAnswer,
        )

        ratingAnalytics.trackAction("EnjoyingShowmaxBoxSelectNo")

        baseDialogBuilderFactory.create(context, "NotEnjoyDialog")
                .setTitleRes(R.string.not_enyoing_showmax)
                .setMessageRes(R.string.suggest_feedback)
                .setPositiveTextRes(R.string.send_feedback)
                .setPositiveListener { dialog, _ ->
                    try {
                        // If no email app is found, only a toast is shown; the user is still
                        // marked as rated and the answer is still logged.
                        val chooserTitle = resources.getString(R.string.rate_card_title)
                        val emailIntent = feedbackIntentFactory.createIntent(Feedback(), chooserTitle)
                        context.startActivity(emailIntent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, R.string.no_email_client, Toast.LENGTH_LONG).show()
                    }

                    // Do not show dialog again
                    userRatedModel.markUserRated()
                    dialog.dismiss()

                    val notEnjoy = context.getString(R.string.not_enyoing_showmax)
                    val answer = context.getString(R.string.send_feedback)
                    ratingAnalytics.submitPollAnswer(
                            "App Review Block Follow Negative",
                            notEnjoy,
                            answer,
                    )

                    ratingAnalytics.trackAction("NotEnjoyingShowmaxBoxSelectYesSendFeedback")
                }
                .setNegativeTextRes(R.string.maybe_later)
                .setNegativeListener { dialog, _ ->
                    dialog.dismiss()

                    // Maybe later does not call markUserRated, unlike the other two buttons; it
                    // only logs the answer.
                    val notEnjoy = context.getString(R.string.not_enyoing_showmax)
                    val answer = context.getString(R.string.maybe_later)
                    ratingAnalytics.submitPollAnswer(
                            "App Review Block Follow Negative",
                            notEnjoy,
                            answer,
                    )

                    ratingAnalytics.trackAction("NotEnjoyingShowmaxBoxSelectMaybeLater")
                }
                .setNeutralTextRes(R.string.no_thanks)
                .setNeutralListener { dialog, _ ->
                    // Do not show dialog again
                    userRatedModel.markUserRated()
                    dialog.dismiss()

                    val notEnjoy = context.getString(R.string.not_enyoing_showmax)
                    val answer = context.getString(R.string.no_thanks)
                    ratingAnalytics.submitPollAnswer(
                            "App Review Block Follow Negative",
                            notEnjoy,
                            answer,
                    )

                    ratingAnalytics.trackAction("NotEnjoyingShowmaxBoxSelectNo")
                }
                .setDismissListener {
                    ratingAnalytics.trackAction("NotEnjoyingShowmaxBoxDismiss")
                }
                .build().show()
        // As in the rating dialog, appearance events are tracked after show.
        ratingAnalytics.trackPoll("App Review Block Follow Negative")
        ratingAnalytics.trackEvent("NotEnjoyingShowmaxBoxAppear")
    }
}
