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
}
