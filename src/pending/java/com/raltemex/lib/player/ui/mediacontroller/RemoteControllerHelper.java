package com.raltemex.lib.player.ui.mediacontroller;

import android.view.KeyEvent;

import com.raltemex.lib.log.SMLog;

/**
 * Helper that evaluates remote controller key events and modifes desired controller behaviour.
 */
public class RemoteControllerHelper {
  private static final String TAG = "RemoteControllerHelper";

  private BaseMediaController mediaController;

  public RemoteControllerHelper(BaseMediaController mediaController) {
    this.mediaController = mediaController;
  }

  public boolean dispatchKeyEvent(KeyEvent event) {
    SMLog.e("[%s]::[dispatchKeyEvent]::[key: %d]", TAG, event.getKeyCode());
    // Actions run only on the first ACTION_DOWN. Key-ups and repeats of handled keys are still
    // consumed below.
    boolean firedEvent = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;
    int keycode = event.getKeyCode();

    switch (keycode) {
      case KeyEvent.KEYCODE_HEADSETHOOK:
      case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
      case KeyEvent.KEYCODE_SPACE:
        if (firedEvent) {
          mediaController.show();
          mediaController.togglePlayback();
        }
        return true;
      case KeyEvent.KEYCODE_MEDIA_PLAY:
        if (firedEvent) {
          mediaController.show();
          mediaController.play();
        }
        return true;
      case KeyEvent.KEYCODE_MEDIA_PAUSE:
      // Stop is treated as pause.
      case KeyEvent.KEYCODE_MEDIA_STOP:
        if (firedEvent) {
          mediaController.show();
          mediaController.pause();
        }
        return true;
      case KeyEvent.KEYCODE_VOLUME_UP:
      case KeyEvent.KEYCODE_VOLUME_DOWN:
      case KeyEvent.KEYCODE_VOLUME_MUTE:
        // In this case we want to ignore event, in order stream manager to propagate
        // further.
        return false;
      case KeyEvent.KEYCODE_BACK:
      case KeyEvent.KEYCODE_MENU:
        // First of all, try to hide controller, if controller is shown.
        // If not...let stream manager handle it.
        if (firedEvent && mediaController.isShowing()) {
          mediaController.hide();
          // Trigger back button only when media controller is not visible.
          return true;
        }
        return false;
      default:
        // Any other key reveals the controls but is not consumed, so it still reaches other
        // handlers.
        mediaController.show();
    }
    return false;
  }
}
