package com.raltemex.app.feature.subscriptionnotification

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog
import com.raltemex.app.feature.feedback.ErrorUiHandler
import com.raltemex.lib.log.AppLogger

/**
 * Utility class to start Activity in an external browser
 */
class ExternalBrowserLauncher(private val errorUiHandler: ErrorUiHandler) {

    companion object {

        private val LOG = AppLogger("ExternalBrowser")
    }

    /**
     * Launch given [uri] using intent with [Intent.ACTION_VIEW] from callers [activity].
     * If this fails due to no external browser available to resolve Activity, error alert will be
     * shown using [errorUiHandler].
     */
    fun openUri(activity: ComponentActivity,
                uri: Uri
    ) {
        // NEW_TASK starts the browser in its own task rather than on top of the caller's.
        val intent = Intent(Intent.ACTION_VIEW, uri)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Checked first because startActivity throws when no activity can handle the intent.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            // Never thrown; only passed to the error dialog to choose what it shows.
            errorUiHandler.createDialogObservable(activity, ExternalBrowserNotInstalledException())
                    .subscribe(
                            { button: RxAlertDialog.DialogButton -> DialogDismissHandler.onDialogAction(button) },
                            ErrorLogHandler::logError
                    )
        }

    }

    /**
     * Failures while showing the dialog are logged instead of being left unhandled.
     */
    private object ErrorLogHandler {

        @JvmStatic
        fun logError(t: Throwable) {
            LOG.errorWithThrowable("Failed to show error dialog", t)
        }
    }

    private object DialogDismissHandler {

        /**
         * Any button just dismisses the dialog; nothing else follows from it.
         */
        @JvmStatic
        fun onDialogAction(button: RxAlertDialog.DialogButton) {
            /* do nothing */
        }
    }
}
