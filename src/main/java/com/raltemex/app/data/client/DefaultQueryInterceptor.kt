package com.raltemex.app.data.client

import okhttp3.Interceptor
import okhttp3.Response

/**
 * An OkHttp interceptor that adds the default query parameters and the Accept header.
 */
class DefaultQueryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalHttpUrl = originalRequest.url

        // The default query parameters are added only when the request doesn't have them.
        val builder = originalHttpUrl.newBuilder()
        // Names are checked on the original URL, so values set by the caller win; for example,
        // "?lang=fra" is kept as it is.
        val parameterNames = originalHttpUrl.queryParameterNames

        if (!parameterNames.contains("lang")) {
            builder.addQueryParameter("lang", "eng")
        }

        if (!parameterNames.contains("subscription_status")) {
            builder.addQueryParameter("subscription_status", "sports_full")
        }

        val newHttpUrl = builder.build()
        // The URL is rebuilt on every request, even when both parameters were already present.
        val newRequest = originalRequest.newBuilder()
            .addHeader("Accept", "application/json")
            .url(newHttpUrl)
            .build()

        return chain.proceed(newRequest)
    }
}
