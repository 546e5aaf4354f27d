package com.raltemex.app.injection.module

import java.util.Arrays

/**
 * Artificially prepends the given thread trace to the throwable's own stack trace
 */
fun Throwable.appendStackTrace(threadTrace: Array<StackTraceElement>): Throwable {
    return apply {
        stackTrace = Arrays.copyOf(threadTrace, threadTrace.size + stackTrace.size).apply {
            // Old frames go after threadTrace; e.g. 3 + 5 frames give 8.
            System.arraycopy(stackTrace, 0, this, threadTrace.size, stackTrace.size)
        }
    }
}
