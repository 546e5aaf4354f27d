/*
 * Shows the app rating dialog and, when the store option is chosen, opens the app's store listing.
 * The store option tries the market URI first and falls back to the web URL, then marks the user
 * as rated. The other button only dismisses. Each choice reports a poll answer and an action to
 * the rating analytics, and the dialog's appearance is tracked right after it is shown.
 */
package com.raltemex.app.feature.apprating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.raltemex.app.R
import com.raltemex.lib.log.AppLogger

class AppRateIntentHelper(
        private val userRatedModel: UserRatedModel,
        private val ratingAnalytics: AppRatingAnalytics
) {

    private fun buildStoreIntent(uri: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$uri?id=$PACKAGE_NAME"))
        intent.addFlags(INTENT_FLAGS)
        return intent
    }

    fun showRatingDialog(activity: Activity) {
        val dialogBuilder = MaterialAlertDialogBuilder(activity).apply {
            setTitle(R.string.rating_dialog_title)
            setMessage(R.string.rating_dialog_message)

            // This button does not call markUserRated, so the user stays unmarked, and it records
            // the maybe-later action.
            setPositiveButton(R.string.rating_dialog_right_btn) { dialog, _ ->
                dialog.dismiss()

                val pollQuestion = activity.getString(R.string.rating_dialog_title)
                val pollAnswer = activity.getString(R.string.rating_dialog_right_btn)
                ratingAnalytics.submitPollAnswer(
                        "App Review Block Follow Positive",
                        pollQuestion,
                        pollAnswer,
                )

                ratingAnalytics.trackAction("PleaseRateShowmaxBoxSelectMaybeLater")
            }
            // Send users to Google Play, falling back to the web store
            setNegativeButton(R.string.rating_dialog_left_btn) { _, _ ->

                try {
                    // If the web fallback also has no handler, no store page is opened, and
                    // markUserRated and the analytics below still run.
                    val googlePlayIntent = buildStoreIntent(GOOGLE_PLAY_APP_URI)
                    activity.startActivity(googlePlayIntent)
                } catch (e: ActivityNotFoundException) {
                    // Reached only when no app handles the market URI.
                    val genericPlayIntent = buildStoreIntent(GOOGLE_PLAY_URL)
                    try {
                        activity.startActivity(genericPlayIntent)
                    } catch (webError: ActivityNotFoundException) {
                        // No app can show the store page.
                    }
                }

                // Do not show dialog again
                userRatedModel.markUserRated()

                val pollQuestion = activity.getString(R.string.rating_dialog_title)
                val pollAnswer = activity.getString(R.string.rating_dialog_left_btn)
                ratingAnalytics.submitPollAnswer(
                        "App Review Block Follow Positive",
                        pollQuestion,
                        pollAnswer,
                )

                ratingAnalytics.trackAction("PleaseRateShowmaxBoxSelectYes")
            }

            // Runs on any dismissal, including the one after a button tap, so a button choice is
            // followed by this dismiss action.
            setOnDismissListener {
                ratingAnalytics.trackAction("PleaseRateShowmaxBoxDismiss")
            }
        }
        dialogBuilder.create().show()

        // Appearance events are sent once show returns, whatever the user then picks.
        ratingAnalytics.trackPoll("App Review Block Follow Positive")
        ratingAnalytics.trackEvent("PleaseRateShowmaxBoxAppear")
    }

    private companion object {
        val logger = AppLogger("AppRateIntentHelper")

        const val PACKAGE_NAME = "com.raltemex.app"
        const val GOOGLE_PLAY_APP_URI = "market://details"
        const val GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details"
        /**
         * NO_HISTORY keeps the store screen out of the history stack, and NEW_DOCUMENT with
         * MULTIPLE_TASK opens it in a task of its own.
         */
        const val INTENT_FLAGS = Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
    }
}
