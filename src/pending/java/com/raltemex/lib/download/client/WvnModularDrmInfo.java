/*
 * DRM record holding key set bytes behind a package-private accessor; getOfflineLicenseId hands
 * out a fresh copy, so a caller changing it cannot alter the stored array.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Arrays;

public abstract class WvnModularDrmInfo extends DrmInfo {

    @Nullable
    public byte[] getOfflineLicenseId() {
        return Arrays.copyOf(keySetId(), keySetId().length);
    }

    @NonNull
    public static WvnModularDrmInfo create(byte[] keySetId) {
        return new AutoValue_WvnModularDrmInfo(keySetId);
    }

    @NonNull
    abstract byte[] keySetId();
}
