/*
 * Butter Knife binding that looks up LiveLabel's liveNow and liveAt children by id in the source
 * view, casts them to LiveNow and LiveAt, and nulls both fields on unbind.
 */
package com.raltemex.app.feature.detail.ui.mobile.livelabel;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

public final class LiveLabel_ViewBinding implements Unbinder {
  private LiveLabel target;

  @UiThread
  public LiveLabel_ViewBinding(LiveLabel target, View source) {
    this.target = target;

    target.liveNow = Utils.findRequiredViewAsType(source, R.id.liveNow, "field 'liveNow'", LiveNow.class);
    target.liveAt = Utils.findRequiredViewAsType(source, R.id.liveAt, "field 'liveAt'", LiveAt.class);
  }

  @Override
  public void unbind() {
    LiveLabel target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveNow = null;
    target.liveAt = null;
  }
}
