/*
 * Turns a preflight Response into a PreflightIntent that opens PreflightActivity, based on the
 * action name. Each accepted action requires its own fields to be non-blank. Any missing or
 * unknown input yields an empty PreflightIntent instead.
 */
package com.raltemex.app.feature.preflight.ui.mobile

import android.content.Context
import android.content.Intent
import com.raltemex.app.feature.preflight.lib.PreflightIntent
import com.raltemex.lib.pojo.preflight.Response

/**
 * Creates intents with initialized [PreflightActivity] from [Response].
 */
class PreflightIntentFactory(
    private val context: Context
) {

    /**
     * Converts [response] into [Intent] to open [PreflightActivity].
     *
     * @return Intent that if invoked should open [PreflightActivity] with arguments from [response].
     */
    fun create(response: Response): PreflightIntent {
        // A missing action or action name yields an empty PreflightIntent.
        val action = response.action ?: return PreflightIntent()
        val actionName = action.name ?: return PreflightIntent()
        val link = action.link
        val message = action.message
        val buttonText = action.buttonText
        val buttonUrl = action.buttonLink
        val allowSignIn = response.allowSignIn
        val isMessageAction = actionName == "message"
        return when {
            // A "message" action needs both a message and button text. It puts no button URL and
            // no sign-in flag, so the activity's button just finishes it.
            isMessageAction && !message.isNullOrBlank() && !buttonText.isNullOrBlank() -> {
                PreflightIntent(Intent(context, PreflightActivity::class.java).apply {
                    // NEW_TASK allows the intent to be started from the non-activity Context held
                    // here.
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("com.raltemex.app.ARGS_MESSAGE", message)
                    putExtra("com.raltemex.app.ARGS_BTN_TEXT", buttonText)
                })
            }
            // Example: "message_with_link" with a blank buttonLink fails this check, does not
            // match "redirect", and ends in the else branch with an empty PreflightIntent.
            actionName == "message_with_link" && !message.isNullOrBlank() &&
                !buttonText.isNullOrBlank() && !buttonUrl.isNullOrBlank() -> {
                PreflightIntent(Intent(context, PreflightActivity::class.java).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("com.raltemex.app.ARGS_MESSAGE", message)
                    putExtra("com.raltemex.app.ARGS_BTN_TEXT", buttonText)
                    putExtra("com.raltemex.app.ARGS_BTN_URL", buttonUrl)
                    putExtra("com.raltemex.app.ARGS_ALLOW_SIGN_IN", allowSignIn)
                })
            }
            // A redirect needs only the link. Any message or button fields are dropped, since the
            // activity redirects before using them.
            actionName == "redirect" && !link.isNullOrBlank() -> {
                PreflightIntent(Intent(context, PreflightActivity::class.java).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("com.raltemex.app.ARGS_REDIRECT_URL", link)
                    putExtra("com.raltemex.app.ARGS_ALLOW_SIGN_IN", allowSignIn)
                })
            }
            else -> PreflightIntent()
        }
    }
}
