/*
 * Calls the wrapped ErrorUiHandler's onDestroy with the LifecycleOwner when that owner reports
 * ON_DESTROY; calls flagged onAny and all other events are dropped.
 */
package com.raltemex.app.feature.feedback;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ErrorUiHandler_LifecycleAdapter implements GeneratedAdapter {
    public final ErrorUiHandler handler;

    public ErrorUiHandler_LifecycleAdapter(ErrorUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Only the ON_DESTROY handler is wired up, so the onAny pass has nothing to run and
        // returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger, onDestroy runs only when the logger approves it, so it is not
            // called twice.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                handler.onDestroy(owner);
            }
        }
    }
}
