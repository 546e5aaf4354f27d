/*
 * Turns bus events into runnable actions. For the EMPTY event, from() returns Action.TERMINATE.
 * For any other event it returns a deferred action that looks up a ParametrizedAction by the
 * event's tag and runs it with the event's params between the monitor's before and after hooks.
 * register() gives this factory to each state resolver.
 */
package com.raltemex.lib.download.sam;

import androidx.annotation.NonNull;

import com.raltemex.lib.bus.Event;
import com.raltemex.lib.download.client.ActionMonitor;

import java.util.Map;
import java.util.Set;

/**
 * Maps {@link Event} into {@link Action}.
 */
public class ActionFactory {

    /**
     * Keyed by event tag; a tag with no entry makes the deferred action return TERMINATE instead
     * of failing.
     */
    private final Map<String, ParametrizedAction> actionMap;
    private final ActionMonitor actionMonitor;

    public ActionFactory(Map<String, ParametrizedAction> actionMap, ActionMonitor actionMonitor) {
        this.actionMap = actionMap;
        this.actionMonitor = actionMonitor;
    }

    @NonNull
    public Action from(@NonNull final Event event) {
        // Compared by identity, so only the EMPTY instance itself short-circuits, and no monitor
        // hook fires for it.
        if (event == Event.EMPTY) {
            return Action.TERMINATE;
        }

        return new Action() {
            @NonNull
            @Override
            public Action perform() {
                // beforeAction fires even when the tag has no mapping, but afterAction fires only
                // once a mapped action is reached, because the early return sits outside the try.
                actionMonitor.beforeAction(event);
                ParametrizedAction parametrizedAction = actionMap.get(event.tag);
                if (parametrizedAction == null) {
                    return Action.TERMINATE;
                }

                try {
                    return parametrizedAction.perform(event.getParams());
                } finally {
                    actionMonitor.afterAction(event);
                }
            }
        };
    }

    public void register(@NonNull Set<DownloadStateResolver> states) {
        for (DownloadStateResolver state : states) {
            state.registerActionFactory(this);
        }
    }
}
