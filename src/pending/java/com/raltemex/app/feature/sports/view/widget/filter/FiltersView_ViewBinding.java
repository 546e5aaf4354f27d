/*
 * Pulls the filter bar's time and sport buttons and their wrapping layouts out of the given root
 * and stores them on the filter view; unbind clears all four.
 */
package com.raltemex.app.feature.sports.view.widget.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

public final class FiltersView_ViewBinding implements Unbinder {
  private FiltersView target;

  @UiThread
  public FiltersView_ViewBinding(FiltersView target, View source) {
    this.target = target;

    target.timeFilterButton = Utils.findRequiredViewAsType(source, R.id.timeFilterButton, "field 'timeFilterButton'", TextView.class);
    // Each wrapping layout's id is its button id plus a View suffix, while the field name drops
    // the word Button; for example, timeFilterButtonView feeds timeFilterView.
    target.timeFilterView = Utils.findRequiredViewAsType(source, R.id.timeFilterButtonView, "field 'timeFilterView'", LinearLayout.class);
    target.sportFilterButton = Utils.findRequiredViewAsType(source, R.id.sportFilterButton, "field 'sportFilterButton'", TextView.class);
    target.sportFilterView = Utils.findRequiredViewAsType(source, R.id.sportFilterButtonView, "field 'sportFilterView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FiltersView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeFilterButton = null;
    target.timeFilterView = null;
    target.sportFilterButton = null;
    target.sportFilterView = null;
  }
}
