/*
 * Builds the service's HTTPS endpoints from the environment tier, API version and platform taken
 * once from the InfoProvider. Only the host name is cached. Every URL property is a getter that
 * builds a new HttpUrl on each read. The api, log and secure URLs share the path
 * /apiVersion/platform/, and artworkUrl extends the api URL.
 */
package com.raltemex.lib.repository.network.client

import com.raltemex.lib.info.EnvironmentInfo
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.PlatformInfo
import okhttp3.HttpUrl

@Suppress("MemberVisibilityCanBePrivate")
class ApiUrls(infoProvider: InfoProvider) {

    val platformInfo: PlatformInfo = infoProvider.platformInfo
    val environmentInfo: EnvironmentInfo = infoProvider.environmentInfo

    /**
     * Computed on first access and then kept, so every URL built later uses the tier value read at
     * that moment.
     */
    val host by lazy {
        "streaming.${environmentInfo.tier}.example"
    }

    /**
     * The trailing empty segment of apiUrl is replaced by "catalogue" instead of leaving a double
     * slash. For example, /v1/android/ becomes
     * /v1/android/catalogue/artwork/coverwall-image-redirect.
     */
    val artworkUrl: HttpUrl
        get() = apiUrl
            .newBuilder()
            .addPathSegment("catalogue")
            .addPathSegment("artwork")
            .addPathSegment("coverwall-image-redirect")
            .build()

    val apiUrl: HttpUrl
        get() = HttpUrl.Builder()
            .scheme("https")
            .host("api.$host")
            .addPathSegment(environmentInfo.apiVersion)
            .addPathSegment(platformInfo.platform)
            .addPathSegment("")
            .build()

    val logUrl: HttpUrl
        get() = HttpUrl.Builder()
            .scheme("https")
            .host("log.$host")
            .addPathSegment(environmentInfo.apiVersion)
            .addPathSegment(platformInfo.platform)
            .addPathSegment("")
            .build()

    val secureUrl: HttpUrl
        get() = HttpUrl.Builder()
            .scheme("https")
            .host("secure.$host")
            .addPathSegment(environmentInfo.apiVersion)
            .addPathSegment(platformInfo.platform)
            .addPathSegment("")
            .build()

    /**
     * This URL has only a scheme and host, with no version or platform segments.
     */
    val secureBaseUrl: HttpUrl
        get() = HttpUrl.Builder()
            .scheme("https")
            .host("secure.$host")
            .build()

    val wwwUrl: HttpUrl
        get() = HttpUrl.Builder()
            .scheme("https")
            .host("www.$host")
            .build()
}
