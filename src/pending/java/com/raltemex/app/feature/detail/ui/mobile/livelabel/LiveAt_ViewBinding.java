/*
 * Butter Knife binding that fills LiveAt's liveAt field with the TextView under id liveAtTxt in
 * the source view, and clears that field again on unbind.
 */
package com.raltemex.app.feature.detail.ui.mobile.livelabel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

public final class LiveAt_ViewBinding implements Unbinder {
  private LiveAt target;

  @UiThread
  public LiveAt_ViewBinding(LiveAt target, View source) {
    this.target = target;

    target.liveAt = Utils.findRequiredViewAsType(source, R.id.liveAtTxt, "field 'liveAt'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveAt target = this.target;
    // A second unbind fails here, because the first call set target to null before clearing the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveAt = null;
  }
}
