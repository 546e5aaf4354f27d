/*
 * Connects PlayerActivity's four view fields to views looked up by id inside the given root view,
 * and later clears them. The constructor must find each view with the expected type, or the lookup
 * throws. unbind nulls the same four fields and the stored target.
 */
package com.raltemex.app.feature.player2;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;
import com.raltemex.app.feature.player2.widget.PlayPauseButton;
import com.raltemex.app.feature.player2.widget.PlayerRootLayout;
import com.raltemex.app.feature.player2.widget.PlayerSurfaceView;

public final class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null once unbind has run, which is how a repeated unbind is detected.
   */
  private PlayerActivity target;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target, View view) {
    this.target = target;

    target.playerRootLayout = Utils.findRequiredViewAsType(view, R.id.playerRootLayout, "field 'playerRootLayout'", PlayerRootLayout.class);
    target.playerSurfaceView = Utils.findRequiredViewAsType(view, R.id.playerSurfaceView, "field 'playerSurfaceView'", PlayerSurfaceView.class);
    target.layoutControls = Utils.findRequiredViewAsType(view, R.id.layoutControls, "field 'layoutControls'", ViewGroup.class);
    target.btnPlayPause = Utils.findRequiredViewAsType(view, R.id.btnPlayPause, "field 'btnPlayPause'", PlayPauseButton.class);
  }

  @Override
  public final void unbind() {
    // Copying to a local lets the remaining lines clear the activity's fields after the binding
    // has dropped its own reference.
    PlayerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this first means a second unbind call reaches the exception above instead of
    // clearing the fields again.
    this.target = null;

    target.playerRootLayout = null;
    target.playerSurfaceView = null;
    target.layoutControls = null;
    target.btnPlayPause = null;
  }
}
