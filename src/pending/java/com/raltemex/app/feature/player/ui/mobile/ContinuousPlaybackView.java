/*
 * Shows a bottom bar with play-now and hide buttons and passes each tap to a
 * ContinuousPlaybackListener set by the owner. Every constructor runs init, which injects
 * dependencies, inflates the layout into this view, finds the counter, title and button views,
 * wires the click handlers and starts the bar hidden as GONE. The view only hides itself; making
 * it visible is left to callers. setBottomOffset slides the bar upward by an animated translation.
 */
package com.raltemex.app.feature.player.ui.mobile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltemex.app.R;
import com.raltemex.app.ShowmaxApp;
import com.raltemex.app.util.StringUtils;
import com.raltemex.lib.log.SMLog;

/**
 * Continuous playback UI with play now and hide buttons.
 */
public class ContinuousPlaybackView extends RelativeLayout {

    static final String TAG = "ContinuousPlaybackView";

    public StringUtils stringUtils;
    boolean continuousPlaybackEnabled;
    boolean autoPlayEnabled;
    String nextTitle;
    private ContinuousPlaybackListener listener;
    TextView titleText;
    TextView counterText;
    Button playNowButton;
    Button hideButton;
    /**
     * The listener is checked at click time, so taps before setListener, or after it is set to
     * null, do nothing.
     */
    private OnClickListener playNowClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onPlayNow();
            }
        }
    };
    private OnClickListener hideClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onHide();
            }
        }
    };

    public ContinuousPlaybackView(Context context) {
        super(context);
        init();
    }

    public ContinuousPlaybackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContinuousPlaybackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(ContinuousPlaybackListener listener) {
        // Only one listener is held; a later call replaces the earlier one and null clears it.
        this.listener = listener;
    }

    /**
     * Disables continuous playback and hides the UI.
     */
    public final void disableContinuousPlayback() {
        SMLog.v(false, "[%s]::[disableContinuousPlayback]", TAG);

        // The flag is cleared here, before hiding; hideUi itself leaves the flag untouched.
        continuousPlaybackEnabled = false;
        hideUi();
    }

    /**
     * Sets the offset that should be applied to the view.
     *
     * @param yOffsetPx
     *         offset size
     */
    public void setBottomOffset(int yOffsetPx) {
        // A negative translation moves the view up: an offset of 48 px animates translationY to
        // -48, and 0 returns it to rest. Because translationY is absolute, repeated calls do not
        // add up.
        animate().translationY(-yOffsetPx)
                .setDuration(getResources().getInteger(R.integer.player_animation_duration_ms))
                .start();
    }

    public final boolean isVisible() {
        // INVISIBLE and GONE both count as not visible.
        return getVisibility() == VISIBLE;
    }

    private void init() {
        // Injection runs before anything else, so injected fields are ready for the rest of init.
        ShowmaxApp.get().getComponent().inject(this);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's views become children of this view, which lets the
        // findViewById calls below find them.
        inflater.inflate(R.layout.view_continuous_playback, this, true);

        setBackgroundResource(R.drawable.bg_gradient_player_bottom_bar);

        int space = getResources().getDimensionPixelSize(R.dimen.space_big);
        // Left and right padding are space_biggest; top and bottom are both space_big.
        setPadding(getResources().getDimensionPixelSize(R.dimen.space_biggest), space, getResources().getDimensionPixelSize(R.dimen.space_biggest), getResources().getDimensionPixelSize(R.dimen.space_big));

        counterText = (TextView) findViewById(R.id.view_continuous_playback_counter_text);
        titleText = (TextView) findViewById(R.id.view_continuous_playback_title);
        playNowButton = (Button) findViewById(R.id.view_continuous_playback_play_now);
        hideButton = (Button) findViewById(R.id.view_continuous_playback_hide);

        playNowButton.setOnClickListener(playNowClickListener);
        hideButton.setOnClickListener(hideClickListener);

        // The bar starts GONE, so it takes no layout space until a caller shows it.
        hideUi();
    }

    /**
     * Hides the continuous playback UI.
     */
    private void hideUi() {
        SMLog.v(false, "[%s]::[hideContinuousPlaybackUi]", TAG);
        // GONE rather than INVISIBLE also removes the bar from layout, so it takes no space.
        setVisibility(GONE);
    }

    /**
     * Callbacks fire from the buttons' click handlers, so they run on the UI thread.
     */
    public interface ContinuousPlaybackListener {

        void onPlayNow();

        void onHide();
    }
}
