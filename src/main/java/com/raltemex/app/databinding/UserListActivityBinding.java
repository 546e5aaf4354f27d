/*
 * Binds the user list activity layout: a LinearLayout root holding a toolbar area, exposed as its
 * own nested binding, and a FrameLayout placeholder. bind finds the toolbar's view by ID, wraps it
 * with FadingToolbarBinding.bind, and only then looks up the placeholder, so the nested binding is
 * built before the placeholder is checked.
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

public final class UserListActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A binding object rather than a view, so its views are reached through it; it is built from the
   * child with ID appBarLayout, not from an ID matching this field's name.
   */
  @NonNull
  public final FadingToolbarBinding appBar;

  @NonNull
  public final FrameLayout fragmentPlaceHolder;

  public UserListActivityBinding(@NonNull LinearLayout rootView, @NonNull FadingToolbarBinding appBar,
      @NonNull FrameLayout fragmentPlaceHolder) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentPlaceHolder = fragmentPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_userlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this view is missing, the message names appBarLayout and FadingToolbarBinding.bind is
      // never called.
      id = R.id.appBarLayout;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Any exception from FadingToolbarBinding.bind propagates from this call. It never reaches
      // the missing-view message below.
      FadingToolbarBinding binding_appBar = FadingToolbarBinding.bind(appBar);

      id = R.id.fragmentPlaceHolder;
      FrameLayout fragmentPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaceHolder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found; a root of another
      // type throws ClassCastException here.
      return new UserListActivityBinding((LinearLayout) rootView, binding_appBar,
          fragmentPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
