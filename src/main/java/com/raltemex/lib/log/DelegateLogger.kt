/*
 * Fans each logging call out to every logger in the set, in the set's iteration order, passing on
 * only the message and the throwable.
 */
package com.raltemex.lib.log

/**
 * Logger that delegates functionality to other loggers.
 */
class DelegateLogger(private val delegates: Set<Logger>) : Logger("DelegateLogger") {

    /**
     * With an empty set every call does nothing, and a delegate that throws stops the remaining
     * ones from being called.
     */
    override fun i(message: String) {
        delegates.forEach { it.i(message) }
    }

    override fun w(message: String) {
        delegates.forEach { it.w(message) }
    }

    override fun w(message: String, throwable: Throwable) {
        delegates.forEach { it.w(message, throwable) }
    }

    override fun e(message: String) {
        delegates.forEach { it.e(message) }
    }

    override fun e(message: String, throwable: Throwable) {
        delegates.forEach { it.e(message, throwable) }
    }

    override fun d(message: String) {
        delegates.forEach { it.d(message) }
    }

    override fun v(message: String) {
        delegates.forEach { it.v(message) }
    }
}
