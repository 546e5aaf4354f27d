/*
 * Routes a throwable to a handler chosen by its exact runtime class, falling back to an optional
 * default handler. A Builder collects the class-to-handler entries and the default, and build()
 * takes a snapshot of them.
 */
package com.raltemex.lib.utils.error

import java.util.HashMap

class ErrorHandlers private constructor(
    builder: Builder
) : ErrorHandler<Throwable> {

    /**
     * Copying the builder's map means registrations made after build() do not affect this
     * instance.
     */
    private val handlers = HashMap(builder.handlers)
    private val defaultHandler = builder.defaultHandler

    override fun handle(throwable: Throwable): Boolean {
        // Falls back to the default handler when no handler is registered for the exact class or it declines
        val handler = handlers[throwable.javaClass]?.let {
            it.handle(throwable)
        } ?: false
        // Returns false when neither the specific handler nor the default handles it, or no
        // default exists.
        return handler || defaultHandler?.handle(throwable) ?: false
    }

    class Builder {

        internal val handlers = HashMap<Class<out Throwable>, ErrorHandler<Throwable>>()
        internal var defaultHandler: ErrorHandler<Throwable>? = null

        fun <T : Throwable> register(clazz: Class<T>, handler: ErrorHandler<Throwable>): Builder {
            // Registering the same class again replaces the earlier handler.
            handlers[clazz] = handler
            return this
        }

        /**
         * Passing null removes any previously set default.
         */
        fun registerDefault(defaultHandler: ErrorHandler<Throwable>?): Builder {
            this.defaultHandler = defaultHandler
            return this
        }

        fun build(): ErrorHandlers {
            return ErrorHandlers(this)
        }
    }
}
