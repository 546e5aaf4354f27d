/*
 * Connects billing links in the web view to Google Play billing and reports the outcomes back to
 * the page. On ON_CREATE it observes three LiveData streams. Purchase requests from
 * WebViewBindings start a billing flow. Purchase results from BillingViewModel are tracked, then
 * either sent to the web view or turned into a toast or a recovery query. fixState delivers the
 * outcome of that recovery, which dismisses the progress dialog shown while it runs. Every
 * analytics event here uses the category GoogleBilling.
 */
package com.raltemex.app.feature.webview.ui

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.webkit.WebView
import android.widget.Toast

import com.android.billingclient.api.BillingFlowParams
import com.raltemex.app.R
import com.raltemex.app.common.arch.observe
import com.raltemex.app.feature.billing.BillingResponse
import com.raltemex.app.feature.webview.WebViewAnalytics
import com.raltemex.app.feature.widget.Arguments
import com.raltemex.app.feature.widget.DialogFragmentFactory
import com.raltemex.app.feature.widget.LifecycleAwareDialogViewModel
import com.raltemex.lib.analytics.createAnalyticsEvent
import com.raltemex.lib.webview.sendResult

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * One key used in three places: showing the progress dialog, finding it to dismiss it, and getting
 * the dialog-event view model.
 */
private const val TAG_LINKING_DIALOG = "linking_dialog"

