/*
 * Holds typed references to the fragment_profile_management_leanback layout: a ProfilesGridView,
 * three AppCompatButtons and a title TextView under a ConstraintLayout root. inflate builds the
 * tree, and bind resolves each child in a fixed order. bind throws NullPointerException naming the
 * first required view that is missing. profilesContainer is not looked up but taken from the root,
 * so it and rootView are the same object.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.profile.ProfilesGridView;

public final class FragmentProfileManagementLeanbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProfilesGridView profiles;

  @NonNull
  public final AppCompatButton profilesManageDoneButton;

  @NonNull
  public final AppCompatButton profilesManageProfilesButton;

  @NonNull
  public final AppCompatButton profilesParentalControlButton;

  @NonNull
  public final ConstraintLayout profilesContainer;

  @NonNull
  public final TextView profilesTitle;

  public FragmentProfileManagementLeanbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfilesGridView profiles, @NonNull AppCompatButton profilesManageDoneButton,
      @NonNull AppCompatButton profilesManageProfilesButton,
      @NonNull AppCompatButton profilesParentalControlButton,
      @NonNull ConstraintLayout profilesContainer, @NonNull TextView profilesTitle) {
    this.rootView = rootView;
    this.profiles = profiles;
    this.profilesManageDoneButton = profilesManageDoneButton;
    this.profilesManageProfilesButton = profilesManageProfilesButton;
    this.profilesParentalControlButton = profilesParentalControlButton;
    this.profilesContainer = profilesContainer;
    this.profilesTitle = profilesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileManagementLeanbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below so that bind receives the layout
    // root rather than parent.
    View root = inflater.inflate(R.layout.fragment_profile_management_leanback, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileManagementLeanbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If profiles is absent, nothing else is checked; the message names profiles even when later
      // views are also missing.
      id = R.id.profiles;
      ProfilesGridView profiles = ViewBindings.findChildViewById(rootView, id);
      if (profiles == null) {
        break missingId;
      }

      id = R.id.profilesManageDoneButton;
      AppCompatButton profilesManageDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (profilesManageDoneButton == null) {
        break missingId;
      }

      id = R.id.profilesManageProfilesButton;
      AppCompatButton profilesManageProfilesButton = ViewBindings.findChildViewById(rootView, id);
      if (profilesManageProfilesButton == null) {
        break missingId;
      }

      id = R.id.profilesParentalControlButton;
      AppCompatButton profilesParentalControlButton = ViewBindings.findChildViewById(rootView, id);
      if (profilesParentalControlButton == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so a view whose id sits on
      // the root itself is taken from the root directly. This step cannot fail and leaves id
      // unchanged.
      ConstraintLayout profilesContainer = (ConstraintLayout) rootView;

      id = R.id.profilesTitle;
      TextView profilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (profilesTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same reference. A
      // ConstraintLayout root is therefore a precondition of bind.
      return new FragmentProfileManagementLeanbackBinding((ConstraintLayout) rootView, profiles,
          profilesManageDoneButton, profilesManageProfilesButton, profilesParentalControlButton,
          profilesContainer, profilesTitle);
    }
    // Reached only through a break, so id always holds a looked-up view's id, never that of
    // profilesContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
