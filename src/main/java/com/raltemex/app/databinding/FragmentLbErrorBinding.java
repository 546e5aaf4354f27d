/*
 * Gives typed access to the fragment_lb_error layout: a ConstraintLayout root holding a button, an
 * image and three TextViews named code, message and title. inflate always inflates without
 * attaching and only adds the root to parent afterwards, then passes the new root to bind. bind
 * searches for button, code, image, message and title in that order and throws for the first one
 * missing.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

/**
 * ViewBinding implementation for the {@code fragment_lb_error} layout.
 */
public final class FragmentLbErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public FragmentLbErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull TextView code, @NonNull ImageView image,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.code = code;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLbErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from parent;
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_lb_error, parent, false);
    if (attachToParent) {
      // Attaching here instead of in inflate keeps root as the ConstraintLayout; with inflate's
      // own attach flag set, the call would return the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLbErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out names the exact view that was absent.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.code;
      // The lookup casts the found view to the declared type without checking it, so a view of
      // another class under this ID fails with ClassCastException on assignment.
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; bind on any other view type throws
      // ClassCastException after all five children were found.
      return new FragmentLbErrorBinding((ConstraintLayout) rootView, button, code, image, message,
          title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
