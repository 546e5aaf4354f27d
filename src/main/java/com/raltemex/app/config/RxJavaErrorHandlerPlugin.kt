/*
 * Installs a global RxJava error handler on app creation that logs undeliverable errors, and if
 * logging itself throws, logs again after replacing an unreadable stack trace with an empty one.
 */
package com.raltemex.app.config

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.lib.log.AppLogger
import io.reactivex.rxjava3.plugins.RxJavaPlugins

@StabilityInferred(parameters = 0)
class RxJavaErrorHandlerPlugin : AppPlugin() {

    companion object {
        private val LOG = AppLogger("RxJavaErrorHandlerPlugin")
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)

        RxJavaPlugins.setErrorHandler { exception ->
            try {
                LOG.errorWithThrowable("undeliverable exception received from RxJava3", exception)
            } catch (crashWithinLog: Throwable) {
                // Logging failed, retry with a stack trace that can be read safely
                LOG.errorWithThrowable("undeliverable broken exception received from RxJava3", exception.sanitizeStackTrace())
            }
        }
    }

    private fun Throwable.sanitizeStackTrace(): Throwable {
        // Reading stackTrace is the probe: if it throws, the trace is replaced with an empty array
        // so the logger can read it.
        try {
            stackTrace
        }catch (e: Throwable) {
            stackTrace = arrayOf()
        }
        return this
    }
}
