package com.raltemex.lib.feedback

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.raltemex.lib.info.EnvironmentInfo
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.res.R

/**
 * Needs some platform dependencies (Context) to bind appropriate localized text messages.
 * @param context Needed to access to texts from strings.xml
 * @param environmentInfo Provides app version
 */
class LocalizedMessages @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE) constructor(
    private val context: Context,
    private val environmentInfo: EnvironmentInfo
) {

    /**
     * Reads environmentInfo from infoProvider once, at construction.
     */
    constructor(context: Context, infoProvider: InfoProvider) : this(
        context = context,
        environmentInfo = infoProvider.environmentInfo
    )

    /**
     * Returns a placeholder of message, which user can change/replace with her own instructions
     * eg. 'please, describe Your problem' etc.
     */
    fun getMessageHint(): String {
        return context.getString(R.string.feedback_message_hint)
    }

    /**
     * This is just a header, separating user's text and app diagnostics
     */
    fun getDiagnosticsHeader(): String {
        return context.getString(R.string.feedback_diagnostics_header)
    }

    /**
     * Title of the email
     */
    fun getVersionMessage(): String {
        // The app version is passed as a format argument, so the subject resource is expected to
        // hold a placeholder for it.
        return context.getString(R.string.feedback_email_subject, environmentInfo.appVersion)
    }
}
