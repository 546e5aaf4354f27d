/*
 * Shows and hides a playback control overlay on top of an anchor view, keeping a seek bar and a
 * play/pause state in step with a MediaControls source. setAnchorView builds the overlay through
 * the subclass's makeMediaControllerView, so it must be called before show can attach anything.
 * show attaches that root and queues SHOW_PROGRESS and a delayed FADE_OUT on MessageHandler, which
 * refreshes progress about once per second of media time and hides the overlay when the timer
 * fires. The seek bar listener turns the bar's 0–1000 scale into milliseconds and seeks either
 * while dragging or on release. While dragging, the shared dragging flag pauses the periodic
 * refresh.
 */
package com.raltemex.lib.player.ui.mediacontroller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.raltemex.lib.log.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public abstract class BaseMediaController extends FrameLayout {
  private static final Logger LOGGER = new Logger(BaseMediaController.class);

  /**
   * Message codes for MessageHandler: FADE_OUT hides the overlay, and SHOW_PROGRESS refreshes the
   * seek bar and may queue itself again.
   */
  protected static final int FADE_OUT = 1;
  protected static final int SHOW_PROGRESS = 2;

  private static final int DEFAULT_AUTO_HIDE_DELAY = 2000;
  private static final boolean DEFAULT_HIDE_ON_CLICK = true;
  private static final boolean DEFAULT_AUTO_HIDE = true;
  // Progress bar constant. Do not modify.
  private static final int PROGRESS_BAR_MAX_VALUE = 1000;

  /**
   * SEEK_TYPE_ON_DRAG seeks on every user change of the bar, while SEEK_TYPE_ON_RELEASE seeks once
   * when the touch ends.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({SEEK_TYPE_ON_DRAG, SEEK_TYPE_ON_RELEASE})
  public @interface SeekType {}

  public static final int SEEK_TYPE_ON_DRAG = 0;
  public static final int SEEK_TYPE_ON_RELEASE = 1;

  protected Handler handler = new MessageHandler(this);
  protected View anchor;
  protected View root;
  protected SeekBar thisSeekBar;
  protected SeekBar.OnSeekBarChangeListener seekBarExternalListener;
  /**
   * True only while root is attached as a child by show, and reset to false by hide.
   */
  protected boolean showing;
  protected boolean autoHide;
  public int autoHideDelayInMs;
  private int seekType;
  private boolean hideOnClick;
  private OnVisibilityChangeListener onVisibilityChangeListener;
  private OnPlaybackProgressChangedListener onPlaybackProgressChangedListener;
  /**
   * Set by the seek listener for the length of a touch; while it is true setProgress returns 0
   * without touching the bar, so the periodic refresh cannot move the thumb under the finger.
   */
  public boolean dragging;
  public MediaControls mediaControls;

  public BaseMediaController(Context context) {
    super(context);
    init();
  }

  public BaseMediaController(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BaseMediaController(
      Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public int getSeekType() {
    return seekType;
  }

  public void setSeekType(@SeekType int seekType) {
    this.seekType = seekType;
  }

  public void setMediaControls(MediaControls control) {
    mediaControls = control;
  }

  /**
   * Unified interface for modifying current state of MediaController.
   *
   * @param listener : current state is changed.
   */
  public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
    this.onVisibilityChangeListener = listener;
  }

  /**
   * Current playing time is changed.
   *
   * @param listener implement this if you wish to get current playing time.
   */
  public void setOnPlaybackProgressChangedListener(OnPlaybackProgressChangedListener listener) {
    this.onPlaybackProgressChangedListener = listener;
  }

  /**
   * Set the view that acts as the anchor for the control view. This can for
   * example be a VideoView, or your Activity's main view.
   *
   * @param view The view to which to anchor the controller when it is visible.
   */
  public void setAnchorView(View view) {
    // removeAllViews detaches any earlier root, and hide then clears showing and notifies the
    // listener, so the next show attaches the fresh root.
    anchor = view;
    removeAllViews();
    root = makeMediaControllerView();
    hide();
  }

  public void show() {
    show(autoHideDelayInMs);
  }

  /**
   * Attaches root only on the first call while hidden; every call refreshes play/pause, triggers a
   * progress update and re-arms the fade timer. With the default 2000 ms the overlay hides 2 s
   * after the latest call, because removeMessages drops the earlier FADE_OUT. A timeout of 0, or
   * autoHide false, queues no new FADE_OUT.
   */
  public void show(int timeout) {
    if (!showing) {
      if (anchor != null) {
        FrameLayout.LayoutParams layoutParams =
            new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.BOTTOM);
        addView(root, layoutParams);
        showing = true;
        notifyVisibilityChange();
      }
    }
    updatePausePlay();
    handler.sendEmptyMessage(SHOW_PROGRESS);
    Message msg = handler.obtainMessage(FADE_OUT);
    if (timeout != 0 && autoHide) {
      handler.removeMessages(FADE_OUT);
      handler.sendMessageDelayed(msg, timeout);
    }
  }

  public boolean isShowing() {
    return showing;
  }

  /**
   * Does nothing before an anchor is set. The progress loop is stopped together with the removal,
   * and showing is reset even if removeView throws.
   */
  public void hide() {
    if (anchor == null) {
      return;
    }

    if (showing) {
      try {
        removeView(root);
        handler.removeMessages(SHOW_PROGRESS);
      } catch (IllegalArgumentException ex) {
        LOGGER.e("Error hiding controller", ex);
      }
      showing = false;
      notifyVisibilityChange();
    }
  }

  public void setAutoHide(boolean autoHide) {
    this.autoHide = autoHide;
  }

  /**
   * Rejects 0 and negatives, so show() always has a positive delay; callers can still pass 0 to
   * show(int) for no auto-hide.
   */
  public void setAutoHideDelayInMs(int autoHideDelayInMs) {
    if (autoHideDelayInMs <= 0) {
      throw new IllegalArgumentException("autoHideDelayMs must be greater than 0");
    }
    this.autoHideDelayInMs = autoHideDelayInMs;
  }

  public void setHideOnClick(boolean value) {
    hideOnClick = value;
  }

  /** Togle device playback state between play and pause. */
  public void togglePlayback() {
    doPauseResume();
  }

  public void play() {
    if (mediaControls == null) {
      return;
    }
    if (!mediaControls.isPlaying()) {
      mediaControls.start();
      updatePausePlay();
    }
  }

  public void pause() {
    if (mediaControls == null) {
      return;
    }
    if (mediaControls.isPlaying()) {
      mediaControls.pause();
      updatePausePlay();
    }
  }

  @Override
  public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(event);
    event.setClassName(BaseMediaController.class.getName());
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(info);
    info.setClassName(BaseMediaController.class.getName());
  }

  protected void doPauseResume() {
    if (mediaControls == null) {
      return;
    }
    if (mediaControls.isPlaying()) {
      mediaControls.pause();
    } else {
      mediaControls.start();
    }
    updatePausePlay();
  }

  /**
   * Seek to a point in time relative to current progress.
   *
   * @param offsetInMillis Offset
   */
  protected void seekByOffset(long offsetInMillis) {
    if (mediaControls == null) {
      return;
    }

    // The target is clamped to 0..duration. From 5000 ms with offset -10000 the target is 0; with
    // duration 60000 and offset +60000 it becomes 60000. seekTo receives both the old and new
    // positions.
    long previousPositionInMillis = mediaControls.getCurrentPosition();
    long newPositionInMillis = previousPositionInMillis + offsetInMillis;
    newPositionInMillis = Math.min(newPositionInMillis, mediaControls.getDuration());
    newPositionInMillis = Math.max(newPositionInMillis, 0);

    mediaControls.seekTo(previousPositionInMillis, newPositionInMillis);
  }

  public boolean isPlaying() {
    if (mediaControls == null) {
      return false;
    }
    return mediaControls.isPlaying();
  }

  /** Update the state of the play/pause button. */
  public void updatePausePlay() {
    // root is null until setAnchorView has run.
    if (root == null || mediaControls == null) {
      return;
    }

    onPausePlayUpdated(mediaControls.isPlaying());
  }

  protected void setSeekBar(SeekBar seekBar) {
    setSeekBar(seekBar, null);
  }

  /**
   * Set player seek bar.
   * @param bar - SeekBar for media playback.
   * @param externalListener - register listener for SeekBar changes.
   */
  protected void setSeekBar(SeekBar bar, @Nullable SeekBar.OnSeekBarChangeListener externalListener) {
    thisSeekBar = bar;
    seekBarExternalListener = externalListener;
    // The internal listener drives seeking and forwards each event to the external one. A max of
    // 1000 makes progress a per-mille of the duration.
    thisSeekBar.setOnSeekBarChangeListener(seekListener);
    thisSeekBar.setMax(PROGRESS_BAR_MAX_VALUE);
  }

  protected abstract void onPlaybackProgressChanged(long position, long duration);

  protected abstract void onPausePlayUpdated(boolean isPlaying);

  protected abstract void onDraggingStateChanged(boolean isDragging);

  protected abstract View makeMediaControllerView();

  /**
   * Use progress bar max value to map value to miliseconds duration.
   * @return miliseconds duration.
   */
  public long progressToMs(int progress) {
    // Multiplies before dividing so precision survives integer division: duration 90000 and
    // progress 250 give 22500 ms.
    return mediaControls != null ? mediaControls.getDuration() * progress / PROGRESS_BAR_MAX_VALUE
        : 0;
  }

  /**
   * Update seek bar progress.
   *
   * @return Media position value.
   */
  public long setProgress() {
    // Position 30000 of 120000 sets the bar to 1000*30000/120000 = 250. A duration of 0 or less
    // leaves the primary progress unchanged. Buffer percentage is scaled by 10 to fit 0–100 onto
    // the 0–1000 bar. The subclass is notified before the external listener, and the returned
    // position lets MessageHandler time the next tick.
    if (mediaControls == null || dragging) {
      return 0;
    }

    long position = mediaControls.getCurrentPosition();
    long duration = mediaControls.getDuration();
    if (thisSeekBar != null) {
      if (duration > 0) {
        thisSeekBar.setProgress((int) (PROGRESS_BAR_MAX_VALUE * position / duration));
      }
      int percent = mediaControls.getBufferPercentage();
      thisSeekBar.setSecondaryProgress(percent * 10);
    }

    onPlaybackProgressChanged(position, duration);
    if (onPlaybackProgressChangedListener != null) {
      onPlaybackProgressChangedListener.onPlaybackProgressChanged(position, duration);
    }

    return position;
  }

  /**
   * Defaults: seek while dragging, auto-hide after 2000 ms, and a click on the controller toggles
   * it.
   */
  private void init() {
    seekType = SEEK_TYPE_ON_DRAG;
    autoHide = DEFAULT_AUTO_HIDE;
    autoHideDelayInMs = DEFAULT_AUTO_HIDE_DELAY;
    hideOnClick = DEFAULT_HIDE_ON_CLICK;

    setOnClickListener(onMediaControllerClickListener);
  }

  protected void notifyVisibilityChange() {
    if (onVisibilityChangeListener != null) {
      onVisibilityChangeListener.onVisibilityChanged(showing);
    }
  }

  /**
   * startSeekPosition holds the last position sought to and is passed as the starting position to
   * seekTo.
   */
  private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
    private long startSeekPosition;

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
      // A one-hour timeout (3600000 ms) keeps the overlay up during the drag; onStopTrackingTouch
      // calls show() to replace it with the normal delay.
      show(3600000);
      dragging = true;
      onDraggingStateChanged(dragging);

      startSeekPosition = progressToMs(bar.getProgress());
      // Stops the periodic refresh so it does not overwrite the thumb while tracking.
      handler.removeMessages(SHOW_PROGRESS);

      if (seekBarExternalListener != null) {
        seekBarExternalListener.onStartTrackingTouch(bar);
      }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
      if (mediaControls == null) {
        return;
      }

      if (!fromuser) {
        // We're not interested in programmatically generated changes to
        // the progress bar's position.
        return;
      }

      long duration = mediaControls.getDuration();
      long newPosition = progressToMs(progress);

      // Seeks only when the position really changed and records it, so the next seek starts from
      // where this one went.
      if (seekType == SEEK_TYPE_ON_DRAG && startSeekPosition != newPosition) {
        mediaControls.seekTo(startSeekPosition, newPosition);
        startSeekPosition = newPosition;
      }

      onPlaybackProgressChanged((int) newPosition, (int) duration);
      if (seekBarExternalListener != null) {
        // The external listener receives the position in milliseconds as an int, not the 0–1000
        // bar value.
        seekBarExternalListener.onProgressChanged(bar, (int) newPosition, fromuser);
      }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
      dragging = false;
      onDraggingStateChanged(dragging);

      // In release mode, one seek goes from the position at touch start to the release position.
      if (seekType == SEEK_TYPE_ON_RELEASE && mediaControls != null) {
        long duration = mediaControls.getDuration();
        long newPosition = progressToMs(bar.getProgress());

        if (startSeekPosition != newPosition) {
          mediaControls.seekTo(startSeekPosition, newPosition);
          onPlaybackProgressChanged((int) newPosition, (int) duration);
        }
      }

      // Resyncs the bar from the player now that dragging is false; show() then swaps the one-hour
      // timeout for the regular fade delay.
      setProgress();
      updatePausePlay();
      show();

      // Ensure that progress is properly updated in the future,
      // the call to show() does not guarantee this because it is a
      // no-op if we are already showing.
      handler.sendEmptyMessage(SHOW_PROGRESS);
      if (seekBarExternalListener != null) {
        seekBarExternalListener.onStopTrackingTouch(bar);
      }
    }
  };

  private OnClickListener onMediaControllerClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      // Hides only when the overlay is showing and hideOnClick is set; otherwise show() also
      // restarts the fade timer.
      if (showing && hideOnClick) {
        hide();
      } else {
        show();
      }
    }
  };

  /**
   * Holds the controller through a WeakReference, so queued delayed messages do not keep it
   * reachable; messages arriving after it is collected are dropped.
   */
  static class MessageHandler extends Handler {
    private final WeakReference<BaseMediaController> view;

    MessageHandler(BaseMediaController view) {
      this.view = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {
      BaseMediaController baseView = view.get();
      if (baseView == null) {
        return;
      }

      long pos;
      switch (msg.what) {
        case FADE_OUT:
          baseView.hide();
          break;
        case SHOW_PROGRESS:
          pos = baseView.setProgress();
          // The loop continues only while not dragging, while showing, and while playing, or when
          // there is no MediaControls.
          if (!baseView.dragging
              && baseView.showing
              && (baseView.mediaControls == null || baseView.mediaControls.isPlaying())) {
            // Aligns the next refresh with the next whole second of media position: at pos 12345,
            // 12345 % 1000 = 345, so the delay is 655 ms.
            sendMessageDelayed(obtainMessage(SHOW_PROGRESS), PROGRESS_BAR_MAX_VALUE - (pos % PROGRESS_BAR_MAX_VALUE));
          }
          break;
      }
    }
  }

  /**
   * Custom listener for MediaController state changes onVisibilityChanged.
   */
  public interface OnVisibilityChangeListener {
    void onVisibilityChanged(boolean visible);
  }

  /**
   * Custom listener onPlaybackProgressChanged.
   */
  public interface OnPlaybackProgressChangedListener {
    void onPlaybackProgressChanged(long currentPosition, long length);
  }
}
