/*
 * Gives typed access to the views of the activity_kids layout: a LinearLayout root, a nested
 * FadingToolbarBinding for the app bar and a FrameLayout container. Both inflate overloads end in
 * bind. bind looks up each required child by ID in a fixed order and throws at the first one
 * absent, so a returned binding has every field set.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

/**
 * ViewBinding implementation for the {@code activity_kids} layout.
 */
public final class ActivityKidsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FadingToolbarBinding appBarLayout;

  @NonNull
  public final FrameLayout fragmentRoot;

  public ActivityKidsBinding(@NonNull LinearLayout rootView,
      @NonNull FadingToolbarBinding appBarLayout, @NonNull FrameLayout fragmentRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentRoot = fragmentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root pointing at the new LinearLayout rather
    // than at the parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the failed view's ID for
    // the message below.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The found view goes to FadingToolbarBinding.bind, which builds the nested binding for the
      // included layout's children.
      FadingToolbarBinding binding_appBarLayout = FadingToolbarBinding.bind(appBarLayout);

      id = R.id.fragmentRoot;
      FrameLayout fragmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRoot == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ActivityKidsBinding((LinearLayout) rootView, binding_appBarLayout, fragmentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
