/*
 * Wraps a CoordinatorLayout-rooted layout holding an app bar and a fragment container. bind finds
 * the app bar view, wraps it in its own FadingToolbarBinding, then finds the container, and throws
 * a NullPointerException naming the first missing ID. The inflate overloads create the root
 * unattached and optionally add it to a parent.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class SportsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view; it is found under R.id.appBarLayout, not under an ID
   * named appBar.
   */
  @NonNull
  public final FadingToolbarBinding appBar;

  @NonNull
  public final FragmentContainerView sportsFragment;

  public SportsBinding(@NonNull CoordinatorLayout rootView, @NonNull FadingToolbarBinding appBar,
      @NonNull FragmentContainerView sportsFragment) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.sportsFragment = sportsFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before sportsFragment is checked, so it is called even when the
      // container later turns out to be missing.
      FadingToolbarBinding binding_appBar = FadingToolbarBinding.bind(appBar);

      id = R.id.sportsFragment;
      FragmentContainerView sportsFragment = ViewBindings.findChildViewById(rootView, id);
      if (sportsFragment == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new SportsBinding((CoordinatorLayout) rootView, binding_appBar, sportsFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
