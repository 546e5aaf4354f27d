/*
 * Success callback for the already-owned query; it writes the mapped state into fixState.
 */
package com.raltemex.app.feature.webview.ui

internal class FixPurchaseSuccessHandler(
        private val viewModel: BillingViewModel
) : (PurchaseState) -> Unit {

    override fun invoke(state: PurchaseState) {
        viewModel.mutableFixState.value = state
    }

}
