/*
 * Process-wide holder of the running device's SDK level and a fixed lowest level of Android N,
 * reached through getInstance().
 */
package com.raltemex.lib.utils.platform;

import android.os.Build;

import androidx.annotation.NonNull;

public class Platform {

    private final int currentSdkVersion;

    private final int lowestSdkVersion;


    public @NonNull
    static Platform getInstance() {
        return Holder.INSTANCE;
    }


    private Platform(int currentSdkVersion, int lowestSdkVersion) {
        this.currentSdkVersion = currentSdkVersion;
        this.lowestSdkVersion = lowestSdkVersion;
    }


    public int getCurrentSdkVersion() {
        return currentSdkVersion;
    }


    public int getLowestSdkVersion() {
        return lowestSdkVersion;
    }


    /**
     * The instance is built when Holder is first initialized, so SDK_INT is read once per process.
     */
    public static class Holder {

        public static final Platform INSTANCE = new Platform(Build.VERSION.SDK_INT, Build.VERSION_CODES.N);
    }
}
