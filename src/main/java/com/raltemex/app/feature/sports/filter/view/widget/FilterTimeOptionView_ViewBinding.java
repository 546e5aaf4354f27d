/*
 * Finds the checked title view by its title id under the root passed in, assigns it to the time
 * option view, and drops it when unbound.
 */
package com.raltemex.app.feature.sports.filter.view.widget;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

public final class FilterTimeOptionView_ViewBinding implements Unbinder {
  private FilterTimeOptionView target;

  @UiThread
  public FilterTimeOptionView_ViewBinding(FilterTimeOptionView target, View source) {
    this.target = target;

    // The lookup fails with an exception if no view has this id or if that view is not a checked
    // text view.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", AppCompatCheckedTextView.class);
  }

  @Override
  public void unbind() {
    FilterTimeOptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
