/*
 * Relays a LifecycleOwner's ON_DESTROY event to the wrapped RxAlertDialog's onDestroy with that
 * owner, and ignores every other event.
 */
package com.raltemex.app.feature.detail.ui.mobile.dialog;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RxAlertDialog_LifecycleAdapter implements GeneratedAdapter {
    public final RxAlertDialog dialog;

    public RxAlertDialog_LifecycleAdapter(RxAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No method is wired to the onAny pass, so returning here keeps that pass from reaching
        // the ON_DESTROY branch below.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroyed", 1)) {
                dialog.onDestroy(owner);
            }
        }
    }
}
