/*
 * Classic DRM record holding one asset URI key; create returns the generated implementation, which
 * rejects null.
 */
package com.raltemex.lib.download.client;

import android.support.annotation.NonNull;

public abstract class WvnClassicDrmInfo extends DrmInfo {

    @NonNull
    public static WvnClassicDrmInfo create(String assetUriKey) {
        return new AutoValue_WvnClassicDrmInfo(assetUriKey);
    }

    @NonNull
    public abstract String assetUriKey();
}
