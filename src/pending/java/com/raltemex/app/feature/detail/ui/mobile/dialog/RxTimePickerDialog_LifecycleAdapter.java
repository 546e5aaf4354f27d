/*
 * Turns a LifecycleOwner's ON_DESTROY event into a call to the wrapped RxTimePickerDialog's
 * onDestroyed, which takes no arguments, so the owner is not passed on; other events and onAny
 * calls are ignored.
 */
package com.raltemex.app.feature.detail.ui.mobile.dialog;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RxTimePickerDialog_LifecycleAdapter implements GeneratedAdapter {
    public final RxTimePickerDialog dialog;

    public RxTimePickerDialog_LifecycleAdapter(RxTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A null logger lets the call through; otherwise approveCall must accept it first.
            if (!hasLogger || logger.approveCall("onDestroyed", 1)) {
                dialog.onDestroyed();
            }
        }
    }
}
