/*
 * Turns a player error into a PlayerErrorAction, either restart or exit. For a few service error
 * codes it runs its own flow: a reactivation prompt, an upgrade screen, or a devices page. Every
 * other error goes to ErrorUiHandler's generic dialog. handleError only builds and returns the
 * Single; the caller subscribes to it and acts on the emitted action.
 */
package com.raltemex.app.feature.feedback

import androidx.appcompat.app.AppCompatActivity
import com.raltemex.app.R
import com.raltemex.app.feature.auth.UpgradeIntentFactory
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog.DialogButton
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.rxactivityresult.ActivityResult
import com.raltemex.lib.rxactivityresult.RxActivityResult
import com.raltemex.lib.singleplayer.PlayerErrorResolver
import com.raltemex.lib.singleplayer.PlayerErrorResolver.PlayerErrorAction
import com.raltemex.lib.singleplayer.PlayerErrorResolver.PlayerErrorAction.PLAYER_EXIT_REQUIRED
import com.raltemex.lib.singleplayer.PlayerErrorResolver.PlayerErrorAction.PLAYER_RESTART_REQUIRED
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import io.reactivex.rxjava3.core.Single
import java.util.NoSuchElementException

/**
 * Implementation of [PlayerErrorResolver].
 */
class PlaybackErrorMapper(
    private val errorUiHandler: ErrorUiHandler,
    private val showmaxApi: RepositoryApi,
    private val schedulers: AppSchedulers,
    private val webViewIntentBuilder: WebViewIntentFactory,
    private val userLeanbackDetector: UserLeanbackDetector,
    private val upgradeIntentFactory: UpgradeIntentFactory,
    private val rxAlertDialogFactory: RxAlertDialog.Factory
) : PlayerErrorResolver {

    /**
     * Picks a code-specific Single or falls back to the generic dialog, then applies one shared
     * error mapping to whichever was chosen.
     */
    override fun handleError(
        activity: AppCompatActivity,
        throwable: Throwable,
        current: CurrentPlayback?
    ): Single<PlayerErrorAction> {
        // Stays null when no special case matches, and that null is what selects the generic
        // dialog below.
        var specialHandling: Single<PlayerErrorAction>? = null
        // Only a ServiceErrorException carries an error code, so any other throwable skips
        // straight to the generic dialog.
        if (throwable is ServiceErrorException) {
            val serviceError = throwable.serviceError
            specialHandling = when (serviceError.errorCode) {
                "LNK1024" -> {
                    rxAlertDialogFactory.create(
                        activity,
                        title = null,
                        positiveRes = R.string.btn_confirm,
                        negativeRes = R.string.btn_cancel,
                        messageRes = R.string.inactive_user_message
                    )
                        .show()
                        .flatMap { result ->
                            if (result == DialogButton.POSITIVE) {
                                // Confirming calls the reactivation API on the bg3 scheduler and
                                // asks for a restart once the call completes. If the call fails,
                                // the error reaches onErrorReturn below.
                                showmaxApi.reactivatePlayPromo()
                                    .subscribeOn(schedulers.bg3())
                                    .toSingle<PlayerErrorAction> { PLAYER_RESTART_REQUIRED }
                            } else {
                                Single.just(PLAYER_EXIT_REQUIRED)
                            }
                        }
                }

                "PLA1003", "LNK1020", "LNK1028", "LNK1029", "LNK1032" -> {
                    // Launches the upgrade screen with the error code. Whatever result comes back,
                    // the player exits.
                    RxActivityResult.create(activity)
                        .launch(
                            upgradeIntentFactory.buildUpgradeIntent(
                                activity,
                                serviceError.errorCode
                            )
                        )
                        .map(ActivityResultToExit)
                }

                "LNK1004", "LNK1015" -> if (!userLeanbackDetector.isLeanback()) {
                    // On non-leanback devices, shows the exception's own message with a button
                    // that leads to the devices page.
                    rxAlertDialogFactory.create(
                        activity,
                        title = activity.getString(R.string.error_dialog_title),
                        positiveRes = R.string.btn_my_devices,
                        negativeRes = R.string.dismiss_error,
                        messageText = throwable.message
                    )
                        .show()
                        .flatMap { result ->
                            if (result == DialogButton.POSITIVE) {
                                // After returning from the devices page, whatever its result, the
                                // player restarts.
                                RxActivityResult.create(activity)
                                    .launch(webViewIntentBuilder.devicesIntent(activity))
                                    .map(ActivityResultToRestart)
                            } else {
                                Single.just(PLAYER_EXIT_REQUIRED)
                            }
                        }
                } else {
                    // Leanback devices get no devices button, so these codes fall through to the
                    // generic dialog.
                    null
                }

                else -> null
            }
        }
        // The parentheses make onErrorReturn cover both the special flows and the generic dialog.
        // Passing current lets the generic dialog show the video id for playback errors.
        return (specialHandling ?: errorUiHandler.createDialogObservable(activity, throwable, current)
            .map(DismissDialogHandler))
            // NoSuchElementException exits the player, other errors are passed on
            .onErrorReturn {
                if (it is NoSuchElementException) {
                    PLAYER_EXIT_REQUIRED
                } else {
                    throw it
                }
            }
    }

    /**
     * Ignores the result, so every result of the upgrade screen becomes an exit.
     */
    private object ActivityResultToExit : (ActivityResult) -> PlayerErrorAction {

        override fun invoke(result: ActivityResult): PlayerErrorAction = PLAYER_EXIT_REQUIRED
    }
    private object ActivityResultToRestart : (ActivityResult) -> PlayerErrorAction {

        override fun invoke(result: ActivityResult): PlayerErrorAction =
            PLAYER_RESTART_REQUIRED
    }
    /**
     * Any button in the generic dialog, including the positive one, means exit.
     */
    private object DismissDialogHandler : (DialogButton) -> PlayerErrorAction {

        override fun invoke(result: DialogButton): PlayerErrorAction = PLAYER_EXIT_REQUIRED
    }
}
