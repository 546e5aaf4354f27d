/*
 * Starts dispatch on the computation bus, then the client bus, on connect.
 */
package com.raltemex.lib.download

import com.raltemex.lib.bus.EventBus

class EventManager(
    private val computationBus: EventBus,
    private val clientBus: EventBus
) {

    fun connect() {
        computationBus.dispatch()
        clientBus.dispatch()
    }
}
