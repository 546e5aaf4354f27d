/*
 * Discards every log call: each info, warning, error, debug and verbose overload of the parent
 * Logger is overridden with an empty body, so messages, arguments and throwables are ignored. The
 * class is open, so a subclass can override only the levels it wants output for.
 */
package com.raltemex.lib.log

/**
 * A [Logger] implementation that does not log anything at all.
 */
public open class StubLogger : Logger("StubLogger") {

    override fun i(message: String) {}
    override fun i(message: String, arg: Any) {}
    override fun i(message: String, arg: Any, arg1: Any) {}
    /**
     * The vararg overloads accept any number of arguments and drop them without formatting the
     * message.
     */
    override fun i(message: String, vararg args: Any) {}
    override fun w(message: String) {}
    override fun w(message: String, throwable: Throwable) {}
    override fun w(message: String, vararg args: Any) {}
    override fun e(message: String) {}
    override fun e(message: String, throwable: Throwable) {}
    override fun e(message: String, arg: Any) {}
    override fun e(message: String, vararg args: Any) {}
    override fun e(message: String, arg: Any, arg1: Any) {}
    override fun d(message: String) {}
    override fun d(message: String, throwable: Throwable) {}
    override fun d(message: String, vararg args: Any) {}
    override fun v(message: String) {}
}
