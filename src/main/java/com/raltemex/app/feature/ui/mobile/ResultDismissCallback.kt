/*
 * Wraps an optional result listener so that each result reaches it first, and then the fragment is
 * dismissed.
 */
package com.raltemex.app.feature.ui.mobile

internal class ResultDismissCallback<T : Any>(
    private val listener: ((T) -> Unit)?,
    private val fragment: RxShowmaxBottomSheetDialogFragment<T>,
) : (T) -> Unit {
    override fun invoke(result: T) {
        listener?.invoke(result)
        fragment.dismiss()
    }
}
