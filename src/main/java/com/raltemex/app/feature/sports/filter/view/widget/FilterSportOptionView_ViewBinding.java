/*
 * Wires the option view's checked title to the view with the title id under the given root. Unbind
 * releases that reference again.
 */
package com.raltemex.app.feature.sports.filter.view.widget;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

public final class FilterSportOptionView_ViewBinding implements Unbinder {
  private FilterSportOptionView target;

  @UiThread
  public FilterSportOptionView_ViewBinding(FilterSportOptionView target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", AppCompatCheckedTextView.class);
  }

  @Override
  public void unbind() {
    FilterSportOptionView target = this.target;
    // A second unbind finds the target already nulled and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
