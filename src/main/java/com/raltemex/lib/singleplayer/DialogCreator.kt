/*
 * Builds player dialogs through the injected DialogBuilder factory and shows them, holding a show
 * back until a second has passed since the last picture-in-picture restore. Each public method
 * builds a dialog and passes it to showDialog, which picks between an immediate show and a delayed
 * show run on the schedulers. Only the network dialog is kept in the dialog field, so a newer one
 * replaces the one on screen.
 */
package com.raltemex.lib.singleplayer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.raltemex.lib.dialog.DialogBuilder
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.PictureInPictureMode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

class DialogCreator(
    private val activity: Activity,
    private val baseDialogBuilderFactory: DialogBuilder.BuilderFactory,
    private val pipMode: PictureInPictureMode,
    private val schedulers: AppSchedulers
) {

    /**
     * Network dialog currently on screen, or null; set by showPlayerNetworkDialog and cleared by
     * that dialog's own dismiss listener.
     */
    private var dialog: AlertDialog? = null

    companion object {
        /**
         * Internal so DialogShowErrorLogger can log under the same tag.
         */
        internal val log: AppLogger = AppLogger("DialogCreator")
    }

    /**
     * The Disposable returned by subscribe is not kept, hence the lint suppression; a null dialog
     * is ignored.
     */
    @SuppressLint("CheckResult")
    fun showDialog(alertDialog: AlertDialog?) {
        if (alertDialog == null) {
            return
        }
        // Within a second of restoring from picture-in-picture the dialog is shown only once that second has passed
        val timeSinceRestore = System.currentTimeMillis() - pipMode.lastTimeRestored
        // A negative lastTimeRestored skips the delay. Example: a restore 300 ms ago gives a delay
        // of 1000 - 300 = 700 ms, while a restore 1200 ms ago shows at once.
        val shouldDelayDialog = pipMode.lastTimeRestored >= 0 && timeSinceRestore < 1000L
        if (shouldDelayDialog) {
            log.info("delayed dialog show")
            // After the delay the show moves to schedulers.ui3() and is skipped if the activity is
            // destroyed or finishing by then; errors go to DialogShowErrorLogger.
            Single.just(alertDialog)
                    .subscribeOn(schedulers.bg3())
                    .delay(1000 - timeSinceRestore, TimeUnit.MILLISECONDS)
                    .observeOn(schedulers.ui3())
                    .subscribe(Consumer { dialog -> if (!activity.isDestroyed && !activity.isFinishing) dialog.show() },
                            Consumer { error -> DialogShowErrorLogger(error) })
        } else {
            log.info("immediate dialog show")
            alertDialog.show()
        }
    }

    fun showMessageDialog(
        title: String,
        message: String,
        @StringRes positiveTextRes: Int = android.R.string.ok,
        onPositive: (() -> Unit)? = null,
        neutralText: String? = null,
        onNeutral: (() -> Unit)? = null,
        dialogName: String = "DialogPlayerMessage"
    ) {
        // The dialog is not cancelable, so a button is the way out; a null onPositive or onNeutral
        // makes that click run nothing from this code.
        baseDialogBuilderFactory.create(activity, dialogName)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setIconRes(DrawableIds.dialogIcon)
                .setPositiveTextRes(positiveTextRes)
                .setPositiveListener(DialogInterface.OnClickListener { _, _ ->
                    onPositive?.invoke()
                })
                .setNeutralText(neutralText)
                .setNeutralListener(DialogInterface.OnClickListener { _, _ ->
                    onNeutral?.invoke()
                })
                .build()
                .let {
                    showDialog(it)
                }
    }

    fun showPlayerNetworkDialog(
        isCellularNetworkAvailable: Boolean,
        onPlayCallback: () -> Unit,
        onSettingsCallback: () -> Unit,
        onExitCallback: () -> Unit
    ) {
        // Dismisses any network dialog still showing, so a repeated call replaces it rather than
        // stacking a second one.
        dialog?.dismiss()
        // Declared before assignment so the dismiss listener below can refer to this very dialog.
        var created: AlertDialog? = null
        // The message depends on isCellularNetworkAvailable; the identity check in the dismiss
        // listener keeps a late dismiss of a replaced dialog from clearing the field that by then
        // holds its successor.
        created = baseDialogBuilderFactory.create(activity, dialogName = "PlayerNetworkDialog")
                .setTitleRes(StringIds.networkDialogTitle)
                .setMessageRes(
                        if (isCellularNetworkAvailable)
                            StringIds.networkDialogMessageWithCellular
                        else
                            StringIds.networkDialogMessageWithoutCellular
                )
                .setIconRes(DrawableIds.dialogIcon)
                .setPositiveTextRes(StringIds.play)
                .setPositiveListener(DialogInterface.OnClickListener { _, _ ->
                    onPlayCallback()
                })
                .setNeutralTextRes(StringIds.settings)
                .setNeutralListener(DialogInterface.OnClickListener { _, _ ->
                    onSettingsCallback()
                })
                .setNegativeTextRes(android.R.string.cancel)
                .setNegativeListener(DialogInterface.OnClickListener { _, _ ->
                    onExitCallback()
                })
                .setCancelable(false)
                .setDismissListener(DialogInterface.OnDismissListener { if (dialog === created) dialog = null })
                .build()
        // Stored before showing, so when this dialog is dismissed its listener finds itself in the
        // field.
        dialog = created
        showDialog(created)
    }

    /**
     * In picture-in-picture no dialog can be answered, so onPipExit runs instead. Otherwise a
     * retryable error offers retry, any other a reload; the negative button exits.
     */
    fun showPlaybackErrorDialog(
        isRetryable: Boolean,
        onRetry: () -> Unit,
        onPipExit: () -> Unit,
        onExit: () -> Unit
    ) {
        // Checked before building, so nothing is shown or kept while picture-in-picture is on.
        if (pipMode.isEnabled()) {
            onPipExit()
            return
        }
        // The positive button shows player_error_retry and calls onRetry, the negative one calls
        // onExit; title and message are read from resources at build time.
        baseDialogBuilderFactory.create(activity, "PlayerErrorDialog")
                .setTitle(activity.getString(R.string.player_error_title))
                .setMessage(activity.getString(R.string.player_error_message))
                .setCancelable(false)
                .setIconRes(DrawableIds.dialogIcon)
                .setPositiveTextRes(R.string.player_error_retry)
                .setPositiveListener(DialogInterface.OnClickListener { _, _ -> onRetry() })
                .setNegativeTextRes(android.R.string.cancel)
                .setNegativeListener(DialogInterface.OnClickListener { _, _ -> onExit() })
                .build()
                .let { showDialog(it) }
    }
}
