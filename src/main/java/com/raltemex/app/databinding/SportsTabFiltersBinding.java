/*
 * Binds a merge layout of two filter buttons, left and right. inflate attaches the layout's
 * children to the given parent and binds that parent. bind finds both Buttons by ID and throws a
 * NullPointerException that names the first missing one.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class SportsTabFiltersBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button leftFilterButton;

  @NonNull
  public final Button rightFilterButton;

  public SportsTabFiltersBinding(@NonNull View rootView, @NonNull Button leftFilterButton,
      @NonNull Button rightFilterButton) {
    this.rootView = rootView;
    this.leftFilterButton = leftFilterButton;
    this.rightFilterButton = rightFilterButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportsTabFiltersBinding bind(@NonNull View rootView) {
    int id;
    // If leftFilterButton is missing, the error names it whether or not rightFilterButton exists,
    // because the search stops at the first failure.
    missingId: {
      id = R.id.leftFilterButton;
      Button leftFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (leftFilterButton == null) {
        break missingId;
      }

      id = R.id.rightFilterButton;
      Button rightFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (rightFilterButton == null) {
        break missingId;
      }

      // Both views are of type Button, so argument order alone decides which field gets which
      // view.
      return new SportsTabFiltersBinding(rootView, leftFilterButton, rightFilterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SportsTabFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so null is rejected with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_sports_tab_filters_new, parent);
    return bind(parent);
  }
}
