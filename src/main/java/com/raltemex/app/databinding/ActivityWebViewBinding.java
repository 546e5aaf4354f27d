/*
 * View binding for the web view screen: a ConstraintLayout root holding an error message view, a
 * progress bar, a toolbar inside an app bar, and a WebView. Either inflate overload builds the
 * tree and passes its root to bind. bind checks five ids in order and throws a
 * NullPointerException naming the first absent one.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.error.MessageView;

public final class ActivityWebViewBinding implements ViewBinding {
  public final @NonNull ConstraintLayout root;

  public final @NonNull MessageView errorView;

  public final @NonNull ProgressBar progressBar;

  public final @NonNull MaterialToolbar toolbar;

  public final @NonNull AppBarLayout toolbarWrapper;

  public final @NonNull WebView webView;

  public ActivityWebViewBinding(@NonNull ConstraintLayout root, @NonNull MessageView errorView,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarWrapper, @NonNull WebView webView) {
    this.root = root;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarWrapper = toolbarWrapper;
    this.webView = webView;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  public static @NonNull ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the XML root's layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by addView afterwards, so bind receives the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.errorView;
      MessageView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The progressBar field is filled from the view with id progressView, not from an id named
      // after the field.
      id = R.id.progressView;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarWrapper;
      AppBarLayout toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, errorView, progressBar,
          toolbar, toolbarWrapper, webView);
    }
    // id still holds the failed lookup, for example R.id.webView when only the WebView is absent,
    // so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
