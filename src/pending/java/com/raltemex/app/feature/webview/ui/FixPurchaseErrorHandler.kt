/*
 * Error callback for the already-owned purchase query: it logs the throwable through the view
 * model's logger and sets no fixState value.
 */
package com.raltemex.app.feature.webview.ui

internal class FixPurchaseErrorHandler(
        private val viewModel: BillingViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.logger.e(
                "Failed to fix the purchase. The RxJava 2 failed with the fatal error.", error)
    }
}
