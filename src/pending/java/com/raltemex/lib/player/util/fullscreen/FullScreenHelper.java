/*
 * Wraps the SystemUiHider that SystemUiHider.getInstance returns for an activity and anchor view,
 * so callers can show, hide or query the system UI and be told when its visibility changes. The
 * constructor calls setup() once and registers a listener that forwards each change to the given
 * FullScreenHelperListener. show(), hide() and isVisible() pass straight through to the hider.
 * delayedHide adds a timed hide on a Handler.
 */
package com.raltemex.lib.player.util.fullscreen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.View;

public class FullScreenHelper {

    private static final int HIDER_FLAGS = 6;

    private SystemUiHider systemUiHider;

    public interface FullScreenHelperListener {
        void onVisibilityChanged(boolean visible);
    }

    private FullScreenHelperListener listener;

    /**
     * Created with the no-argument constructor, so the delayed hide runs on the looper of the
     * thread that built this helper.
     */
    private Handler hideHandler = new Handler();

    /**
     * All three arguments are checked before any SystemUiHider is created, so a null fails fast
     * with a NullPointerException naming the argument.
     */
    public FullScreenHelper(Activity activity, View anchorView, FullScreenHelperListener listener) {
        if (activity == null) {
            throw new NullPointerException("activity is null");
        }
        if (anchorView == null) {
            throw new NullPointerException("anchorView is null");
        }
        if (listener == null) {
            throw new NullPointerException("listener is null");
        }

        this.listener = listener;

        // Set up an instance of SystemUiHider to control the system UI for
        // this activity.
        systemUiHider = SystemUiHider.getInstance(activity, anchorView, HIDER_FLAGS);
        systemUiHider.setup();
        systemUiHider.setOnVisibilityChangeListener(new SystemUiHider.OnVisibilityChangeListener() {

            @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
            @Override
            public void onVisibilityChange(boolean visible) {
                FullScreenHelper.this.listener.onVisibilityChanged(visible);
            }
        });
    }

    public boolean isVisible() {
        return systemUiHider.isVisible();
    }

    public void show() {
        systemUiHider.show();
    }

    public void hide() {
        systemUiHider.hide();
    }

    /**
     * Pending hides are removed before posting, so only the latest call counts: delayedHide(3000)
     * followed 500 ms later by delayedHide(1000) hides about 1500 ms after the first call.
     */
    public void delayedHide(int delayMillis) {
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, delayMillis);
    }

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
}
