/*
 * Supplies the injected LogActionMonitor, unchanged, wherever an ActionMonitor is required.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.client.ActionMonitor;

/**
 * Module provides the {@link ActionMonitor}.
 */
class MonitorModule {

    ActionMonitor providesActionMonitor(LogActionMonitor actionMonitor) {
        return actionMonitor;
    }
}
