/*
 * Wraps the fragment_home_tab layout, whose root view is itself the EpoxyRecyclerView, so no child
 * lookup is needed. Both inflate and a direct bind end in a cast of the root view.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;

public final class FragmentHomeTabBinding implements ViewBinding {
  @NonNull
  public final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  public FragmentHomeTabBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in other bindings, parent only supplies layout parameters here, and it must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the root is not an EpoxyRecyclerView.
    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;

    // The same view object fills both fields, so rootView and recyclerView always refer to one
    // instance.
    return new FragmentHomeTabBinding(recyclerView, recyclerView);
  }
}
