/*
 * Holds the context shared by the App, Error, Nav and Playback events: creation time in seconds,
 * app version, user and client IDs, message, subscription status, trial flag and orientation. It
 * also holds the category and type strings that subclasses assign. A plain Event filled through
 * setters acts as a template: each subclass constructor passes it to collectEventData, which
 * copies six context fields into the new object, and then sets its own category and type. Gson's
 * @SerializedName maps the field names to JSON keys.
 */
package com.raltemex.app.data.model.log;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Event {

    /**
     * Accepted orientation strings; setOrientation is the only member annotated with this set.
     */
    @StringDef({
            PORTRAIT,
            LANDSCAPE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {

        /**
         * Device is in portrait
         */
        String PORTRAIT = "portrait";

        /**
         * Device is in landscape
         */
        String LANDSCAPE = "landscape";

    }

    /**
     * Category strings; each subclass constructor assigns one of them to eventCategory, for
     * example NavEvent uses Nav and PlaybackEvent uses Playback.
     */
    @StringDef({NAV, PLAYBACK, USER, ERROR, APP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventCategory {
        String APP = "App";
        String NAV = "Nav";
        String PLAYBACK = "Playback";
        String USER = "User";
        String ERROR = "Error";
    }
    /**
     * Event timestamp
     */
    @SerializedName(value = "timestamp")
    private long timestampInSeconds = System.currentTimeMillis() / 1000L;


    /**
     * Current app version
     */
    @SerializedName(value = "version")
    private String version;

    /**
     * Generic category of event - different categories have different payload
     */
    @SerializedName(value = "event_category")
    protected String eventCategory;

    /**
     * Domain of event
     */
    @SerializedName(value = "event")
    protected String event;

    /**
     * User to whom this event relates
     */
    @SerializedName(value = "user_id")
    @Nullable
    private String userId;

    /**
     * Unique device ID
     */
    @SerializedName(value = "client_id")
    private String clientId;

    /**
     * Payload with human readable message
     */
    @SerializedName(value = "message")
    @Nullable
    private String message;

    /**
     * Subscription status
     */
    @SerializedName(value = "subscription_status")
    @Nullable
    private String subscriptionStatus;

    /**
     * Whether user is on trial subscription or not.
     */
    @SerializedName(value = "trial_subscription")
    @Nullable
    private Boolean trialSubscription;

    /**
     * Screen orientation
     */
    @SerializedName(value = "orientation")
    @Nullable
    private String orientation;

    /**
     * Holds System.currentTimeMillis() / 1000 (seconds) taken when this object was constructed, unless
     * setTimestampInSeconds replaced it. Copying from a template does not carry the template's
     * time over.
     */
    public long getTimestampInSeconds() {
        return timestampInSeconds;
    }

    public String getVersion() {
        return version;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public String getEvent() {
        return event;
    }

    @Nullable
    public String getUserId() {
        return userId;
    }

    public String getClientId() {
        return clientId;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    @Nullable
    public Boolean getTrialSubscription() {
        return trialSubscription;
    }

    @Nullable
    public String getOrientation() {
        return orientation;
    }

    /**
     * The boxed parameter is unboxed into a primitive field, so null throws NullPointerException.
     * The value must already be in seconds: 90500 ms has to be passed as 90, matching the integer
     * division in the field initializer.
     */
    public void setTimestampInSeconds(Long timestampInSeconds) {
        this.timestampInSeconds = timestampInSeconds;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
    }

    public void setSubscriptionStatus(@Nullable String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public void setUserId(@Nullable String userId) {
        this.userId = userId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTrialSubscription(@Nullable Boolean trialSubscription) {
        this.trialSubscription = trialSubscription;
    }

    public void setOrientation(@NonNull @Orientation String orientation) {
        this.orientation = orientation;
    }

    /**
     * Copies version, userId, clientId, message, subscriptionStatus and trialSubscription by
     * reference. Timestamp, orientation, eventCategory and event are not copied, so orientation
     * stays null on the new event unless setOrientation is called on it. Package-private, so only
     * classes in this package can call it; a null argument throws NullPointerException.
     */
    void collectEventData(Event event) {
        this.version = event.version;
        this.userId = event.userId;
        this.clientId = event.clientId;
        this.message = event.message;
        this.subscriptionStatus = event.subscriptionStatus;
        this.trialSubscription = event.trialSubscription;
    }

    @Override
    public String toString() {
        // Prints every field, including the timestamp; each subclass toString includes this text
        // with its own fields.
        return "Event{" +
                "timestampInSeconds=" + timestampInSeconds +
                ", version='" + version + '\'' +
                ", eventCategory='" + eventCategory + '\'' +
                ", event='" + event + '\'' +
                ", userId='" + userId + '\'' +
                ", clientId='" + clientId + '\'' +
                ", message='" + message + '\'' +
                ", subscriptionStatus='" + subscriptionStatus + '\'' +
                ", trialSubscription=" + trialSubscription +
                ", orientation='" + orientation + '\'' +
                '}';
    }
}
