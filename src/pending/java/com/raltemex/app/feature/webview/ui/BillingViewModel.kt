/*
 * Publishes billing outcomes for the web view page. Each result from the billing client's purchase
 * stream is combined with the purchaseInfo that the page set before it launched the flow, and the
 * result is published as a PurchaseState through purchaseState. A second channel, fixState, is
 * written from outside by FixPurchaseSuccessHandler after an already-owned purchase is queried
 * again. The page adds its own query subscriptions to disposables.
 */
package com.raltemex.app.feature.webview.ui

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.raltemex.app.feature.billing.LifecycleBillingClient
import com.raltemex.lib.log.Logger

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class BillingViewModel(
    internal val billingClient: LifecycleBillingClient,
    internal val billingParamsFactory: BillingParamsFactory
) : ViewModel() {

    internal val logger = Logger(BillingViewModel::class.java)

    /**
     * This is internal so that FixPurchaseSuccessHandler can set it from outside the view model.
     */
    internal val mutableFixState = MutableLiveData<PurchaseState>()

    private val mutablePurchaseState = MutableLiveData<PurchaseState>()

    val purchaseState: LiveData<PurchaseState> = mutablePurchaseState
    val fixState: LiveData<PurchaseState> = mutableFixState

    /**
     * The page assigns this just before it calls launchBillingFlow, and every later result is read
     * against it.
     */
    internal var purchaseInfo: PurchaseInfo? = null

    internal val disposables = CompositeDisposable()

    init {
        // hide() stops subscribers from casting the stream back to its source type.
        val hiddenPurchases = billingClient.purchases.hide()
        // The map reads purchaseInfo with !!, so it must be set before any result arrives. An
        // onError ends the Rx stream, and after that no further purchase states are published.
        hiddenPurchases
                .map { result ->
                    PurchaseState.create(purchaseInfo!!, result, null)
                }
                .subscribeBy(
                        onError = { logger.e("Failed to purchase subscription. Fatal error!", it) },
                        onNext = { mutablePurchaseState.value = it }
                )
                .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.b()
    }
}
