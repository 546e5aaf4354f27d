/*
 * Shows an AlertDialog when its observable is subscribed and reports the pressed button as one
 * ButtonType followed by completion, or as an OnCanceledException error when the dialog is
 * cancelled. The Builder turns string resources into text up front and passes them to the
 * constructor. The constructor registers the instance as an observer of the given lifecycle. Each
 * subscription builds and shows its own dialog. Unsubscribing dismisses that dialog, and
 * ON_DESTROY dismisses the one last stored in alertDialog.
 */
package com.raltemex.app.feature.detail.ui.mobile.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import android.content.DialogInterface
import android.support.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import rx.Emitter
import rx.Observable

class RxDialog(
    private val activity: AppCompatActivity,
    lifecycleOwner: LifecycleOwner,
    private val title: String?,
    private val message: String?,
    private val positiveButton: String?,
    private val negativeButton: String?,
    private val neutralButton: String?,
    private val onShowListener: ((DialogInterface) -> Unit)?
) : LifecycleObserver {

    init {
        // Registering here makes the destroy callback follow the owner's lifecycle without callers
        // wiring it up.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Holds only the dialog from the latest subscription; each new subscription overwrites it.
     */
    var alertDialog: AlertDialog? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyed() {
        alertDialog?.dismiss()
    }

    fun observe(): Observable<ButtonType> {
        // Nothing is shown until subscription, and every subscriber gets a fresh dialog;
        // cancelling it, which setCancelable(true) allows, ends the stream with
        // OnCanceledException instead of a button.
        return Observable.create<ButtonType>({ emmiter ->
            alertDialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setOnCancelListener { emmiter.onError(OnCanceledException()) }
                .setPositiveButton(positiveButton, { _, _ ->
                    emmiter.onNext(ButtonType.POSITIVE)
                    // Each click emits one value and then completes, so a subscriber sees at most
                    // one ButtonType.
                    emmiter.onCompleted()
                })
                .setNegativeButton(negativeButton, { _, _ ->
                    emmiter.onNext(ButtonType.NEGATIVE)
                    emmiter.onCompleted()
                })
                .setNeutralButton(neutralButton, { _, _ ->
                    emmiter.onNext(ButtonType.NEUTRAL)
                    emmiter.onCompleted()
                })
                .create()
                .apply {
                    // The listener is wrapped in a lambda so that a null onShowListener just skips
                    // the call.
                    setOnShowListener { onShowListener?.invoke(it) }
                    show()
                }
            // Capturing the dialog locally makes the cancellation dismiss this subscription's
            // dialog even after a later subscription replaces alertDialog.
            val dialog = alertDialog
            emmiter.setCancellation {
                dialog?.dismiss()
            }
        }, Emitter.BackpressureMode.LATEST)
    }

    /**
     * The internal constructor limits creating builders to this module; every setter returns the
     * same builder for chaining, and fields left unset stay null.
     */
    class Builder internal constructor(
        private val activity: AppCompatActivity,
        private val lifecycleOwner: LifecycleOwner
    ) {
        private var title: String? = null
        private var message: String? = null
        private var positiveButton: String? = null
        private var negativeButton: String? = null
        private var neutralButton: String? = null
        private var onShowListener: ((DialogInterface) -> Unit)? = null

        fun setTitle(@StringRes title: Int): RxDialog.Builder {
            // Resource ids become text at once through the activity, so build only passes plain
            // strings on.
            this.title = activity.getString(title)
            return this
        }

        fun setMessage(message: String?): RxDialog.Builder {
            this.message = message
            return this
        }

        fun setMessage(@StringRes message: Int): RxDialog.Builder {
            this.message = activity.getString(message)
            return this
        }

        fun setPositiveButton(@StringRes positiveButton: Int): RxDialog.Builder {
            this.positiveButton = activity.getString(positiveButton)
            return this
        }

        fun setNegativeButton(@StringRes negativeButton: Int): RxDialog.Builder {
            this.negativeButton = activity.getString(negativeButton)
            return this
        }

        fun setNeutralButton(neutralButton: String): RxDialog.Builder {
            this.neutralButton = neutralButton
            return this
        }

        fun setNeutralButton(@StringRes neutralButton: Int): RxDialog.Builder {
            this.neutralButton = activity.getString(neutralButton)
            return this
        }

        fun setOnShowListener(listener: ((DialogInterface) -> Unit)?): RxDialog.Builder {
            this.onShowListener = listener
            return this
        }

        fun build(): RxDialog {
            return RxDialog(
                activity, lifecycleOwner,
                title, message,
                positiveButton, negativeButton, neutralButton,
                onShowListener
            )
        }
    }

    enum class ButtonType {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }
}
