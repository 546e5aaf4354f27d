/*
 * Binds the fragment host screen: a CoordinatorLayout root with an app bar, a toolbar, a
 * subscription notification view, a FrameLayout named fragmentRoot, and a bottom navigation view
 * with its container. inflate creates a detached root and adds it to a parent only on request, and
 * bind looks up the six children by ID before casting the root. Callers get either a binding with
 * every view present or an exception naming the first absent one.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.raltemex.app.R;
import com.raltemex.app.feature.subscriptionnotification.SubscriptionNotificationView;
import com.raltemex.app.feature.ui.widget.toolbar.ShowmaxToolbar;
import com.raltemex.app.feature.uiFragments.mobile.UiFragmentsBottomNavigationView;

public final class UiFragmentsActivityBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to it; binding a root of any other type
   * fails.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomNavigationContainer;

  @NonNull
  public final UiFragmentsBottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout fragmentRoot;

  @NonNull
  public final SubscriptionNotificationView subscriptionNotificationView;

  @NonNull
  public final ShowmaxToolbar toolbar;

  public UiFragmentsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bottomNavigationContainer,
      @NonNull UiFragmentsBottomNavigationView bottomNavigationView,
      @NonNull FrameLayout fragmentRoot,
      @NonNull SubscriptionNotificationView subscriptionNotificationView,
      @NonNull ShowmaxToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.bottomNavigationView = bottomNavigationView;
    this.fragmentRoot = fragmentRoot;
    this.subscriptionNotificationView = subscriptionNotificationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFragmentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent, so it takes no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_uifragments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress, so a break leaves the failing ID in it; the order of the
      // lookups below decides which ID is reported when several views are missing.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomNavigationContainer;
      LinearLayout bottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationContainer == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      // The cast to UiFragmentsBottomNavigationView happens on assignment; a view with this ID but
      // another class throws ClassCastException instead of reaching the missing-view message.
      UiFragmentsBottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fragmentRoot;
      FrameLayout fragmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRoot == null) {
        break missingId;
      }

      id = R.id.subscriptionNotificationView;
      SubscriptionNotificationView subscriptionNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNotificationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ShowmaxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes only after all six lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new UiFragmentsActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          bottomNavigationContainer, bottomNavigationView, fragmentRoot,
          subscriptionNotificationView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
