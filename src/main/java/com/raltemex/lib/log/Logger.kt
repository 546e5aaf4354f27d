/*
 * Wraps an slf4j logger behind short level methods (i, w, e, d, v). Every message first has its
 * printf-style placeholders rewritten to slf4j's {} form, so callers can write either style.
 * Arguments and throwables go unchanged to the matching slf4j call. Which backend writes the
 * output is decided by the slf4j binding present at runtime.
 */
package com.raltemex.lib.log

import org.slf4j.LoggerFactory

/**
 * This Logger is a wrapper for a slf4j loggers, which use logging framework passed into slf4j
 * project in runtime.
 */
open class Logger constructor(name: String) {

    /**
     * Uses the class's simple name, not its fully qualified name, as the logger name.
     */
    constructor(clazz: Class<*>) : this(clazz.simpleName)

    private val log = LoggerFactory.getLogger(name)

    open fun i(message: String) {
        log.info(message.replaceFormats())
    }

    open fun i(message: String, arg: Any) {
        log.info(message.replaceFormats(), arg)
    }

    open fun i(message: String, arg: Any, arg1: Any) {
        log.info(message.replaceFormats(), arg, arg1)
    }

    /**
     * The one- and two-argument overloads above match calls with those argument counts; this
     * vararg form spreads any number of arguments into slf4j.
     */
    open fun i(message: String, vararg args: Any) {
        log.info(message.replaceFormats(), *args)
    }

    open fun w(message: String) {
        log.warn(message.replaceFormats())
    }

    open fun w(message: String, throwable: Throwable) {
        log.warn(message.replaceFormats(), throwable)
    }

    open fun w(message: String, vararg args: Any) {
        log.warn(message.replaceFormats(), *args)
    }

    open fun e(message: String) {
        log.error(message.replaceFormats())
    }

    open fun e(message: String, throwable: Throwable) {
        log.error(message.replaceFormats(), throwable)
    }

    open fun e(message: String, arg: Any) {
        log.error(message.replaceFormats(), arg)
    }

    open fun e(message: String, vararg args: Any) {
        log.error(message.replaceFormats(), *args)
    }

    open fun e(message: String, arg: Any, arg1: Any) {
        log.error(message.replaceFormats(), arg, arg1)
    }

    open fun d(message: String) {
        log.debug(message.replaceFormats())
    }

    open fun d(message: String, throwable: Throwable) {
        log.debug(message.replaceFormats(), throwable)
    }

    open fun d(message: String, vararg args: Any) {
        log.debug(message.replaceFormats(), *args)
    }

    open fun v(message: String) {
        //slf4j has no verbose level, debug is used instead
        log.debug(message.replaceFormats())
    }

    /**
     * Only %s and %d are rewritten, so "Loaded %d of %s" becomes "Loaded {} of {}", while other
     * specifiers such as %f stay as they are and slf4j will not fill them.
     */
    private fun String.replaceFormats(): String {
        return replace("%s|%d".toRegex(), "{}")
    }
}
