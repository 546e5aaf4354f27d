/*
 * Passes a LifecycleOwner's ON_DESTROY event on to the wrapped RxSelectionDialog's onDestroy,
 * handing it the owner; calls flagged onAny and all other events do nothing.
 */
package com.raltemex.app.feature.detail.ui.mobile.dialog;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RxSelectionDialog_LifecycleAdapter implements GeneratedAdapter {
    public final RxSelectionDialog dialog;

    public RxSelectionDialog_LifecycleAdapter(RxSelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A null logger lets the call straight through; otherwise onDestroy runs only if
            // approveCall accepts it.
            if (!hasLogger || logger.approveCall("onDestroyed", 1)) {
                dialog.onDestroy(owner);
            }
        }
    }
}
