/*
 * Holds typed references to the activity_grid_tab views: a CoordinatorLayout root, a nested
 * toolbar binding and a FrameLayout for fragments. Both inflate overloads end in bind, and bind
 * can also be called on an existing view tree. bind resolves each required child by ID in a fixed
 * order and throws on the first one absent, so a returned instance always has every field set.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class ActivityGridTabBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FadingToolbarBinding appBarLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  public ActivityGridTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FadingToolbarBinding appBarLayout, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes have no parent to resolve against,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply only layout parameters; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grid_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridTabBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, if any.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The appBarLayout child gets its own binding object, and the result is kept in place of the
      // raw view.
      FadingToolbarBinding binding_appBarLayout = FadingToolbarBinding.bind(appBarLayout);

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityGridTabBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
