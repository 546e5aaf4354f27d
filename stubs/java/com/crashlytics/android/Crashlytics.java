/*
 * Stand-in for Fabric Crashlytics (com.crashlytics.android:crashlytics), which no registry serves any more.
 * Only the static members the app calls: log lines and non-fatal exceptions go to android.util.Log.
 */
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }
}
