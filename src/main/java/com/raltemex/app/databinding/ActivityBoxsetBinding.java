/*
 * Holds typed references to the views of the activity_boxset layout: a ConstraintLayout root with
 * an EpoxyRecyclerView and a FadingToolbar beneath it. Both inflate overloads end in bind. bind
 * looks each child up by id and either returns a filled binding or throws, naming the first id it
 * could not find.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.toolbar.FadingToolbar;

public final class ActivityBoxsetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both fields from the one root view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final FadingToolbar toolbar;

  public ActivityBoxsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull FadingToolbar toolbar) {
    this.rootView = rootView;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout parameters.
    // Attaching is done by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_boxset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxsetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root itself is bound as layout, so bind expects a ConstraintLayout root; a root of
      // another type fails here with a ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FadingToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBoxsetBinding((ConstraintLayout) rootView, layout, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
