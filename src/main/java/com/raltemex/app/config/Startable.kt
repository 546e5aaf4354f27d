package com.raltemex.app.config

/**
 * Interface to start/stop instance.
 */
interface Startable {
    /**
     * Starts service.
     */
    fun start()

    /**
     * Stops service.
     */
    fun stop()

    /**
     * Called when the app comes back to the foreground; stops by default.
     */
    fun cameFromBackground() = stop()
}
