package com.raltemex.app.feature.webview.ui

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent

import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.utils.network.Uri
import com.raltemex.lib.webview.WebViewEnvironment
import com.raltemex.lib.webview.event.NavigationEvent
import com.raltemex.lib.webview.event.WebViewEvent

private const val SHOWMAX_SCHEME = "showmax"
private const val GOOGLE_PLAY_BILLING_HOST = "google_play_billing"
private const val SUBSCRIPTION_ID_PARAM = "subscription_id"
private const val REDIRECT_URI_PARAM = "redirect_uri"

/**
 * Holds bindings of the [WebView], such as binding to [BillingRequest]s and to generic webview
 * events.
 *
 * @property environment the webview environment that should be bound by this binder
 */
class WebViewBindings(
        private val environment: WebViewEnvironment, infoProvider: InfoProvider
) : LifecycleObserver {

    private val environmentInfo = infoProvider.environmentInfo
    private val mutableBillingRequest = MutableLiveData<BillingRequest>()
    private val mutableWebViewEvent = MutableLiveData<WebViewEvent>()
    val webViewEvents: LiveData<WebViewEvent> = mutableWebViewEvent

    val billingRequests: LiveData<BillingRequest> = mutableBillingRequest

    /**
     * Delegates are added on resume and removed on pause, so the web view reaches this binder only
     * while the screen is in the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onCreate() {
        environment.addNavigationDelegate(billingLinkInterceptor)
        environment.webViewClient.eventDelegates += webViewEventForwarder
        environment.webChromeClient.eventDelegates += webViewEventForwarder
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onDestroy() {
        environment.webViewClient.navigationDelegates -= billingLinkInterceptor
        environment.webViewClient.eventDelegates -= webViewEventForwarder
        environment.webChromeClient.eventDelegates -= webViewEventForwarder
    }

    /**
     * Reports all the events from the webview to [mutableWebViewEvent] that is observed from the
     * layer above.
     */
    private val webViewEventForwarder = object : WebViewEnvironment.EventDelegate {
        override fun onEvent(event: WebViewEvent) {
            mutableWebViewEvent.value = event
        }
    }

    /**
     * Intercepts the linking page in the webview and sends [BillingRequest] if it is used. Allows
     * the activity to bind to the [BillingRequest]s instead of parsing the uri everywhere. Both
     * listener and observer stores only the last [BillingRequest].
     */
    private val billingLinkInterceptor = object : WebViewEnvironment.NavigationDelegate {
        override fun shouldIntercept(event: NavigationEvent): Boolean {
            return when {
                event.isGooglePlayBilling() -> {
                    // LiveData keeps only the latest request, and each intercepted link replaces
                    // the previous one.
                    mutableBillingRequest.value = event.parseBillingRequest()
                    true
                }
                else -> false
            }
        }

        private fun NavigationEvent.isGooglePlayBilling(): Boolean {
            val uri = Uri.parse(url) ?: return false
            return uri.scheme == SHOWMAX_SCHEME
                    && uri.host == GOOGLE_PLAY_BILLING_HOST
        }

        /**
         * Parses Uri for the [BillingRequest] from the given [NavigationEvent]. Checks if the redirect
         * uri uses https and if its host ends with the showmax domain of the current tier. If the
         * validation fails, [BillingRequest.NoBillingRequest] is returned.
         */
        private fun NavigationEvent.parseBillingRequest(): BillingRequest {
            val uri: Uri? = Uri.parse(url)
            return when {
                uri != null -> {
                    val subscriptionId: String? = uri.getQueryParameter(SUBSCRIPTION_ID_PARAM)
                    val redirectString: String? = uri.getQueryParameter(REDIRECT_URI_PARAM)
                    when {
                        // Both query parameters are required. Missing either one yields
                        // NoBillingRequest.
                        subscriptionId == null || redirectString == null -> {
                            BillingRequest.NoBillingRequest
                        }
                        else -> {
                            val uri: Uri? = Uri.parse(redirectString)
                            when {
                                uri != null -> {
                                    val host = uri.host
                                    val isHttps = uri.scheme == "https"
                                    val domain = "showmax.${environmentInfo.tier}"
                                    when {
                                        (host == domain || host.endsWith(".$domain"))
                                                && isHttps -> {
                                            // The redirect is kept as the callback URL that the
                                            // purchase result is sent back through.
                                            BillingRequest.PurchaseRequested(PurchaseInfo(subscriptionId, redirectString))
                                        }
                                        else -> BillingRequest.NoBillingRequest
                                    }
                                }
                                else -> BillingRequest.NoBillingRequest
                            }
                        }
                    }

                }
                else -> BillingRequest.NoBillingRequest
            }
        }
    }
}
