package com.raltemex.lib.analytics.factory

import com.raltemex.lib.analytics.Event

/**
 * Factory that creates Log events.
 */
open class LogEventFactory(private val genericEventFactory: GenericEventFactory) {

    /**
     * Create Log event.
     */
    fun create(
        severity: Severity,
        name: String = "Log",
        category: String = "Log",
        params: Map<String, Any?> = hashMapOf(),
        customParams: Map<String, Any?> = hashMapOf()
    ): Event {
        // "severity" is added last, so it replaces any "severity" key in params. A category other
        // than "Log" makes this count as user activity.
        return genericEventFactory.createEvent(
            category,
            name,
            params + ("severity" to severity.slug),
            customParams
        )
    }

    /**
     * Create Log event with severity set to [Severity.DEBUG] and name set to [event].
     */
    fun custom(
        event: String,
        params: Map<String, Any?> = hashMapOf(),
        customParams: Map<String, Any?> = hashMapOf()
    ): Event {
        // The event string becomes the name, and the category stays "Log".
        return create(Severity.DEBUG, event, params = params, customParams = customParams)
    }

    /**
     * Create Log event with severity set to [Severity.DEBUG].
     */
    fun debug(params: Map<String, Any?>, customParams: Map<String, Any?>): Event {
        // Name and category both default to "Log".
        return create(Severity.DEBUG, params = params, customParams = customParams)
    }

    /**
     * Create Log event with severity set to [Severity.ERROR].
     */
    fun error(params: Map<String, Any?>, customParams: Map<String, Any?>): Event {
        return create(Severity.ERROR, params = params, customParams = customParams)
    }

    /**
     * Create Log event with severity set to [Severity.INFO].
     */
    fun info(params: Map<String, Any?>, customParams: Map<String, Any?>): Event {
        return create(Severity.INFO, params = params, customParams = customParams)
    }

    /**
     * Create Log event with severity set to [Severity.WARNING].
     */
    fun warning(params: Map<String, Any?>, customParams: Map<String, Any?>): Event {
        return create(Severity.WARNING, params = params, customParams = customParams)
    }

    /**
     * The slug is the capitalized value stored under the "severity" key.
     */
    enum class Severity(val slug: String) {
        DEBUG("Debug"),

        INFO("Info"),

        WARNING("Warning"),

        ERROR("Error");
    }
}
