/*
 * Binds the single ImageView named dot from the view_live_now layout. The layout is a merge
 * layout: inflate puts its content into the given parent, and the binding roots at that parent.
 * bind fails with a NullPointerException naming the ID if dot cannot be found.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

/**
 * ViewBinding implementation for the {@code view_live_now} layout.
 */
public final class LiveNowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView dot;

  public LiveNowBinding(@NonNull View rootView, @NonNull ImageView dot) {
    this.rootView = rootView;
    this.dot = dot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveNowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the merged content has nowhere to go, so a null parent is rejected at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a root and no flag attaches the content to parent, which is why bind receives
    // parent rather than the return value.
    inflater.inflate(R.layout.view_live_now, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveNowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dot;
      // The search covers views below rootView but not rootView itself, so a dot ID set on the
      // parent would not match.
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      return new LiveNowBinding(rootView, dot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
