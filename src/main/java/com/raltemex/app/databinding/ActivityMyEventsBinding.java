/*
 * Holds typed references to the activity_my_events layout: a LinearLayout root holding an
 * EpoxyRecyclerView and a toolbar subtree that is wrapped in FadingToolbarBinding. inflate builds
 * the tree and delegates to bind. bind looks up both children by id and throws
 * NullPointerException naming the first one missing.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;

public final class ActivityMyEventsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final FadingToolbarBinding toolbarLayout;

  public ActivityMyEventsBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull FadingToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from parent. The addView
    // below then attaches it, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_my_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both children are missing, the message names
      // recyclerView.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar subtree is bound separately; any failure inside FadingToolbarBinding.bind
      // propagates from here.
      FadingToolbarBinding binding_toolbarLayout = FadingToolbarBinding.bind(toolbarLayout);

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityMyEventsBinding((LinearLayout) rootView, recyclerView,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
