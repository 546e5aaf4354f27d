/*
 * Keeps three per-device values in a dedicated private SharedPreferences file: whether the app has
 * launched before, whether the download quality selector has been shown, and a launch version
 * number. Every accessor reopens the file through the Context, and reads fall back to defaults
 * when a key was never written.
 */
package com.raltemex.lib.info;

import android.content.Context;
import android.content.SharedPreferences;

public class DevicePrefs {
    private final static String DEVICEPREFS_NAME = "shared.preferences.userprefs.name";
    private static final String DEVICEPREFS_KEY_FIRST_TIME_SHOW_DOWNLOAD_QUALITY_SELECTOR = "userprefs.key.first.time.show.download.quality.selector";
    private static final String DEVICEPREFS_KEY_FIRST_TIME_APP_LAUNCH = "userprefs.key.first.time.app.launch";
    private static final String DEVICEPREFS_KEY_UPDATED_APP_LAUNCH_VERSION = "userprefs.key.first.time.app.launch.updated.version";
    /**
     * Value read back when no version has ever been stored.
     */
    private static final int UNSET = -1;
    private final Context context;

    public DevicePrefs(Context context) {
        this.context = context;
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(DEVICEPREFS_NAME, Context.MODE_PRIVATE);
    }

    public Integer getUpdatedAppLaunchVersion() {
        return getPrefs().getInt(DEVICEPREFS_KEY_UPDATED_APP_LAUNCH_VERSION, UNSET);
    }

    public boolean isFirstTimeAppLaunch() {
        // Defaults to true until setFirstTimeAppLaunch writes a value, so a fresh install reads as
        // a first launch.
        return getPrefs().getBoolean(DEVICEPREFS_KEY_FIRST_TIME_APP_LAUNCH, true);
    }

    public boolean isFirstTimeShowDownloadQualitySelector() {
        return getPrefs().getBoolean(DEVICEPREFS_KEY_FIRST_TIME_SHOW_DOWNLOAD_QUALITY_SELECTOR, true);
    }

    public void setFirstTimeAppLaunch(boolean firstTimeAppLaunch) {
        getPrefs().edit().putBoolean(DEVICEPREFS_KEY_FIRST_TIME_APP_LAUNCH, firstTimeAppLaunch).apply();
    }

    public void setFirstTimeShowDownloadQualitySelector(boolean firstTimeShowQualitySelector) {
        getPrefs().edit().putBoolean(DEVICEPREFS_KEY_FIRST_TIME_SHOW_DOWNLOAD_QUALITY_SELECTOR, firstTimeShowQualitySelector).apply();
    }

    /**
     * The Integer is unboxed for putInt, so a null version throws NullPointerException. apply()
     * updates memory at once and writes to disk in the background.
     */
    public void setUpdatedAppLaunchVersion(Integer version) {
        getPrefs().edit().putInt(DEVICEPREFS_KEY_UPDATED_APP_LAUNCH_VERSION, version).apply();
    }
}
