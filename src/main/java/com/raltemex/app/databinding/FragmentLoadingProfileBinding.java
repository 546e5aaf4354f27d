/*
 * Binds the loading-profile layout, whose root is a ConstraintLayout, to typed fields for its
 * avatar, ripple pulse container and loading text. Callers either go through inflate, which builds
 * the tree under an optional parent, or call bind directly on an existing root; both paths end in
 * bind's ordered id lookups. A lookup that finds nothing stops the sequence and becomes a
 * NullPointerException carrying that id's resource name.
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

public final class FragmentLoadingProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView loadingAvatar;

  @NonNull
  public final RipplePulseLayout ripplePulseLayout;

  @NonNull
  public final TextView loadingText;

  public FragmentLoadingProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView loadingAvatar, @NonNull RipplePulseLayout ripplePulseLayout,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingAvatar = loadingAvatar;
    this.ripplePulseLayout = ripplePulseLayout;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the new root is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loading_profile_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.avatarLoading;
      // A view found under this id but of another class fails the assignment with
      // ClassCastException instead of being reported as missing.
      AvatarView loadingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loadingAvatar == null) {
        break missingId;
      }

      id = R.id.layoutRipplePulse;
      RipplePulseLayout ripplePulseLayout = ViewBindings.findChildViewById(rootView, id);
      if (ripplePulseLayout == null) {
        break missingId;
      }

      id = R.id.textLoadingKids;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws if bind is given a view of another type.
      return new FragmentLoadingProfileBinding((ConstraintLayout) rootView, loadingAvatar,
          ripplePulseLayout, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
