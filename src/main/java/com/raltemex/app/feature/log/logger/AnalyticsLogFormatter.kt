/*
 * Turns a log message and an optional throwable into two property maps for an analytics event. The
 * message map holds the full message, a short index key and sometimes a reason. The exception map
 * holds the exception type and, depending on the kind of exception, service error details, web
 * view console fields, or a stack trace with the cause's class and message. A plain Throwable,
 * Exception or RuntimeException is first replaced by its cause, so the type that is reported is
 * the more specific one.
 */
package com.raltemex.app.feature.log.logger

import com.raltemex.lib.repository.network.error.NoInternetException
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.repository.network.error.UnauthorizedException
import com.raltemex.lib.webview.WebViewConsoleException
import java.net.BindException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import okhttp3.internal.http2.StreamResetException

class AnalyticsLogFormatter {

    /**
     * Splits a log message and its throwable into message properties (first) and
     * exception properties (second).
     */
    fun buildLogParams(throwable: Throwable?, message: String): Pair<MutableMap<String, Any?>, MutableMap<String, Any?>> {
        val logParams = mutableMapOf<String, Any?>()
        val stateParams = mutableMapOf<String, Any?>()
        stateParams["message"] = message
        // Keeps at most 100 characters and replaces only spaces, so "Load failed for id 7" becomes
        // "Load_failed_for_id_7".
        stateParams["message_index"] = message.take(100).replace(" ", "_")
        val ex = throwable.let {
            // The check uses exact class equality, so a subclass such as IOException is kept as it
            // is. Only a direct instance of the three base types is unwrapped, and only by one
            // level.
            if (it != null && throwableTypes.contains(it::class))
                it.cause ?: it
            else
                it
        }
        ex?.let {
            logParams["type"] = it::class.java.simpleName
        }

        // The result is the throwable whose class and message are reported below. For a
        // ServiceErrorException it is the cause, which may be null. For a web view console error
        // it is null. Otherwise it is ex itself.
        val serviceErrorCause = when (ex) {
            is ServiceErrorException -> {
                ex.serviceError.let { serviceError ->
                    serviceError.errorCode.takeIf { it.isNotEmpty() }?.let { stateParams["reason"] = it }
                    serviceError.message.takeIf { it.isNotEmpty() }?.let { logParams["error_message"] = it }

                    // An httpCode of -1 is left out, just as empty error codes and empty messages
                    // are.
                    serviceError.httpCode.takeIf { it != -1 }?.let { logParams["error_http_code"] = it }
                    serviceError.showmaxRequestId?.let { logParams["showmax_request_id"] = it }

                    ex.cause
                }
            }
            is WebViewConsoleException -> {
                logParams.putAll(ex.toMap())
                null
            }
            else -> {
                // Network-type exceptions, subclasses included, get no stack trace. Any other
                // non-null exception gets the full trace as a string.
                if (ex != null && networkExceptionClasses.none { it.isInstance(ex) }) {
                    logParams["stacktrace"] = ex.stackTraceToString()
                }
                ex
            }
        }

        // An UnauthorizedException's reason is written to the same "reason" key that a service
        // error code uses.
        if (ex is UnauthorizedException) {
            ex.reason?.let {
                stateParams["reason"] = it
            }
        }

        // In the else branch this writes "type" again with the same simple name. For a
        // ServiceErrorException it replaces "type" with the class of its cause.
        serviceErrorCause?.let { serviceError ->
            logParams["type"] = serviceError::class.java.simpleName
            logParams["exception_class_name"] = serviceError::class.java.canonicalName
            serviceError.message?.let { logParams["exception_message"] = it }
        }

        return stateParams to logParams
    }

    @Suppress("MagicNumber")
    private companion object {
        val throwableTypes = listOf(
            Throwable::class,
            Exception::class,
            RuntimeException::class,
        )

        /**
         * The check uses isInstance, so subclasses of these classes also skip the stack trace.
         */
        val networkExceptionClasses = listOf(
            SSLException::class.java,
            SSLHandshakeException::class.java,
            UnknownHostException::class.java,
            SocketTimeoutException::class.java,
            SocketException::class.java,
            BindException::class.java,
            ConnectException::class.java,
            NoInternetException::class.java,
            StreamResetException::class.java,
            WebViewConsoleException::class.java,
            UnauthorizedException::class.java
        )
    }
}
