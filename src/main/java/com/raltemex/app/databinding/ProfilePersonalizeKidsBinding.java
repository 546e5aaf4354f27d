/*
 * Gives typed access to an avatar, a button and two text views inside a layout whose root is a
 * ConstraintLayout. inflate creates a fresh root without attaching it, adds it to the parent only
 * when asked, and passes that root to bind. bind finds each child beneath the root and either
 * builds the binding or throws a NullPointerException naming the first missing ID.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.profile.AvatarView;

public final class ProfilePersonalizeKidsBinding implements ViewBinding {
  /**
   * The binding's root, also returned by getRoot with its concrete type so callers need no cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarPersonalizeKid;

  @NonNull
  public final MaterialButton buttonPersonalizeKids;

  @NonNull
  public final TextView textPersonalizeKids;

  @NonNull
  public final TextView titlePersonalizeKids;

  public ProfilePersonalizeKidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarPersonalizeKid, @NonNull MaterialButton buttonPersonalizeKids,
      @NonNull TextView textPersonalizeKids, @NonNull TextView titlePersonalizeKids) {
    this.rootView = rootView;
    this.avatarPersonalizeKid = avatarPersonalizeKid;
    this.buttonPersonalizeKids = buttonPersonalizeKids;
    this.textPersonalizeKids = textPersonalizeKids;
    this.titlePersonalizeKids = titlePersonalizeKids;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePersonalizeKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting parent supply layout
    // parameters; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_profile_personalize_kids_mobile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePersonalizeKidsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.avatarPersonalizeKid;
      AvatarView avatarPersonalizeKid = ViewBindings.findChildViewById(rootView, id);
      if (avatarPersonalizeKid == null) {
        break missingId;
      }

      id = R.id.buttonPersonalizeKids;
      MaterialButton buttonPersonalizeKids = ViewBindings.findChildViewById(rootView, id);
      if (buttonPersonalizeKids == null) {
        break missingId;
      }

      id = R.id.textPersonalizeKids;
      TextView textPersonalizeKids = ViewBindings.findChildViewById(rootView, id);
      if (textPersonalizeKids == null) {
        break missingId;
      }

      id = R.id.titlePersonalizeKids;
      TextView titlePersonalizeKids = ViewBindings.findChildViewById(rootView, id);
      if (titlePersonalizeKids == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other view type makes bind throw
      // ClassCastException, but only after all four children were found.
      return new ProfilePersonalizeKidsBinding((ConstraintLayout) rootView, avatarPersonalizeKid,
          buttonPersonalizeKids, textPersonalizeKids, titlePersonalizeKids);
    }
    // For example, a root lacking buttonPersonalizeKids gives a message ending in a
    // package:id/buttonPersonalizeKids resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
