/*
 * Records which option the user picked in the help menu as a navigation event, built like the
 * error dialog event: shared data is copied from an existing Event, then the category "Nav", the
 * name "HelpMenu" and the action are set.
 */
package com.raltemex.app.data.model.log;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Event reported when user interacts with the help menu.
 */
public class HelpEvent extends Event {

    public static final String EVENT_NAME = "HelpMenu";

    /**
     * The action user chose in the help menu.
     */
    @SerializedName("result")
    private final String userAction;

    /**
     * The action lands in the JSON key "result", the same key error dialog events use, not in a
     * key named after the field.
     */
    public HelpEvent(@NonNull Event event, @NonNull String userAction) {
        collectEventData(event);

        this.eventCategory = "Nav";
        this.event = EVENT_NAME;
        this.userAction = userAction;
    }

    public String getUserAction() {
        return userAction;
    }

    @Override
    public String toString() {
        return "com.raltemex.app.data.model.log.HelpEvent(super=" + super.toString() + ", userAction="
            + userAction + ")";
    }

    @SuppressWarnings("unused")
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        String FEEDBACK = "feedback";
        String FAQ = "help";
        String CHAT = "chat";
    }

}
