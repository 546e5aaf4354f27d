/*
 * Relays lifecycle events from an owner to the held view model, calling its onStart only on
 * ON_START and only when the optional logger allows it.
 */
package com.raltemex.app.feature.myEvents.viewmodel;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyEventsViewModelImpl_LifecycleAdapter implements GeneratedAdapter {
    final MyEventsViewModelImpl viewModel;

    MyEventsViewModelImpl_LifecycleAdapter(MyEventsViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // Any-event dispatches are dropped, since the view model has no catch-all handler.
            return;
        }
        // With no logger, onStart always runs. Otherwise approveCall decides whether it runs.
        if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onStart", 1))) {
            this.viewModel.onStart(owner);
        }
    }
}
