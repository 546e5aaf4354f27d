/*
 * Shows a bottom sheet that yields one value of type T, either as a Single through observe or as
 * plain callbacks through showWithResult. Both install a result listener and a dismiss listener
 * before showing. Subclasses call deliverResult, and onDismiss calls notifyDismissed. A shared
 * flag lets only the first of these two reach a listener.
 */
package com.raltemex.app.feature.ui.mobile

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Single

abstract class RxShowmaxBottomSheetDialogFragment<T : Any> : MobileBottomSheetFragment() {

    private var resultListener: ((T) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    // Ensures only one of the result or dismiss callbacks fires.
    private var resultDelivered = false

    fun observe(
        fragmentManager: FragmentManager,
        tag: String,
        observeAll: Boolean = true,
    ): Single<T> = Single.create { emitter ->
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@RxShowmaxBottomSheetDialogFragment.dismissAllowingStateLoss()
                this@RxShowmaxBottomSheetDialogFragment.lifecycle.removeObserver(this)
            }
        }

        lifecycle.addObserver(lifecycleObserver)

        // A result emits success, while a dismissal before any result errors the Single with
        // OnCanceledException.
        resultListener = SuccessCallback(emitter)
        dismissListener = CancelCallback(emitter)

        show(fragmentManager, tag)

        // Dismiss the dialog when the subscription is disposed.
        if (observeAll) {
            // In RxJava this also runs when the Single terminates, so after a success the sheet is
            // dismissed and the following onDismiss finds resultDelivered already set.
            emitter.setCancellable {
                lifecycle.removeObserver(lifecycleObserver)
                dismissAllowingStateLoss()
            }
        }
    }

    fun showWithResult(
        fragmentManager: FragmentManager,
        tag: String,
        listener: ((T) -> Unit)? = null,
        action: (() -> Unit)? = null,
    ) {
        // Example: deliverResult(x) calls listener(x) and then dismiss(); the onDismiss that
        // follows sees resultDelivered true, so the action is not run.
        resultListener = ResultDismissCallback(listener, this)
        dismissListener = ActionDismissCallback(action, this)

        show(fragmentManager, tag)
    }

    fun deliverResult(result: T) {
        if (!resultDelivered) {
            resultDelivered = true
            resultListener?.invoke(result)
        }
    }

    fun notifyDismissed() {
        if (!resultDelivered) {
            resultDelivered = true
            dismissListener?.invoke()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyDismissed()
    }
}
