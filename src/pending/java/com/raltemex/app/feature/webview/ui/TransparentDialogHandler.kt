/*
 * A dialog-event handler that makes a dialog's window background transparent once the dialog is
 * shown. All other event types are ignored.
 */
package com.raltemex.app.feature.webview.ui

import com.raltemex.app.feature.widget.DialogEvent

internal class TransparentDialogHandler internal constructor() : (DialogEvent) -> Unit {
    companion object {
        /**
         * The handler has no fields, so one instance serves every observer.
         */
        private val instance: TransparentDialogHandler = TransparentDialogHandler()

        fun getInstance(): TransparentDialogHandler = instance
    }

    override fun invoke(event: DialogEvent) {
        if (event is DialogEvent.DialogShownEvent) {
            event.dialog.window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
