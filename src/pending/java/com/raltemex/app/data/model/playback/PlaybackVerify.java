package com.raltemex.app.data.model.playback;

import android.support.annotation.Nullable;

import com.google.gson.a.c;

import org.parceler.Parcel;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok supplies the getter, a setter that returns this, equals and hashCode.
 */
@Data
@Parcel
@Accessors(chain = true)
public class PlaybackVerify {

    @c(a = "license_request")
    @Nullable
    String licenseRequest;
}
