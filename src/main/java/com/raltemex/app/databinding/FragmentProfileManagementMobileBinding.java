/*
 * Inflates the profile-management screen as its own LinearLayout tree and binds six child views
 * found under it. Callers can inflate without a parent, inflate against a parent with or without
 * attaching, or bind a tree they already have. Every path ends in bind, which either returns a
 * fully populated binding or throws.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.profile.NewProfilesGridView;
import com.raltemex.lib.utils.image.GlideImageView;

/**
 * Binds fragment_profile_management_mobile.
 */
public final class FragmentProfileManagementMobileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NewProfilesGridView profiles;

  @NonNull
  public final ImageView profilesCloseImage;

  @NonNull
  public final Button profilesManageDoneButton;

  @NonNull
  public final TextView profilesTitle;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final GlideImageView showmaxLogo;

  public FragmentProfileManagementMobileBinding(@NonNull LinearLayout rootView,
      @NonNull NewProfilesGridView profiles, @NonNull ImageView profilesCloseImage,
      @NonNull Button profilesManageDoneButton, @NonNull TextView profilesTitle,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull GlideImageView showmaxLogo) {
    this.rootView = rootView;
    this.profiles = profiles;
    this.profilesCloseImage = profilesCloseImage;
    this.profilesManageDoneButton = profilesManageDoneButton;
    this.profilesTitle = profilesTitle;
    this.recyclerView = recyclerView;
    this.showmaxLogo = showmaxLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileManagementMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileManagementMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent only to build the
    // root's layout parameters. The add is done by hand below, so the returned root is always the
    // inflated view and never the parent.
    View root = inflater.inflate(R.layout.fragment_profile_management_mobile, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileManagementMobileBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it on the first missing view.
    int id;
    missingId: {
      id = R.id.profiles;
      NewProfilesGridView profiles = ViewBindings.findChildViewById(rootView, id);
      if (profiles == null) {
        break missingId;
      }

      id = R.id.profilesCloseImage;
      ImageView profilesCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (profilesCloseImage == null) {
        break missingId;
      }

      id = R.id.profilesManageDoneButton;
      Button profilesManageDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (profilesManageDoneButton == null) {
        break missingId;
      }

      id = R.id.profilesTitle;
      TextView profilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (profilesTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.showmaxLogo;
      GlideImageView showmaxLogo = ViewBindings.findChildViewById(rootView, id);
      if (showmaxLogo == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout. A rootView of any other type throws
      // ClassCastException here, and only after all six children were found.
      return new FragmentProfileManagementMobileBinding((LinearLayout) rootView, profiles,
          profilesCloseImage, profilesManageDoneButton, profilesTitle, recyclerView, showmaxLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
