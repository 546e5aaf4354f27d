/*
 * OkHttp interceptor that turns error responses into exceptions for the caller. After the request
 * proceeds, it reads the status code, body and request-id header. A response without a body throws
 * ServiceErrorException whatever its code. A 401 throws UnauthorizedException. Any other code of
 * 400 or more is parsed into a ServiceError, with fallback errors built when parsing fails. Codes
 * below 400 are returned unchanged, and every throwing path closes the response first.
 */
package com.raltemex.lib.repository.network.client

import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.error.ServiceError
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.repository.network.error.UnauthorizedException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.closeQuietly

/**
 * Handles responses with http code >= 400.
 *
 * It creates a [ServiceErrorException] from response which is then handled
 * by whoever makes the request.
 */
internal class ServiceErrorInterceptor(private val moshi: Moshi) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalResponse = chain.proceed(request)

        val httpCode = originalResponse.code
        val body = originalResponse.body

        // The request id is copied into every error built below, so failures can be matched to
        // server logs.
        val requestId = originalResponse.header("showmax-request-id")

        if (body == null) {
            originalResponse.closeQuietly()
            val serviceError = ServiceError(
                message = "The body is empty.",
                httpCode = httpCode,
                showmaxRequestId = requestId,
            )
            throw ServiceErrorException(serviceError)
        }

        val serviceErrorException = when (httpCode) {
            // This case is checked before the range below, so a 401 body is never parsed.
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                originalResponse.closeQuietly()
                throw UnauthorizedException(requestId)
            }
            in 400..Int.MAX_VALUE -> {
                try {
                    // The parsed error keeps its own fields, but the HTTP code and request id
                    // always come from this response.
                    val error = parseBody<ServiceError>(body, ServiceError::class.java)
                    ServiceErrorException(
                        error.copy(
                            httpCode = httpCode,
                            showmaxRequestId = requestId,
                        ),
                    )
                } catch (npe: NullPointerException) {
                    // A NullPointerException and an IllegalArgumentException during parsing both
                    // produce the same "empty body" error with a fixed error code.
                    ServiceErrorException(
                        ServiceError(
                            message = "The body is empty.",
                            errorCode = "AND1001",
                            httpCode = httpCode,
                            showmaxRequestId = requestId,
                        ),
                    )
                } catch (iae: IllegalArgumentException) {
                    ServiceErrorException(
                        ServiceError(
                            message = "The body is empty.",
                            errorCode = "AND1001",
                            httpCode = httpCode,
                            showmaxRequestId = requestId,
                        ),
                    )
                } catch (jse: JsonEncodingException) {
                    // Malformed JSON is logged with the request and kept as the cause of the
                    // thrown exception.
                    LOG.errorWithThrowable("Response for ${originalResponse.request} yield JsonSyntaxException", jse)
                    ServiceErrorException(
                        ServiceError(
                            message = "Can not deserialize service error json",
                            errorCode = "AND1001",
                            httpCode = httpCode,
                            showmaxRequestId = requestId,
                        ),
                        jse,
                    )
                } catch (throwable: Throwable) {
                    // runCatching keeps a failure while logging from replacing the error built
                    // below. The body was already read by the parser, so bodyString may hold only
                    // the unread rest or an exception message.
                    runCatching {
                        val bodyString = try {
                            body.string()
                        } catch (e: Throwable) {
                            e.message
                        }
                        LOG.errorWithThrowable("Unexpected error from response $httpCode ${request.url} $requestId: $bodyString", throwable)
                    }
                    ServiceErrorException(
                        ServiceError(
                            message = "Unexpected error from response $httpCode ${request.url}",
                            errorCode = "AND1001",
                            httpCode = httpCode,
                            showmaxRequestId = requestId,
                        ),
                        throwable,
                    )
                }
            }
            else -> return originalResponse
        }

        // The body is released before throwing so that the connection is not leaked.
        originalResponse.closeQuietly()
        throw serviceErrorException
    }

    /**
     * Parses the body with a non-null Moshi adapter. An IllegalStateException with a null or empty
     * message is retried up to three attempts, and each attempt reads body.source() again. An
     * IllegalStateException with a message, or a failure on the third attempt, is rethrown to
     * intercept.
     */
    private fun <T> parseBody(body: ResponseBody, type: Type): T {
        // Parsing is retried when it fails with an IllegalStateException without a message.
        val retriesCount = 3
        for (attemptNo in 1..retriesCount) {
            try {
                return moshi
                    .adapter<T>(type)
                    .nonNull()
                    .fromJson(body.source())!!
            } catch (e: IllegalStateException) {
                // For example, a message-less failure on attempts 1 and 2 continues, while on
                // attempt 3 it is thrown.
                if ((e.message?.isEmpty() != false) && attemptNo < retriesCount) {
                    continue
                }
                throw e
            }
        }
        throw IllegalStateException("Error while parsing json response")
    }

    companion object {

        val LOG = AppLogger("ErrorHandlerInterceptor")
    }
}
