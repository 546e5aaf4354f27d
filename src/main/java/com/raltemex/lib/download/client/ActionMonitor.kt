/*
 * Callback pair receiving an Event before and after an action.
 */
package com.raltemex.lib.download.client

import com.raltemex.lib.bus.Event

interface ActionMonitor {
  fun beforeAction(event: Event)
  fun afterAction(event: Event)
}
