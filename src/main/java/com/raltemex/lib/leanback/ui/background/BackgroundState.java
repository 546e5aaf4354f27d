/*
 * Ties an Activity to a BackgroundManagerWrapper so callers can attach the background to the
 * activity's window, check that it is attached, and release it. For a manager-backed wrapper,
 * prepare must run before checkState, or checkState throws IllegalStateException. A wrapper built
 * with a non-null controller passes the check without prepare.
 */
package com.raltemex.lib.leanback.ui.background;

import android.app.Activity;

import androidx.annotation.NonNull;

public class BackgroundState {

    @NonNull
    private final Activity activity;

    @NonNull
    private final BackgroundManagerWrapper backgroundManager;

    public BackgroundState(
            @NonNull Activity activity,
            @NonNull BackgroundManagerWrapper backgroundManager) {
        this.activity = activity;
        this.backgroundManager = backgroundManager;
    }

    public void checkState() {
        if (!backgroundManager.isAttached()) {
            throw new IllegalStateException("Controller not attached! Did you called attach()?");
        }
    }

    public boolean isAttached() {
        return backgroundManager.isAttached();
    }

    public void prepare() {
        backgroundManager.attach(activity.getWindow());
    }

    public void release() {
        backgroundManager.release();
    }
}
