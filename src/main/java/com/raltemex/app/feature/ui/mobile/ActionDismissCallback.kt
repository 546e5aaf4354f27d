/*
 * Wraps an optional no-argument action in a callback that runs the action if present and then
 * always dismisses the given fragment.
 */
package com.raltemex.app.feature.ui.mobile

internal class ActionDismissCallback<T : Any>(
    private val action: (() -> Unit)?,
    private val fragment: RxShowmaxBottomSheetDialogFragment<T>,
) : () -> Unit {
    override fun invoke() {
        action?.invoke()
        fragment.dismiss()
    }
}
