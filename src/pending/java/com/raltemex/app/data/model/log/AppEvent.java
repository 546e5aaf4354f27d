/*
 * Models an app lifecycle or settings log entry, and Gson's @SerializedName keys set its JSON
 * form. An AppEvent is built from a template Event: the constructor copies the shared context
 * through collectEventData, sets the category to App and stores the given type string. Current and
 * previous language and settings are filled in later through setters. SettingsHash snapshots can
 * only be made through their Builder, so a snapshot's values are fixed once build returns.
 */
package com.raltemex.app.data.model.log;

import android.support.annotation.NonNull;
import android.support.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppEvent extends Event {

    //first start event
    public static final String APP_EVENT_FIRST_START = "FirstStart";
    //start event
    public static final String APP_EVENT_START = "Start";
    //resume event
    public static final String APP_EVENT_RESUME = "Resume";
    //suspend event
    public static final String APP_EVENT_SUSPEND = "Suspend";
    //close event
    public static final String APP_EVENT_CLOSE = "Close";
    //language set event
    public static final String APP_EVENT_LANGUAGE_SET = "LanguageSet";
    //settings update event
    public static final String APP_EVENT_SETTINGS_UPDATE = "SettingsUpdate";

    @StringDef({
        APP_EVENT_FIRST_START,
        APP_EVENT_START,
        APP_EVENT_RESUME,
        APP_EVENT_SUSPEND,
        APP_EVENT_CLOSE,
        APP_EVENT_LANGUAGE_SET,
        APP_EVENT_SETTINGS_UPDATE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * Holds two settings values taken at one moment; a null field means that value was never
     * passed to the Builder.
     */
    public static class SettingsHash {

        @SerializedName(value = "auto_advance")
        private Boolean autoAdvance;

        @SerializedName(value = "streaming_cap")
        private Long streamingCapabilities;

        /**
         * Private, so instances come only from Builder.build; the values are read once here, so
         * later calls on the same Builder do not change this snapshot.
         */
        private SettingsHash(Builder builder) {
            autoAdvance = builder.autoAdvance;
            streamingCapabilities = builder.streamingCapabilities;
        }

        public Boolean autoAdvance() {
            return this.autoAdvance;
        }

        public Long streamingCapabilities() {
            return this.streamingCapabilities;
        }

        @Override
        public String toString() {
            return "SettingsHash{" +
                    "autoAdvance=" + autoAdvance +
                    ", streamingCapabilities=" + streamingCapabilities +
                    '}';
        }

        public static class Builder {

            private Boolean autoAdvance;
            private Long streamingCapabilities;

            public Builder autoAdvance(Boolean autoAdvance) {
                this.autoAdvance = autoAdvance;
                return this;
            }

            public Builder streamingCapabilities(Long streamingCapabilities) {
                this.streamingCapabilities = streamingCapabilities;
                return this;
            }

            /**
             * Each call makes a new SettingsHash from the Builder's current values, so one Builder
             * can give several snapshots: build, then autoAdvance(false), then build again gives
             * two objects that differ only in autoAdvance.
             */
            public SettingsHash build() {
                return new SettingsHash(this);
            }
        }
    }

    /**
     * Both language fields stay null until their setters are called.
     */
    @SerializedName(value = "lang")
    private String currentLanguage;

    @SerializedName(value = "prev_lang")
    private String previousLanguage;

    /**
     * Current and previous snapshots are separate fields, and each stays null until it is set.
     */
    @SerializedName(value = "curr_settings")
    private SettingsHash currentSettings;

    @SerializedName(value = "prev_settings")
    private SettingsHash previousSettings;

    /**
     * collectEventData reads the template's fields, so a null template throws
     * NullPointerException. The timestamp comes from this object's own field initializer, not from
     * the template, and the type string is stored as given.
     */
    public AppEvent(@NonNull Event event, @NonNull String eventType) {
        collectEventData(event);
        eventCategory = EventCategory.APP;
        this.event = eventType;
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    public String getPreviousLanguage() {
        return previousLanguage;
    }

    public SettingsHash getCurrentSettings() {
        return currentSettings;
    }

    public SettingsHash getPreviousSettings() {
        return previousSettings;
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    public void setPreviousLanguage(String previousLanguage) {
        this.previousLanguage = previousLanguage;
    }

    public void setCurrentSettings(SettingsHash currentSettings) {
        this.currentSettings = currentSettings;
    }

    public void setPreviousSettings(SettingsHash previousSettings) {
        this.previousSettings = previousSettings;
    }

    @Override
    public String toString() {
        // Lists the App fields, then appends Event's text, which prints eventCategory and event
        // again along with the shared context.
        return "AppEvent{" +
                "currentLanguage='" + currentLanguage + '\'' +
                ", previousLanguage='" + previousLanguage + '\'' +
                ", currentSettings=" + currentSettings +
                ", previousSettings=" + previousSettings +
                ", eventCategory='" + eventCategory + '\'' +
                ", event='" + event + '\'' +
                "} " + super.toString();
    }
}
