/*
 * Holds the device and client details sent in a preflight request. Gson fills each field from the
 * JSON key in its @SerializedName, and Lombok's @Data with chained accessors supplies getters and
 * setters that return this, so calls can be strung together.
 */
package com.raltemex.app.data.model.preflight;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Preflight data.
 */
@Data
@Accessors(chain = true)
public class Preflight {
    /**
     * Fields are package-private so Preflight$$Parcelable in this package can read and write them
     * directly.
     */
    @SerializedName("timestamp")
    long timestamp;
    @SerializedName("version")
    @Nullable String version;
    @SerializedName("user_id")
    @Nullable String userId;
    @SerializedName("lang")
    @Nullable String language;
    @SerializedName("store")
    @Nullable String store;
    @SerializedName("device_code")
    @Nullable String deviceCode;
    @SerializedName("os")
    @Nullable String userAgent;
    @SerializedName("drm")
    @Nullable List<String> drm;

    @Override
    public String toString() {
        return "com.raltemex.app.data.model.preflight.Preflight(timestamp=" + getTimestamp() + ", version="
                + getVersion() + ", userId=" + getUserId() + ", language=" + getLanguage() + ", store=" + getStore()
                + ", deviceCode=" + getDeviceCode() + ", userAgent=" + getUserAgent() + ", drm=" + getDrm() + ")";
    }
}
