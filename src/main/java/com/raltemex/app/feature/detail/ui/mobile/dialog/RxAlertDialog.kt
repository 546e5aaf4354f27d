/*
 * Turns a DialogBuilder-built alert into an RxJava Single that emits which button the user chose.
 * Instances come only from Factory, and the constructor registers each one as a lifecycle observer
 * of the activity, so the last dialog it built is dismissed when the activity is destroyed. Each
 * subscription to the Single from show() builds and shows a new dialog, stores it in dialog, and
 * wires the button, cancel and dismiss listeners to the emitter. Every outcome, cancel included,
 * therefore arrives as a success value rather than an error.
 */
package com.raltemex.app.feature.detail.ui.mobile.dialog

import android.content.DialogInterface
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.raltemex.lib.dialog.DialogBuilder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class RxAlertDialog private constructor(
    private val activity: ComponentActivity,
    private val dialogBuilderFactory: DialogBuilder.BuilderFactory,
    private val title: String?,
    private val subtitle: String?,
    @param:StringRes private val subtitleRes: Int?,
    private val messageText: CharSequence?,
    @param:StringRes private val messageRes: Int?,
    @param:DrawableRes private val iconRes: Int?,
    private val positiveText: String?,
    private val positiveBehaviorId: String?,
    @param:StringRes private val positiveRes: Int?,
    private val negativeText: String?,
    private val negativeBehaviorId: String?,
    @param:StringRes private val negativeRes: Int?,
    private val neutralText: String?,
    private val neutralBehaviorId: String?,
    @param:StringRes private val neutralRes: Int?,
    private val onDismissListener: ((DialogInterface) -> Unit)?
) : DefaultLifecycleObserver {

    /**
     * Holds only the most recently built dialog, so show() and onDestroy reach the latest one and
     * no earlier one.
     */
    private var dialog: AlertDialog? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Dismisses any dialog this instance already has open. The new dialog is built and shown only
     * inside the lambda given to Single.create, not at this call.
     */
    fun show(): Single<DialogButton> {
        dialog?.dismiss()
        // Every subscription runs showDialog again, so subscribing twice opens two dialogs and
        // leaves only the second in the dialog field.
        return Single.create<DialogButton> { emitter -> showDialog(emitter) }
    }

    /**
     * A dismissal here fires no button or cancel listener, so a Single that is still waiting gets
     * no value from it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        dialog?.dismiss()
    }

    private fun showDialog(emitter: SingleEmitter<DialogButton>) {
        // The title field goes into the builder factory's create, in the slot RxSelectionDialog
        // fills with its name, while subtitle and subtitleRes are passed to setTitle and
        // setTitleRes. Both the text and the resource form of each button are passed on unchanged.
        dialog = dialogBuilderFactory.create(activity, title)
            .setTitle(subtitle)
            .setTitleRes(subtitleRes)
            .setMessage(messageText)
            .setMessageRes(messageRes)
            .setIconRes(iconRes)
            .setPositiveText(positiveText)
            .setPositiveTextRes(positiveRes)
            .setPositiveBehaviorId(positiveBehaviorId)
            .setNegativeText(negativeText)
            .setNegativeTextRes(negativeRes)
            .setNegativeBehaviorId(negativeBehaviorId)
            .setNeutralText(neutralText)
            .setNeutralTextRes(neutralRes)
            .setNeutralBehaviorId(neutralBehaviorId)
            .setPositiveListener { _, _ ->    onPositiveClick(emitter) }
            .setNegativeListener { _, _ -> onNegativeClick(emitter) }
            .setNeutralListener { _, _ -> onNeutralClick(emitter) }
            .setCancelListener { _ -> onCancelClick(emitter) }
            .setDismissListener { dialogInterface -> onDismissClick(dialogInterface) }
            .build()
        val shown = dialog
        dialog?.show()
        // Registered after show; it closes the dialog this call opened, not a later one.
        emitter.setCancellable { shown?.dismiss() }
    }

    /**
     * A Single takes only its first result. Once onSuccess runs, RxJava also calls the cancellable
     * set in showDialog, which dismisses the dialog.
     */
    private fun onPositiveClick(emitter: SingleEmitter<DialogButton>) {
        emitter.onSuccess(DialogButton.POSITIVE)
    }

    private fun onNegativeClick(emitter: SingleEmitter<DialogButton>) {
        emitter.onSuccess(DialogButton.NEGATIVE)
    }

    private fun onNeutralClick(emitter: SingleEmitter<DialogButton>) {
        emitter.onSuccess(DialogButton.NEUTRAL)
    }

    /**
     * Cancelling is reported as the CANCELLED value, not as an error, unlike RxSelectionDialog,
     * which fails with OnCanceledException.
     */
    private fun onCancelClick(emitter: SingleEmitter<DialogButton>) {
        emitter.onSuccess(DialogButton.CANCELLED)
    }

    /**
     * Only forwards to the optional listener given to Factory and never touches the emitter, so
     * the Single's result comes from the other handlers.
     */
    private fun onDismissClick(dialogInterface: DialogInterface?) {
        onDismissListener?.invoke(dialogInterface!!)
    }

    /**
     * POSITIVE, NEGATIVE and NEUTRAL match the builder's three buttons, and CANCELLED comes from
     * the cancel listener.
     */
    enum class DialogButton {
        POSITIVE,
        NEGATIVE,
        NEUTRAL,
        CANCELLED
    }

    /**
     * Holds the shared DialogBuilder factory so that callers pass only per-dialog content. Every
     * parameter except activity and title defaults to null.
     */
    class Factory(private val baseDialogBuilderFactory: DialogBuilder.BuilderFactory) {
        @Suppress("LongParameterList")
        fun create(
            activity: ComponentActivity,
            title: String?,
            subtitle: String? = null,
            @StringRes subtitleRes: Int? = null,
            messageText: CharSequence? = null,
            @StringRes messageRes: Int? = null,
            @DrawableRes iconRes: Int? = null,
            positiveText: String? = null,
            @StringRes positiveRes: Int? = null,
            positiveBehaviorId: String? = null,
            negativeText: String? = null,
            @StringRes negativeRes: Int? = null,
            negativeBehaviorId: String? = null,
            neutralText: String? = null,
            @StringRes neutralRes: Int? = null,
            neutralBehaviorId: String? = null,
            onDismissListener: ((DialogInterface) -> Unit)? = null,
        ): RxAlertDialog {
            // Every argument is handed through as it is, and no resource is resolved here, unlike
            // in RxSelectionDialog.Factory.
            return RxAlertDialog(
                activity = activity,
                dialogBuilderFactory = baseDialogBuilderFactory,
                title = title,
                subtitle = subtitle,
                subtitleRes = subtitleRes,
                messageText = messageText,
                messageRes = messageRes,
                iconRes = iconRes,
                positiveText = positiveText,
                positiveBehaviorId = positiveBehaviorId,
                positiveRes = positiveRes,
                negativeText = negativeText,
                negativeBehaviorId = negativeBehaviorId,
                negativeRes = negativeRes,
                neutralText = neutralText,
                neutralBehaviorId = neutralBehaviorId,
                neutralRes = neutralRes,
                onDismissListener
            )
        }

        /**
         * The form the download dialogs use: string resources for the title and up to three
         * buttons (button1 is the positive, button2 the negative and button3 the neutral one).
         */
        fun create(
            activity: ComponentActivity,
            tag: String,
            @StringRes title: Int,
            message: CharSequence? = null,
            @StringRes messageRes: Int? = null,
            @StringRes button1: Int? = null,
            @StringRes button2: Int? = null,
            @StringRes button3: Int? = null,
        ): RxAlertDialog = create(
            activity = activity,
            title = tag,
            subtitleRes = title,
            messageText = message,
            messageRes = messageRes,
            positiveRes = button1,
            negativeRes = button2,
            neutralRes = button3,
        )
    }
}
