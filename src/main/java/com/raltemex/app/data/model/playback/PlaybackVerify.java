/*
 * Carries one license_request string from JSON; Lombok generates a chaining setter, a getter,
 * equals, hashCode and toString.
 */
package com.raltemex.app.data.model.playback;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Parcel
@Accessors(chain = true)
public class PlaybackVerify {

    @SerializedName(value = "license_request")
    @Nullable
    String licenseRequest;
}
