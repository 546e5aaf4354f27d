/*
 * Turns each bus event into an action and performs the returned actions one after another on the
 * calling thread until TERMINATE comes back. If the factory returns TERMINATE directly, nothing is
 * performed.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Event
import com.raltemex.lib.bus.Subscriber

internal class DownloadEventConsumer(private val actionFactory: ActionFactory) : Subscriber.Consumer {

    override fun onConsume(event: Event) {
        var action = actionFactory.from(event)
        while (action != Action.TERMINATE) {
            action = action.perform()
        }
    }
}
