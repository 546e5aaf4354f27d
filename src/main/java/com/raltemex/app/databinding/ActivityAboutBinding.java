/*
 * View binding for the about layout, whose LinearLayout root holds a content frame and a toolbar.
 * inflate builds the view tree and hands its root to bind, which looks up each child by id in a
 * fixed order. It returns the binding only when all are found and otherwise throws a
 * NullPointerException naming the first absent id.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.raltemex.app.R;

public final class ActivityAboutBinding implements ViewBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull FrameLayout contentFrame;

  public final @NonNull MaterialToolbar toolbar;

  public ActivityAboutBinding(@NonNull LinearLayout root, @NonNull FrameLayout contentFrame,
      @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the XML root's layout params are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added afterwards when asked, so the binding's root is
    // always the layout's own root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.activity_about_content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, contentFrame, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
