/*
 * Forwards a LifecycleOwner's ON_DESTROY event to the wrapped CastHelper's onDestroy, passing that
 * owner along, and ignores every other event.
 */
package com.raltemex.app.feature.cast.lib;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CastHelper_LifecycleAdapter implements GeneratedAdapter {
    public final CastHelper helper;

    public CastHelper_LifecycleAdapter(CastHelper helper) {
        this.helper = helper;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always runs; with one, onDestroy runs only when
            // approveCall accepts this name and type.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                helper.onDestroy(owner);
            }
        }
    }
}
