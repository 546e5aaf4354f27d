package com.raltemex.lib.player.util.fullscreen;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * A base implementation of {@link SystemUiHider}. Uses APIs available in all
 * API levels to show and hide the status bar.
 */
public class SystemUiHiderBase extends SystemUiHider {
    /**
     * Whether or not the system UI is currently visible. This is a cached value
     * from calls to {@link #hide()} and {@link #show()}.
     */
    private boolean visible = true;

    protected SystemUiHiderBase(Activity activity, View anchorView, int flags) {
        super(activity, anchorView, flags);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setup() {
        // Lay the window out in the whole screen unless hider flag 1 is set.
        if ((flags & 1) == 0) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void hide() {
        // Bit 2 of flags decides whether FLAG_FULLSCREEN is touched. Without it, only the listener
        // and the cached state change.
        if ((flags & 2) != 0) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The listener runs before visible is updated, so calling isVisible() from inside it still
        // returns the old value.
        onVisibilityChangeListener.onVisibilityChange(false);
        visible = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void show() {
        if ((flags & 2) != 0) {
            // A value of 0 under the FLAG_FULLSCREEN mask clears only that flag and leaves other
            // window flags as they are.
            activity.getWindow().setFlags(
                    0,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        onVisibilityChangeListener.onVisibilityChange(true);
        visible = true;
    }
}
