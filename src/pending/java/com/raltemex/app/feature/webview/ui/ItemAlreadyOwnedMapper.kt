package com.raltemex.app.feature.webview.ui

import com.raltemex.app.feature.billing.BillingResponse
import com.raltemex.app.feature.billing.LifecycleBillingClient

import io.reactivex.functions.Function

/**
 * Maps the queried purchases to a [PurchaseState] with the
 * [BillingResponse.ITEM_ALREADY_OWNED] response.
 *
 * @property purchaseInfo contain additional information about the purchase; product id and callback
 * URL.
 */
internal class ItemAlreadyOwnedMapper(private val purchaseInfo: PurchaseInfo)
    : Function<LifecycleBillingClient.Result, PurchaseState> {

    /**
     * Always passes ITEM_ALREADY_OWNED as the response, where BillingViewModel passes null, so the
     * queried purchases are read as a recovery of an already owned item.
     */
    override fun apply(it: LifecycleBillingClient.Result): PurchaseState {
        return PurchaseState.create(
                purchaseInfo, it, BillingResponse.ITEM_ALREADY_OWNED
        )
    }
}
