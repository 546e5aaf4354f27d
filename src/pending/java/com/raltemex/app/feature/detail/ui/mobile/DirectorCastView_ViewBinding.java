/*
 * Binds the director and cast view's flexbox container and clears it on unbind.
 */
package com.raltemex.app.feature.detail.ui.mobile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.raltemex.app.R;

public final class DirectorCastView_ViewBinding implements Unbinder {
  private DirectorCastView target;

  @UiThread
  public DirectorCastView_ViewBinding(DirectorCastView target, View source) {
    this.target = target;

    // layoutContent is read from R.id.layoutDirectorAndCast, and the lookup throws if that id is
    // absent or is not a FlexboxLayout.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutDirectorAndCast, "field 'layoutContent'", FlexboxLayout.class);
  }

  @Override
  public final void unbind() {
    DirectorCastView target = this.target;
    // Only the first unbind succeeds, and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContent = null;
  }
}
