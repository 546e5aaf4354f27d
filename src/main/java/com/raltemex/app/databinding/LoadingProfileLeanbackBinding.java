/*
 * Binds the loading-profile layout fragment_loading_profile_leanback: a ConstraintLayout root
 * holding an avatar, a ripple-pulse layout and a text view. inflate creates the layout without
 * attaching it, adds it to parent only when asked, and hands the root to bind. bind resolves the
 * three children by id or throws on the first missing one. Here the root is the layout's own top
 * view, not a caller's parent.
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

import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.profile.AvatarView;
import com.raltemex.app.feature.ui.widget.profile.RipplePulseLayout;

public final class LoadingProfileLeanbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarLoading;

  @NonNull
  public final RipplePulseLayout layoutRipplePulse;

  @NonNull
  public final TextView textLoadingKids;

  public LoadingProfileLeanbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarLoading, @NonNull RipplePulseLayout layoutRipplePulse,
      @NonNull TextView textLoadingKids) {
    this.rootView = rootView;
    this.avatarLoading = avatarLoading;
    this.layoutRipplePulse = layoutRipplePulse;
    this.textLoadingKids = textLoadingKids;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload in the class, so callers always choose a parent and the
   * attach flag explicitly.
   */
  @NonNull
  public static LoadingProfileLeanbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that adding it is controlled by attachToParent. If that
    // flag is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_loading_profile_leanback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingProfileLeanbackBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that a null result breaks out with id naming that view.
    // Example: if avatarLoading exists but layoutRipplePulse does not, the message names
    // R.id.layoutRipplePulse.
    missingId: {
      id = R.id.avatarLoading;
      AvatarView avatarLoading = ViewBindings.findChildViewById(rootView, id);
      if (avatarLoading == null) {
        break missingId;
      }

      id = R.id.layoutRipplePulse;
      RipplePulseLayout layoutRipplePulse = ViewBindings.findChildViewById(rootView, id);
      if (layoutRipplePulse == null) {
        break missingId;
      }

      id = R.id.textLoadingKids;
      TextView textLoadingKids = ViewBindings.findChildViewById(rootView, id);
      if (textLoadingKids == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new LoadingProfileLeanbackBinding((ConstraintLayout) rootView, avatarLoading,
          layoutRipplePulse, textLoadingKids);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
