/*
 * Binds the delimiter view's label text view from the given root and clears it on unbind.
 */
package com.raltemex.app.feature.sports.vertical.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

/**
 * A concrete butterknife binding.
 */
public final class AnchorDelimiterView_ViewBinding implements Unbinder {
  private AnchorDelimiterView target;

  @UiThread
  public AnchorDelimiterView_ViewBinding(AnchorDelimiterView target, View source) {
    this.target = target;
    // Throws if the source holds no view with this id or that view is not a TextView, so a
    // successful construction always leaves the label set.
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    AnchorDelimiterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
  }
}
