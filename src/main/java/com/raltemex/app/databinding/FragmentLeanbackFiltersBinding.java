/*
 * Binds the fragment_leanback_filters layout, a FrameLayout holding one RecyclerView, to a typed
 * field. The single inflate overload needs an explicit parent and attach flag; both routes end in
 * bind, which throws if filters_list cannot be found below the root.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class FragmentLeanbackFiltersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView filtersList;

  public FragmentLeanbackFiltersBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView filtersList) {
    this.rootView = rootView;
    this.filtersList = filtersList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeanbackFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.fragment_leanback_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeanbackFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.filters_list;
      RecyclerView filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException when bind is handed a root of another type.
      return new FragmentLeanbackFiltersBinding((FrameLayout) rootView, filtersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
