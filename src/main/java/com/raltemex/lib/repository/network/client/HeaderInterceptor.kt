/*
 * OkHttp interceptor that, on every request, asks each header provider for a header and sets the
 * non-null ones before passing the request on.
 */
package com.raltemex.lib.repository.network.client

import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(
    private val headers: Set<Function0<Header?>>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headersBuilder = request.newBuilder()
        // header() replaces any same-named header already on the request, so a provider's value
        // wins over one the caller set.
        this.headers.forEach { headerProvider ->
            headerProvider.invoke()?.also { header ->
                headersBuilder.header(header.name, header.value)
            }
        }
        val updatedRequest = headersBuilder.method(request.method, request.body)
            .build()

        return chain.proceed(updatedRequest)
    }
}
