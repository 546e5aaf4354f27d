/*
 * Gson model for one event's result: a status_code string, a message, and the Download it concerns
 * under data. The constants name every code the StatusCode annotation accepts, and callers compare
 * getStatusCode against them with equals.
 */
package com.raltemex.app.data.model.download;

import android.support.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventListResponse {

    /**
     * Annotation for statuses
     */
    @StringDef({STATUS_CODE_OK,
            STATUS_CODE_STATE_GEOBLOCKING,
            STATUS_CODE_STATE_SERVICE_UNREACHABLE,
            STATUS_CODE_STATE_DEVICE_LIMIT,
            STATUS_CODE_STATE_PARENTAL_BLOCK,
            STATUS_CODE_STATE_PREMIUM_REQUIRED,
            STATUS_CODE_STATE_NOT_AVAILABLE_FOR_DOWNLOAD,
            STATUS_CODE_STATE_MAXIMUM_ACTIVE_DOWNLOADS,
            STATUS_CODE_STATE_MAXIMUM_ASSET_DOWNLOAD_LIMIT,
            STATUS_CODE_STATE_EPISODES_DOWNLOAD_LIMIT,
            STATUS_CODE_STATE_MAXIMUM_SIMULTANEOUS_DOWNLOADS,
            STATUS_CODE_STATE_ALREADY_DOWNLOADED,
            STATUS_CODE_INVALID_JSON,
            STATUS_CODE_IVALID_EVENT_NAME,
            STATUS_CODE_TRANSITION_NOT_ALLOWED,
            STATUS_CODE_MISSING_EVENT_DATA,
            STATUS_CODE_INVALID_EVENT_DATA,
            STATUS_CODE_INTERNAL_SERVER_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusCode {
    }

    /*
     * State code that indicate that there is no error during event handling.
     */
    public static final String STATUS_CODE_OK = "ok";

    /**
     * Codes are grouped by name, not by numeric order: DWN1027 sits alone below and DWN1020 sits
     * in the next group, so look codes up by constant, not by position.
     */
    public static final String STATUS_CODE_STATE_GEOBLOCKING = "DWN1001";
    public static final String STATUS_CODE_STATE_SERVICE_UNREACHABLE = "DWN1002";
    public static final String STATUS_CODE_STATE_DEVICE_LIMIT = "DWN1004";
    public static final String STATUS_CODE_STATE_PARENTAL_BLOCK = "DWN1006";
    public static final String STATUS_CODE_STATE_PREMIUM_REQUIRED = "DWN1012";
    public static final String STATUS_CODE_STATE_NOT_AVAILABLE_FOR_DOWNLOAD = "DWN1015";
    public static final String STATUS_CODE_STATE_MAXIMUM_ACTIVE_DOWNLOADS = "DWN1016";
    public static final String STATUS_CODE_STATE_MAXIMUM_ASSET_DOWNLOAD_LIMIT = "DWN1017";
    public static final String STATUS_CODE_STATE_EPISODES_DOWNLOAD_LIMIT = "DWN1018";
    public static final String STATUS_CODE_STATE_MAXIMUM_SIMULTANEOUS_DOWNLOADS = "DWN1019";

    public static final String STATUS_CODE_STATE_ALREADY_DOWNLOADED = "DWN1027";

    /**
     * Unlike the group above, these names lack the STATE_ prefix; MISSING_EVENT_DATA, with
     * DWN1020, belongs to this group despite its lower number.
     */
    public static final String STATUS_CODE_INVALID_JSON = "DWN1021";
    public static final String STATUS_CODE_IVALID_EVENT_NAME = "DWN1022";
    public static final String STATUS_CODE_TRANSITION_NOT_ALLOWED = "DWN1023";
    public static final String STATUS_CODE_MISSING_EVENT_DATA = "DWN1020";
    public static final String STATUS_CODE_INVALID_EVENT_DATA = "DWN1024";
    public static final String STATUS_CODE_INTERNAL_SERVER_ERROR = "DWN1025";

    @SerializedName(value = "message")
    private String message;

    /**
     * Holds the Download the event refers to; Gson leaves it null when the JSON has no data field.
     */
    @SerializedName(value = "data")
    private Download data;

    @SerializedName(value = "status_code")
    private String statusCode;

    public Download getData() {
        return data;
    }

    public void setData(Download data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Nothing checks the value here, so a code outside the listed constants is accepted as is.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
