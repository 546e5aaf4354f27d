/*
 * Wraps the downloads activity layout so callers get typed references to its ConstraintLayout
 * root, a toolbar section and a FrameLayout container instead of looking views up by ID. Both
 * inflate overloads build the layout and then hand it to bind. bind also accepts an already
 * inflated view, resolves each child by ID, and throws if any is absent.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class ActivityDownloadsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FadingToolbarBinding appBarLayout;

  @NonNull
  public final FrameLayout fragmentRoot;

  public ActivityDownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FadingToolbarBinding appBarLayout, @NonNull FrameLayout fragmentRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentRoot = fragmentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is asked for, so the parent only
    // supplies layout params and the result is the inflated view, not the parent; the view is
    // added by hand just below.
    View root = inflater.inflate(R.layout.activity_downloads_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup stores its ID in id before searching; the first null breaks out of this block to
    // the code after it, which names that ID.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      FadingToolbarBinding binding_appBarLayout = FadingToolbarBinding.bind(appBarLayout);

      id = R.id.fragmentRoot;
      FrameLayout fragmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRoot == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityDownloadsBinding((ConstraintLayout) rootView, binding_appBarLayout,
          fragmentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
