/*
 * Server reply to a preflight request, holding a log level and an optional action; Gson fills them
 * from "log_level" and "action", and Lombok supplies chained getters and setters.
 */
package com.raltemex.app.data.model.preflight;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Preflight response data.
 */
@Data
@Accessors(chain = true)
public class PreflightResponse {
    @SerializedName("log_level")
    @Nullable String logLevel;
    @SerializedName("action")
    @Nullable PreflightAction action;

    @Override
    public String toString() {
        return "com.raltemex.app.data.model.preflight.PreflightResponse(logLevel=" + getLogLevel() + ", action="
                + getAction() + ")";
    }
}
