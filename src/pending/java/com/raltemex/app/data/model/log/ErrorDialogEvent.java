/*
 * Records which option the user picked in an error dialog as a navigation event: the constructor
 * first copies shared data from an existing Event, then sets the category "Nav", the name
 * "ErrorDialog" and the chosen result, which Gson writes under the key "result".
 */
package com.raltemex.app.data.model.log;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Event reported when user interacts with an error dialog.
 */
public class ErrorDialogEvent extends Event {

    public static final String EVENT_NAME = "ErrorDialog";

    /**
     * The action user chose in the error dialog.
     */
    @SerializedName("result")
    private final String result;

    public ErrorDialogEvent(@NonNull Event event, @NonNull String result) {
        collectEventData(event);

        this.eventCategory = "Nav";
        this.event = EVENT_NAME;
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "com.raltemex.app.data.model.log.ErrorDialogEvent(super=" + super.toString() + ", result=" + result
            + ")";
    }

    /**
     * Lists the known result strings; with source retention the annotation is gone after
     * compiling, so the constructor accepts any string.
     */
    @SuppressWarnings("unused")
    @Retention(RetentionPolicy.SOURCE)
    public @interface Result {
        String FEEDBACK = "feedback";
        String NO_EMAIL_CLIENT = "feedback_impossible";
        String DISMISS = "dismiss";
    }

}
