/*
 * Describes an action the server asks the app to take, such as showing a message, a message with a
 * button link, or a redirect. Gson fills it from JSON, with type coming from "name" and redirect
 * from "link", and Lombok supplies chained getters and setters.
 */
package com.raltemex.app.data.model.preflight;

import android.support.annotation.Nullable;
import android.support.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Preflight action (eg. message) data.
 */
@Data
@Accessors(chain = true)
public class PreflightAction {

    @StringDef({TYPE_MESSAGE, TYPE_MESSAGE_WITH_LINK, TYPE_REDIRECT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_MESSAGE_WITH_LINK = "message_with_link";
    public static final String TYPE_REDIRECT = "redirect";

    /**
     * Gson copies whatever string arrives here, so it can hold values outside the TYPE_ constants.
     */
    @SerializedName("name")
    @Nullable String type;
    @SerializedName("message")
    @Nullable String message;
    @SerializedName("button_text")
    @Nullable String btnText;
    @SerializedName("button_link")
    @Nullable String btnLink;
    @SerializedName("link")
    @Nullable String redirect;

    @Override
    public String toString() {
        return "com.raltemex.app.data.model.preflight.PreflightAction(type=" + getType() + ", message=" + getMessage()
                + ", btnText=" + getBtnText() + ", btnLink=" + getBtnLink() + ", redirect=" + getRedirect() + ")";
    }
}
