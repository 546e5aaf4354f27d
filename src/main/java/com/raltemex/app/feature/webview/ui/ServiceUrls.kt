/*
 * Assembles the page URLs shown in the in-app WebView, using OkHttp HttpUrl builders. Most methods
 * add fixed path segments to the secureUrl or wwwUrl base from ApiUrls, and the chat and terms
 * methods build a host from the environment tier instead. Several methods append the current
 * language as a lang query parameter. The EnvironmentInfo and LanguageInfo objects are captured
 * once at construction, but their tier and language are read on every call. The client id is
 * fetched from SecretsStorage each time a sign-in or sign-up URL is built.
 */
package com.raltemex.app.feature.webview.ui

import com.raltemex.lib.info.EnvironmentInfo
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.LanguageInfo
import com.raltemex.lib.repository.network.client.ApiUrls
import com.raltemex.lib.utils.SecretsStorage
import okhttp3.HttpUrl

class ServiceUrls(
    infoProvider: InfoProvider,
    private val apiUrls: ApiUrls,
    private val secretsStorage: SecretsStorage
) {

    private val environmentInfo: EnvironmentInfo = infoProvider.environmentInfo
    private val languageInfo: LanguageInfo = infoProvider.languageInfo

    /**
     * Returns an HttpUrl rather than a String, so profileLangUrl, devicesUrl and downloadsUrl can
     * keep extending it through newBuilder before converting to text.
     */
    fun profileUrl(): HttpUrl = apiUrls.secureUrl.newBuilder()
        .addPathSegment("profile")
        .build()

    fun profileLangUrl() = profileUrl().newBuilder()
        .addQueryParameter("lang", languageInfo.language)
        .build().toString()

    fun chatUrl(masterProfileId: String?): String {
        // The chat host is built from the tier rather than taken from ApiUrls. The scheme is fixed
        // to https.
        val builder = HttpUrl.Builder()
            .scheme("https")
            .host("chat.streamapp.${environmentInfo.tier}.example")
        // master_id is added before lang only when an id is given, so a null id yields a URL
        // carrying just lang.
        masterProfileId?.let { builder.addQueryParameter("master_id", it) }
        return builder
            .addQueryParameter("lang", languageInfo.language)
            .build().toString()
    }

    /**
     * Url for the WebView page with license agreement.
     */
    fun licenceAgreementUrl(): String = apiUrls.wwwUrl.newBuilder()
        .addPathSegment("licence-agreement")
        .build().toString()

    /**
     * Url for the WebView page with terms & conditions.
     */
    fun termsUrl(): String = HttpUrl.Builder()
        .scheme("https").host("www.streamapp.${environmentInfo.tier}.example")
        .addPathSegment("service-terms")
        .build().toString()

    /**
     * Url for the WebView page with privacy policy
     */
    fun privacyPolicyUrl(): String = apiUrls.wwwUrl.newBuilder()
        .addPathSegment("privacy-policy")
        .build().toString()

    fun paymentsUrl(): String = apiUrls.secureUrl.newBuilder()
        .addPathSegment("profile")
        .addPathSegment("payments")
        .build().toString()

    fun paymentProductsUrl(): String = apiUrls.secureUrl.newBuilder()
        .addPathSegment("payment")
        .addPathSegment("products")
        .build().toString()

    /**
     * Products page used for upgrading subscription
     */
    fun upgradeUrl(reason: String, types: List<String>?): String {
        // Path becomes payment/products/upgrade under secureUrl, with reason always present as the
        // first query parameter.
        val builder = apiUrls.secureUrl.newBuilder()
            .addPathSegment("payment")
            .addPathSegment("products")
            .addPathSegment("upgrade")
            .addQueryParameter("reason", reason)
        // Each entry adds its own required_subscription_types[] parameter in list order: types
        // ["a","b"] gives two such parameters, while a null or empty list adds none.
        types?.forEach {
            builder.addQueryParameter("required_subscription_types[]", it)
        }
        return builder.build().toString()
    }

    /**
     * WebView sign in page.
     */
    fun signInUrl(): String = apiUrls.secureUrl.newBuilder()
        .addPathSegment("signin")
        .addQueryParameter("response_type", "token")
        .addQueryParameter("client_id", secretsStorage.getPlatformSecretClientId())
        .addQueryParameter("lang", languageInfo.language)
        .addEncodedQueryParameter("redirect_uri", "streamapp://close_webview")
        .build().toString()

    /**
     * WebView sign up page.
     */
    fun signUpUrl(): String = apiUrls.secureUrl.newBuilder()
        .addPathSegment("signup")
        .addQueryParameter("client_id", secretsStorage.getPlatformSecretClientId())
        .addQueryParameter("lang", languageInfo.language)
        .build().toString()

    /**
     * WebView Devices WebViewPage url.
     */
    fun devicesUrl(): String = profileUrl().newBuilder()
        .addPathSegment("devices")
        .build().toString()

    /**
     * WebView Downloads Page url.
     */
    fun downloadsUrl(): String = profileUrl().newBuilder()
        .addPathSegment("downloads")
        .build().toString()
}
