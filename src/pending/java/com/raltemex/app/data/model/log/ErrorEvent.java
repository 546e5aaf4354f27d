/*
 * Describes an error log entry, such as a failed server API call or an exception, built from a
 * template Event like the other event kinds. The constructor copies the shared context and sets
 * the Error category and the type. HTTP code, URL, severity and screen are filled in afterwards
 * through setters.
 */
package com.raltemex.app.data.model.log;

import android.support.annotation.NonNull;
import android.support.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ErrorEvent extends Event {

    @StringDef({
            ERROR_EVENT_API,
            ERROR_EVENT_EXCEPTION
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        /**
         * Server API error
         */
        String ERROR_EVENT_API = "Api";

        String ERROR_EVENT_EXCEPTION = "Exception";
    }

    @StringDef({
            SEVERITY_DEBUG,
            SEVERITY_INFO,
            SEVERITY_WARN,
            SEVERITY_ERROR,
            SEVERITY_FATAL,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Severity {
        // Severity values are lowercase, unlike the capitalised Type values above.
        String SEVERITY_DEBUG = "debug";
        String SEVERITY_INFO = "info";
        String SEVERITY_WARN = "warn";
        String SEVERITY_ERROR = "error";
        String SEVERITY_FATAL = "fatal";
    }

    /**
     * Error HTTP code
     */
    @SerializedName(value = "http_code")
    private int httpCode;

    /**
     * Url of API call
     */
    @SerializedName(value = "url")
    private String url;

    @SerializedName(value = "severity")
    private String severity;

    @SerializedName(value = "screen")
    private String screen;

    /**
     * A null template throws NullPointerException inside collectEventData.
     */
    public ErrorEvent(@NonNull Event event, @NonNull @Type String eventType) {
        collectEventData(event);
        this.eventCategory = EventCategory.ERROR;
        this.event = eventType;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getUrl() {
        return url;
    }

    @Severity
    public String getSeverity() {
        return severity;
    }

    public String getScreen() {
        return screen;
    }

    /**
     * Takes a boxed Integer but stores a primitive int, so passing null throws
     * NullPointerException on unboxing. If this is never called the field stays 0, and Gson still
     * writes that 0 as http_code.
     */
    public void setHttpCode(Integer httpCode) {
        this.httpCode = httpCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    @Override
    public String toString() {
        // Builds its text from the getters and puts Event's text first; the other event classes
        // put it at the end.
        return "com.raltemex.app.data.model.log.ErrorEvent(super=" + super.toString() +
                ", httpCode=" + getHttpCode() +
                ", url=" + getUrl() +
                ", severity=" + getSeverity() +
                ", screen=" + getScreen() + ")";
    }
}