class BillingWebViewPage(
        private val viewBindings: WebViewBindings,
        private val billingModel: BillingViewModel,
        private val activity: FragmentActivity,
        private val webView: WebView,
        private val analytics: WebViewAnalytics
) : LifecycleObserver {

    /**
     * Every observer uses the activity as its lifecycle owner, so LiveData drops them when the
     * activity is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {

        billingModel.purchaseState.observe(activity) {
            if (it is PurchaseState.PurchaseSuccess) {
                reportPurchaseComplete(it)

            } else if (it is PurchaseState.PurchaseError) {
                analytics.trackBillingResponse(it.response)

                // Billing unavailable, generic errors and unsupported features send the error
                // result to the web view. Service outages and disconnects show a retry toast. An
                // already-owned item starts recovery. Cancel and success do nothing here. Any
                // other response shows a toast with the raw response name.
                when (it.response) {
                    BillingResponse.BILLING_UNAVAILABLE, BillingResponse.ERROR,
                    BillingResponse.FEATURE_NOT_SUPPORTED -> webView.sendResult(it.webViewResult())
                    BillingResponse.SERVICE_UNAVAILABLE,
                    BillingResponse.SERVICE_DISCONNECTED -> showTryAgainToast()
                    BillingResponse.ITEM_ALREADY_OWNED -> {
                        // The dialog stays up until fixState emits a value, because the fixState
                        // observer calls dismissProgressDialog first.
                        showProgressDialog()

                        // Queries the owned subscriptions to complete the purchase reported as already owned.
                        billingModel.billingClient.queryPurchases("subs")
                                .map(ItemAlreadyOwnedMapper(it.purchaseInfo()))
                                .subscribeBy(onError = FixPurchaseErrorHandler(billingModel),
                                        onSuccess = FixPurchaseSuccessHandler(billingModel))
                                .addTo(billingModel.disposables)
                    }
                    BillingResponse.USER_CANCELED, BillingResponse.SUCCESS -> Unit
                    else -> showUnexpectedError(it)
                }
            }
        }
        // Outcome of the already-owned recovery, set by FixPurchaseSuccessHandler from the mapped
        // query result.
        billingModel.fixState.observe(activity) {
            dismissProgressDialog()
            if (it is PurchaseState.PurchaseSuccess) {
                reportPurchaseComplete(it)
            } else if (it is PurchaseState.PurchaseError) {
                analytics.trackBillingResponse(it.response)
                // A cancellation is still tracked but shows no toast.
                if (it.response != BillingResponse.USER_CANCELED) {
                    showTryAgainToast()
                }
            }
        }

        // Requests are parsed from intercepted billing links in WebViewBindings.
        viewBindings.billingRequests.observe(activity) {
            if (it is BillingRequest.PurchaseRequested) {
                val purchaseInfo = it.purchaseInfo
                val event = createAnalyticsEvent(
                        info = analytics.analyticsInfo,
                        category = "GoogleBilling",
                        action = "PaymentStart",
                        params = mapOf(
                                "product_id" to purchaseInfo.productId,
                                "callback_url" to purchaseInfo.callbackUrl)
                )
                analytics.tracker.track(event)
                // This must run before launchBillingFlow, because the view model maps each billing
                // result using this value.
                billingModel.purchaseInfo = purchaseInfo
                // The type "subs" matches the type passed to queryPurchases during recovery.
                val params = BillingFlowParams.newBuilder()
                        .c(billingModel.billingParamsFactory.userSessionStore.current.userId)
                        .setSku(purchaseInfo.productId)
                        .setType("subs")
                        .build()
                billingModel.billingClient.launchBillingFlow(activity, params)
            } else if (it is BillingRequest.NoBillingRequest) {
                // The link failed validation, so an error dialog with a single OK button is shown
                // instead of a billing flow.
                showPaymentErrorDialog()
            }
        }

        // Dialog events under TAG_LINKING_DIALOG go to the shared handler, which makes each shown
        // dialog's window background transparent.
        ViewModelProviders.of(activity).get(TAG_LINKING_DIALOG, LifecycleAwareDialogViewModel::class.java).events
                .observe(activity, TransparentDialogHandler.getInstance())
    }

    /**
     * Shared by the direct purchase path and the recovery path. It tracks PaymentComplete, then
     * sends the success result to the web view.
     */
    private fun reportPurchaseComplete(success: PurchaseState.PurchaseSuccess) {
        val purchase = success.purchase
        val item = purchase.original
        // Falls back to the purchase's fallbackPackageName when the original purchase has no
        // package name.
        val packageName = purchase.original.packageName ?: purchase.fallbackPackageName

        val params = mutableMapOf<String, Any?>(
                "auto_renewing" to item.isAutoRenewing,
                "purchase_time" to item.purchaseTime.toString(),
                "package_name " to packageName
        )
        // product_id is added only when the sku is not null.
        item.sku?.let { params["product_id"] = it }

        val event = createAnalyticsEvent(
                info = analytics.analyticsInfo, category = "GoogleBilling", action = "PaymentComplete", params = params
        )
        analytics.tracker.track(event)
        webView.sendResult(success.webViewResult())
    }

    /**
     * Shown under TAG_LINKING_DIALOG so that dismissProgressDialog can find it by tag.
     */
    private fun showProgressDialog() = DialogFragmentFactory.create(
            Arguments(TAG_LINKING_DIALOG, null, null, null, false, false, R.layout.dialog_progress_view))
            .show(activity.supportFragmentManager, TAG_LINKING_DIALOG)

    private fun showTryAgainToast() =
            Toast.makeText(activity, R.string.web_view_try_again, Toast.LENGTH_LONG).show()

    private fun showUnexpectedError(error: PurchaseState.PurchaseError) {
        Toast.makeText(activity, "Unexpected error: ${error.response}",
                Toast.LENGTH_LONG).show()
    }

    /**
     * Does nothing when no fragment with this tag is currently in the fragment manager.
     */
    private fun dismissProgressDialog() {
        (activity.supportFragmentManager.findFragmentByTag(TAG_LINKING_DIALOG) as DialogFragment?)?.dismiss()
    }

    /**
     * Shown with a null tag, so dismissProgressDialog never matches it.
     */
    private fun showPaymentErrorDialog() = DialogFragmentFactory.create(
            Arguments(null, R.string.error_dialog_title, R.string.google_billing_try_another_method,
                    android.R.string.ok, false, false, null))
            .show(activity.supportFragmentManager, null)
}
