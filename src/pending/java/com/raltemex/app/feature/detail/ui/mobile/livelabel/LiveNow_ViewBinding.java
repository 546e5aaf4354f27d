/*
 * Butter Knife binding that fills LiveNow's dot field with the ImageView under id dot in the
 * source view, and nulls it on unbind.
 */
package com.raltemex.app.feature.detail.ui.mobile.livelabel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

public final class LiveNow_ViewBinding implements Unbinder {
  private LiveNow target;

  @UiThread
  public LiveNow_ViewBinding(LiveNow target, View source) {
    this.target = target;

    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveNow target = this.target;
    // Repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dot = null;
  }
}
