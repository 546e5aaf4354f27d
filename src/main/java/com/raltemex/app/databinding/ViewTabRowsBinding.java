/*
 * Binds a merge layout that contributes one vertical grid view to a caller's parent. inflate adds
 * the layout's children to the parent and then binds against that parent. As a result, getRoot
 * returns the caller's container, not a view from the layout.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.lib.leanback.ui.LbVerticalGridView;

public final class ViewTabRowsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LbVerticalGridView itemsGrid;

  public ViewTabRowsBinding(@NonNull View rootView, @NonNull LbVerticalGridView itemsGrid) {
    this.rootView = rootView;
    this.itemsGrid = itemsGrid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabRowsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so this explicit test turns a null parent into a
    // NullPointerException naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_tab_rows, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTabRowsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rvItems;
      LbVerticalGridView itemsGrid = ViewBindings.findChildViewById(rootView, id);
      if (itemsGrid == null) {
        break missingId;
      }

      // The grid is the only required view, so the binding is built as soon as it is found.
      return new ViewTabRowsBinding(rootView, itemsGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
