/*
 * Switches a ViewPager to its next page every 8000 ms, wrapping to the first page after the last,
 * while auto paging is enabled. One Runnable reposts itself on a Handler; attaching to a window
 * turns it on and detaching turns it off, and a touch in progress only postpones the switch.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.carousel;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.raltemex.lib.log.SMLog;

/**
 * ViewPager deals with auto switching of items.
 */
public class AutoSwitchViewPager extends ViewPager {

    private static final String TAG = AutoSwitchViewPager.class.getSimpleName();

    private boolean autoPageEnabled;

    private boolean touching;

    private Handler handler;

    /**
     * Example with 3 pages: current 0 goes to 1, 1 to 2, and 2 back to 0; each run schedules the
     * next one 8000 ms later.
     */
    private Runnable switchRunnable = new Runnable() {

        private int targetPage;

        @Override
        public void run() {
            // When disabled the runnable does not repost, so the chain ends here.
            if (autoPageEnabled) {
                // With no adapter or a finger down the switch is skipped, but the timer keeps
                // running.
                if (getAdapter() == null || touching) {
                    handler.postDelayed(this, 8000);
                    return;
                }

                if (getCurrentItem() + 1 < getAdapter().getCount()) {

                    targetPage = getCurrentItem() + 1;

                    setCurrentItem(targetPage, true);
                } else {

                    targetPage = 0;

                    setCurrentItem(targetPage, true);
                }

                handler.postDelayed(this, 8000);
            }
        }

    };

    public AutoSwitchViewPager(final Context context) {
        super(context);
    }

    public AutoSwitchViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;

            case MotionEvent.ACTION_UP:
                // ACTION_UP is reported as a click before the touch flag clears.
                performClick();
                touching = false;
                break;

            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onAttachedToWindow() {
        SMLog.v(false, "[%s]::[onAttachedToWindow]", TAG);

        super.onAttachedToWindow();

        setAutoPageEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        SMLog.v(false, "[%s]::[onDetachedFromWindow]", TAG);

        super.onDetachedFromWindow();

        setAutoPageEnabled(false);
    }

    public void setAutoPageEnabled(boolean enabled) {

        this.autoPageEnabled = enabled;

        if (autoPageEnabled) {
            startAutoSwitch();
        } else {
            stopAutoSwitch();
        }
    }

    private void startAutoSwitch() {
        if (handler == null) {
            // Created lazily on first enable; the no-argument Handler binds to the looper of the
            // calling thread, here the one running onAttachedToWindow.
            handler = new Handler();
        }

        // Removing first keeps a single pending run, so repeated enables restart the 8000 ms wait
        // instead of stacking switches.
        handler.removeCallbacks(switchRunnable);
        handler.postDelayed(switchRunnable, 8000);
    }

    private void stopAutoSwitch() {
        if (handler != null) {
            handler.removeCallbacks(switchRunnable);
        }
    }

}
