/*
 * View binding for one bottom navigation item: a ConstraintLayout root with a badge, a guideline,
 * an icon and a label. inflate builds the item without attaching and passes it to bind. bind looks
 * up the four children by id in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class ItemBottomNavigationBinding implements ViewBinding {
  public final @NonNull ConstraintLayout root;

  /**
   * Typed as a plain View, so any view with the badge id passes the lookup.
   */
  public final @NonNull View badge;

  public final @NonNull Guideline guideline;

  public final @NonNull ImageView imageView;

  public final @NonNull TextView textView;

  public ItemBottomNavigationBinding(@NonNull ConstraintLayout root, @NonNull View badge,
      @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.root = root;
    this.badge = badge;
    this.guideline = guideline;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only this three-argument overload exists; a null parent is allowed only with attachToParent
   * false.
   */
  public static @NonNull ItemBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; addView runs afterwards when requested, so bind gets the
    // item root rather than the parent.
    View root = inflater.inflate(R.layout.item_bottom_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemBottomNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The image and label lookups use the snake_case ids image_view and text_view, unlike the
      // camelCase field names.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a differently rooted layout throws
      // ClassCastException here.
      return new ItemBottomNavigationBinding((ConstraintLayout) rootView, badge, guideline,
          imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
