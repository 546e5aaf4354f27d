/*
 * Binds the leanback home screen: a ConstraintLayout root holding a dummy_focus view, a
 * FrameLayout fragment container, a logo image, a progress bar and an LbSideMenuView. inflate
 * creates the layout unattached, adds it to the parent only when asked, and then calls bind. bind
 * looks up each child by ID and throws a NullPointerException naming the first missing one.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.uiFragments.leanback.LbSideMenuView;

public final class LeanbackHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dummyFocus;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LbSideMenuView sideMenuView;

  public LeanbackHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View dummyFocus,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imageLogo,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
      @NonNull LbSideMenuView sideMenuView) {
    this.rootView = rootView;
    this.dummyFocus = dummyFocus;
    this.fragmentContainer = fragmentContainer;
    this.imageLogo = imageLogo;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.sideMenuView = sideMenuView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeanbackHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeanbackHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; a true attachToParent
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_leanback_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeanbackHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dummy_focus;
      View dummyFocus = ViewBindings.findChildViewById(rootView, id);
      if (dummyFocus == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast here, after four lookups: a missing earlier child is reported first, and
      // otherwise a root that is not a ConstraintLayout fails with a ClassCastException instead of
      // the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sideMenuView;
      LbSideMenuView sideMenuView = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuView == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so both root fields end up holding the same
      // layout.
      return new LeanbackHomeBinding((ConstraintLayout) rootView, dummyFocus, fragmentContainer,
          imageLogo, progressBar, rootLayout, sideMenuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
