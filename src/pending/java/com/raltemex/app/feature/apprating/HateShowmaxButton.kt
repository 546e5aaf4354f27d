/*
 * A widget that opens a dialog offering to send feedback when tapped. Each constructor injects the
 * dependencies first, then sets the label and installs the same click handler, so the injected
 * fields are ready before any tap reads them. Sending feedback or choosing no thanks both mark the
 * user as rated. Maybe later only closes the dialog.
 */
package com.raltemex.app.feature.apprating

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import com.raltemex.app.R
import com.raltemex.app.di.view.ViewInjector
import com.raltemex.app.feature.widget.BaseWidgetView
import com.raltemex.lib.feedback.FeedbackData
import com.raltemex.lib.feedback.FeedbackIntentFactory
import javax.inject.Inject

/**
 * The three constructors serve code, XML and styled inflation, and each has the same body. A
 * change to the dialog must therefore be made in all three.
 */
class HateShowmaxButton : BaseWidgetView {
    constructor(context: Context?) : super(context) {
        ViewInjector.forView(this).inject(this)
        setText(R.string.ratecard_not_really)
        setOnClickListener {
            // A new builder is made on every tap from the view's context, so each click shows a
            // fresh dialog.
            val builder = AlertDialog.Builder(
                getContext()
            )
            builder.setTitle(R.string.not_enyoing_showmax)
            builder.setMessage(R.string.suggest_feedback)
            // Starts the intent built from an empty FeedbackData, the feedback email address
            // string and the rate card title, then marks the user as rated. If startActivity
            // throws, markRated and dismiss are skipped.
            builder.setPositiveButton(R.string.send_feedback) { dialog, which ->
                getContext().startActivity(
                    feedbackIntentFactory.createFeedbackIntent(
                        FeedbackData(), resources.getString(
                            R.string.feedback_email_address
                        ), resources.getString(R.string.rate_card_title)
                    )
                )
                userRatedModel.markRated()
                dialog.dismiss()
            }
            // Maybe later only dismisses the dialog and leaves the user unrated.
            builder.setNegativeButton(R.string.maybe_later) { dialog, which -> dialog.dismiss() }
            // No thanks marks the user as rated without sending anything.
            builder.setNeutralButton(R.string.no_thanks) { dialog, which ->
                userRatedModel.markRated()
                dialog.dismiss()
            }
            builder.create().show()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        ViewInjector.forView(this).inject(this)
        setText(R.string.ratecard_not_really)
        setOnClickListener {
            val builder = AlertDialog.Builder(
                getContext()
            )
            builder.setTitle(R.string.not_enyoing_showmax)
            builder.setMessage(R.string.suggest_feedback)
            builder.setPositiveButton(R.string.send_feedback) { dialog, which ->
                getContext().startActivity(
                    feedbackIntentFactory.createFeedbackIntent(
                        FeedbackData(), resources.getString(
                            R.string.feedback_email_address
                        ), resources.getString(R.string.rate_card_title)
                    )
                )
                userRatedModel.markRated()
                dialog.dismiss()
            }
            builder.setNegativeButton(R.string.maybe_later) { dialog, which -> dialog.dismiss() }
            builder.setNeutralButton(R.string.no_thanks) { dialog, which ->
                userRatedModel.markRated()
                dialog.dismiss()
            }
            builder.create().show()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        ViewInjector.forView(this).inject(this)
        setText(R.string.ratecard_not_really)
        setOnClickListener {
            val builder = AlertDialog.Builder(
                getContext()
            )
            builder.setTitle(R.string.not_enyoing_showmax)
            builder.setMessage(R.string.suggest_feedback)
            builder.setPositiveButton(R.string.send_feedback) { dialog, which ->
                getContext().startActivity(
                    feedbackIntentFactory.createFeedbackIntent(
                        FeedbackData(), resources.getString(
                            R.string.feedback_email_address
                        ), resources.getString(R.string.rate_card_title)
                    )
                )
                userRatedModel.markRated()
                dialog.dismiss()
            }
            builder.setNegativeButton(R.string.maybe_later) { dialog, which -> dialog.dismiss() }
            builder.setNeutralButton(R.string.no_thanks) { dialog, which ->
                userRatedModel.markRated()
                dialog.dismiss()
            }
            builder.create().show()
        }
    }

    /**
     * These are lateinit, so reading them before ViewInjector has run throws. That is why
     * injection is the first step in every constructor.
     */
    @Inject lateinit var userRatedModel: UserRatedModel
    @Inject lateinit var feedbackIntentFactory: FeedbackIntentFactory
}
